/*
 * Base activity for the app's screens. onCreate starts the wrapper with the configured key,
 * handles the exit extra, inflates the subclass layout, runs the three setup hooks in order,
 * builds the options menu controller and registers a receiver for the finish-activities broadcast.
 * onDestroy unregisters that receiver. onResume and onPause track visibility and report the
 * current activity to the application. Alerts are built on one lazily created builder, shown only
 * while the activity is visible, and reset after each use.
 */
package com.velnoren.sensi;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.velnoren.sensi.main.OptionMenuController;
import com.velnoren.sensi.util.AppseeWrapper;

public abstract class SensiActivity extends AppCompatActivity {

    /**
     * True by default; subclasses may override it.
     */
    protected boolean shouldLogScreen() {
        return true;
    }

    /**
     * Name of the boolean extra checked in onCreate.
     */
    public static final String EXIT_EXTRA_KEY = "EXIT";
    private boolean isVisible = false;
    private AlertDialog.Builder alertDialogBuilder;
    public OptionMenuController moptionMenuController;

    private SensiApplication application;
    private FinishActivityBroadcastReceiver finishReceiver;
    private AppseeWrapper appseeWrapper = new AppseeWrapper();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        appseeWrapper.start(new com.velnoren.sensi.EnvironmentConfig(this).getAppseeKey());

        SensiApplication di = SensiApplication.Companion.getApplicationInstance();

        // An intent carrying the exit flag sends the task to the back and finishes this activity
        Intent intent = getIntent();

        // finish() does not end onCreate, so the rest still runs and the receiver is registered,
        // which keeps the unregister in onDestroy balanced.
        if ((intent.hasExtra(SensiActivity.EXIT_EXTRA_KEY)) && (intent.getBooleanExtra(SensiActivity.EXIT_EXTRA_KEY, false))) {
            moveTaskToBack(true);
            finish();
            overridePendingTransition(0,0);
        }

        // Zero means the subclass supplies no layout.
        if (getContentResourceId() != 0) {
            setContentView(getContentResourceId());
        }
        // Model first, then view handles, then listeners, so listeners can use both.
        setupModel();
        setupViewHandles();
        setupViewListeners();

        moptionMenuController = new OptionMenuController(this, di.getLoginManager());

        application = (SensiApplication) getApplication();

        IntentFilter intentFilterce = new IntentFilter();
        intentFilterce.addAction("com.velnoren.sensi.FINISH_ACTIVITIES");
        finishReceiver = new FinishActivityBroadcastReceiver(this);
        registerReceiver(finishReceiver, intentFilterce);

        setTitle(R.string.account_inforamtion);

    }


    @Override
    protected void onDestroy() {
        // Unregistered before super, matching the registration in onCreate.
        unregisterReceiver(finishReceiver);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isVisible = true;
        application.setCurrentActivity(this);
    }

    protected String getScreenName() {
        // A subclass named FooActivity yields "FooActivity".
        return this.getClass().getSimpleName();
    }


    @Override
    protected void onPause() {
        // Cleared before super.onPause so the application never points at a paused activity.
        application.setCurrentActivity(null);
        isVisible = false;
        super.onPause();
    }

    public void showAlert(String title, String message) {
        getAlertDialogBuilder().setTitle(title);
        getAlertDialogBuilder().setMessage(message);
        getAlertDialogBuilder().setPositiveButton(R.string.ok_label, null);
        displayAlert();
    }


    public void showAlert(int titleResId, int messageResId) {
        showAlert(titleResId, messageResId, false, null);
    }


    /**
     * A null okClickListener still leaves an OK button that just dismisses the dialog.
     */
    public void showAlert(int titleResId, int messageResId, boolean showCancel, DialogInterface.OnClickListener okClickListener) {
        getAlertDialogBuilder().setTitle(titleResId);
        getAlertDialogBuilder().setMessage(messageResId);
        getAlertDialogBuilder().setPositiveButton(R.string.ok_label, okClickListener);

        if (showCancel) {
            getAlertDialogBuilder().setNegativeButton(R.string.cancel_label, null);
        }
        displayAlert();
    }

    public void showAlert(String title, String message, String okButton, String cancelButton, DialogInterface.OnClickListener okClickListener, DialogInterface.OnClickListener cancelClickListener) {
        getAlertDialogBuilder().setTitle(title);
        getAlertDialogBuilder().setMessage(message);
        getAlertDialogBuilder().setPositiveButton(okButton, okClickListener);
        getAlertDialogBuilder().setNegativeButton(cancelButton, cancelClickListener);
        displayAlert();
    }

    private void displayAlert() {
        // An alert raised while the activity is paused or hidden is dropped without being shown.
        if (isVisible) {
            getAlertDialogBuilder().show();
        }
        // Reset either way, so settings do not carry over: a cancel button from one alert would
        // otherwise reappear on a later two-argument alert.
        setAlertDialogBuilder(null);
    }

    protected AlertDialog.Builder getAlertDialogBuilder() {
        if (alertDialogBuilder == null) {
            alertDialogBuilder = new AlertDialog.Builder(this);
        }
        return alertDialogBuilder;
    }

    public void setAlertDialogBuilder(AlertDialog.Builder alertDialogBuilder) {
        this.alertDialogBuilder = alertDialogBuilder;
    }

    protected int getContentResourceId() {
        return 0;
    }

    protected void setupModel() {
        // Optionally overwritten
    }

    protected void setupViewHandles() {
        // Optionally overwritten
    }

    protected void setupViewListeners() {
        // Optionally overwritten
    }

}
