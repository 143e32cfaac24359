package com.velnoren.sensi.main.navigation;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.velnoren.sensi.EnvironmentConfig;
import com.velnoren.sensi.R;
import com.velnoren.sensi.SensiApplication;
import com.velnoren.sensi.accountinformation.changepassword.ChangePasswordActivity;
import com.velnoren.sensi.eula.EulaActivity;
import com.velnoren.sensi.main.OptionMenuController;
import com.velnoren.sensi.util.AppseeWrapper;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Base activity with a toolbar, the options menu and alert helpers.
 */
public abstract class NavigationActivity extends AppCompatActivity {

    public static final String EXIT_EXTRA_KEY = "EXIT";

    protected ActionBar actionBar;

    private Toolbar toolbar; // Top toolbar
    private ImageView sensiLogo;

    private FrameLayout mContentContainer;
    private SensiApplication sensiApplication;

    /**
     * The navigation activity is going through its lifecycle to go away.
     */
    protected boolean isBackButtonPressed = false;

    protected AlertDialog alertDialog;

    private AlertDialog.Builder alertDialogBuilder;

    /**
     * Static, so every NavigationActivity shares the last activity passed to setLoginActivity, until
     * killLoginActivity finishes and clears it.
     */
    private static Activity loginActivity;

    private AppseeWrapper appseeWrapper = new AppseeWrapper();
    private OptionMenuController optionMenuController;
    private boolean isVisible = false;

    /**
     * Indicates the screen name of this activity.
     */
    public abstract String getScreenName();

    /**
     * Method used to force the custom text font throughout the screen
     *
     * @param newBase
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply the custom font to every view inflated
        // in this activity.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The core layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.navigation_activity_core);

        toolbar = (Toolbar) findViewById(R.id.sensi_navigation_toolbar);
        sensiLogo = (ImageView) findViewById(R.id.action_bar_logo);

        setSupportActionBar(toolbar);

        // getSupportActionBar only returns the toolbar after setSupportActionBar, so this must
        // stay after it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mContentContainer = (FrameLayout) findViewById(R.id.sensi_navigation_activity_container);

        // Zero means there is no content layout. Inflating with a null parent drops the root's
        // layout_ attributes.
        if (getContentResourceId() != 0) {
            mContentContainer.addView(getLayoutInflater().inflate(getContentResourceId(), null));
        }

        appseeWrapper.start(new EnvironmentConfig(this).getAppseeKey());
        optionMenuController = new OptionMenuController(this, this.getAppInstance().getLoginManager());

        // These hooks run after the container, Appsee and the menu controller exist, in this
        // order: model, view handles, listeners.
        setupModel();
        setupViewHandles();
        setupViewListeners();
    }

    public SensiApplication getAppInstance() {
        // Fetched lazily. A value passed to setAppInstance earlier is used instead.
        if (sensiApplication == null) {
            sensiApplication = SensiApplication.Companion.getApplicationInstance();
        }
        return sensiApplication;
    }

    public void setAppInstance(SensiApplication sensiApplication) {
        this.sensiApplication = sensiApplication;
    }

    protected abstract int getContentResourceId();

    /**
     * Setup model
     */
    protected void setupModel() {
    }

    /**
     * Setup view handles
     */
    protected void setupViewHandles() {
    }

    /**
     * Setup view listeners
     */
    protected void setupViewListeners() {
    }

    protected FrameLayout getContentContainer() {
        return mContentContainer;
    }

    /**
     * Inflates the list of items for the option menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /*
     * Handles the option menu items.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow behaves exactly like the Back button.
                onBackPressed();
                return true;
            case R.id.add_thermostat:
                showView(NavigationView.INSTALL_TSTAT_VIEW);
                return true;
            case R.id.help_center:
                optionMenuController.openHelpCenterWebpage();
                return true;
            case R.id.account_info:
                showView(NavigationView.ACCOUNT_VIEW);
                return true;
            case R.id.email_pref:
                showView(NavigationView.EMAIL_PREFS_VIEW);
                return true;
            case R.id.feedback:
                showView(NavigationView.FEEDBACK_VIEW);
                return true;
            case R.id.logout:
                optionMenuController.showLogoutConfirmationDialog();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isVisible is true only between onResume and onPause; displayAlert drops alerts outside
        // that window.
        isVisible = true;
    }

    @Override
    protected void onPause() {
        isVisible = false;
        super.onPause();
    }

    protected void toggleToolbar() {
        // Switches between VISIBLE and GONE. GONE also frees the toolbar's layout space, and a
        // toolbar that is INVISIBLE becomes VISIBLE.
        toolbar.setVisibility((toolbar.getVisibility() == View.VISIBLE) ? View.GONE : View.VISIBLE);
    }

    protected AppseeWrapper getAppseeWrapper() {
        return appseeWrapper;
    }

    /**
     * launches Alert dialog with ok button
     *
     * @param title   alert title
     * @param message alert message
     */
    public void showAlert(String title, String message) {
        // Every call returns the same builder until displayAlert clears it, so all settings land
        // on one dialog.
        getAlertDialogBuilder().setTitle(title);
        getAlertDialogBuilder().setMessage(message);
        getAlertDialogBuilder().setPositiveButton(R.string.ok_label, null);
        displayAlert();
    }

    /**
     * launches Alert dialog with ok button
     *
     * @param title   alert title
     * @param message alert message
     */
    public void showAlert(int title, int message) {
        // OK button only, with no listener and no Cancel button.
        showAlert(title, message, false, null);
    }

    /**
     * launches Alert dialog with ok button
     *
     * @param title              alert title
     * @param message            alert message
     * @param showCancel         set to true if you want to show a cancel button
     * @param positiveOnListener listener for when ok is clicked
     */
    public void showAlert(int title, int message, boolean showCancel, DialogInterface.OnClickListener positiveOnListener) {
        getAlertDialogBuilder().setTitle(title);
        getAlertDialogBuilder().setMessage(message);
        getAlertDialogBuilder().setPositiveButton(R.string.ok_label, positiveOnListener);
        if (showCancel) {
            // The negative button is left unset when showCancel is false, and the builder is new
            // after each display, so no earlier Cancel carries over.
            getAlertDialogBuilder().setNegativeButton(R.string.cancel_label, null);
        }
        displayAlert();
    }

    /**
     * displays selection dialog
     *
     * @param title        title of dialog
     * @param options      list of options
     * @param clickHandler callback listener
     */
    public void showSelectorDialog(int title, String[] options, DialogInterface.OnClickListener clickHandler) {
        getAlertDialogBuilder().setTitle(title);
        getAlertDialogBuilder().setNegativeButton(R.string.cancel_label, null);
        getAlertDialogBuilder().setItems(options, clickHandler);
        displayAlert();
    }

    /**
     * Opens Alert dialog. Must add a listener if you want something to happen when the option is selected.
     *
     * @param title                alert title
     * @param message              alert message
     * @param positiveOptionString positive option
     * @param negativeOptionsString negative option
     * @param positiveOnListener   listener for positive option clicked
     * @param negativeOnListener   listener for negative option clicked
     */
    public void showAlert(String title, String message, String positiveOptionString, String negativeOptionsString,
                          DialogInterface.OnClickListener positiveOnListener, DialogInterface.OnClickListener negativeOnListener) {
        getAlertDialogBuilder().setTitle(title);
        getAlertDialogBuilder().setMessage(message);
        getAlertDialogBuilder().setPositiveButton(positiveOptionString, positiveOnListener);
        getAlertDialogBuilder().setNegativeButton(negativeOptionsString, negativeOnListener);
        displayAlert();
    }

    /**
     * Opens Alert dialog. Must add a listener if you want something to happen when the option is selected.
     *
     * @param title                alert title
     * @param message              alert message
     * @param positiveOptionString positive option
     * @param negativeOptionsString negative option
     * @param positiveOnListener   listener for positive option clicked
     * @param negativeOnListener   listener for negative option clicked
     * @param view                 custom view shown in the dialog
     */
    public void showAlert(String title, String message, String positiveOptionString, String negativeOptionsString,
                          DialogInterface.OnClickListener positiveOnListener, DialogInterface.OnClickListener negativeOnListener,
                          View view) {
        getAlertDialogBuilder().setTitle(title);
        getAlertDialogBuilder().setMessage(message);
        getAlertDialogBuilder().setPositiveButton(positiveOptionString, positiveOnListener);
        getAlertDialogBuilder().setNegativeButton(negativeOptionsString, negativeOnListener);
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        getAlertDialogBuilder().setView(view);
        // Unlike the other overloads, this shows the dialog even when the activity is hidden or
        // closing.
        displayAlertByFalse();
        setAlertDialogBuilder(null);
    }

    private void displayAlertByFalse() {
        // Each call builds a new dialog from the builder and stores it in alertDialog.
        alertDialog = getAlertDialogBuilder().create();
        alertDialog.show();
    }

    protected void releaseAlertDialog() {
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        // Clearing both makes the next alert start from a fresh builder and a new dialog.
        alertDialog = null;
        alertDialogBuilder = null;
    }

    // Shows the alert only while visible and not going away; the builder is reset either way.
    private void displayAlert() {
        // Otherwise the alert is dropped without notice.
        if (isVisible && !isBackButtonPressed) {
            getAlertDialogBuilder().show();
        }

        // Reset even when nothing was shown, so the next alert does not inherit this title,
        // message or buttons.
        setAlertDialogBuilder(null);
    }

    protected AlertDialog.Builder getAlertDialogBuilder() {
        if (alertDialogBuilder == null) {
            // Created lazily with the app's AppCompat dialog style.
            alertDialogBuilder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
        }

        return alertDialogBuilder;
    }

    public void setAlertDialogBuilder(AlertDialog.Builder alertDialogBuilder) {
        this.alertDialogBuilder = alertDialogBuilder;
    }

    /**
     * Launch EULA Activity
     *
     * @param isRegMode true if in registration mode; false if showing existing EULA.
     */
    protected void launchEulaActivity(boolean isRegMode) {
        final Intent eulaIntent = new Intent(this, EulaActivity.class);
        eulaIntent.putExtra(EulaActivity.Companion.getREGISTER_MODE(), isRegMode);
        startActivityForResult(eulaIntent, EulaActivity.Companion.getREQUEST_CODE());
    }

    /**
     * Launch Dashboard Activity
     */
    protected void launchDashboardActivity() {
        showView(NavigationView.DASHBOARD_VIEW);
    }

    /**
     * Launch Change Password Activity
     */
    protected void launchChangePasswordActivity() {
        final Intent changePasswordIntent = new Intent(this, ChangePasswordActivity.class);
        startActivityForResult(changePasswordIntent, ChangePasswordActivity.Companion.getREQUEST_CODE());
    }

    /*
     * setter for alertDialog object
     */
    public void setAlertDialog(AlertDialog alertDialog) {
        this.alertDialog = alertDialog;
    }

    protected ActionBar actionBar() {
        if (actionBar == null) {
            // Cached after the first lookup.
            actionBar = getSupportActionBar();
        }

        return actionBar;
    }

    protected void showBackButton(boolean show) {
        actionBar().setDisplayHomeAsUpEnabled(show);
    }

    protected void showSensiLogo(boolean show) {
        sensiLogo.setVisibility((show) ? View.VISIBLE : View.GONE);
    }

    protected void showTitle(boolean show) {
        actionBar().setDisplayShowTitleEnabled(show);
    }

    public void showView(NavigationView view) {
        Intent intent = new Intent(this, view.get());
        // If the target activity is already in the task, the activities above it are finished and
        // it comes to the front instead of a second copy starting.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    public void killLoginActivity() {
        if (loginActivity != null) {
            // Finishes it and clears the static reference.
            loginActivity.finish();
            loginActivity = null;
        }
    }

    public void setLoginActivity(Activity loginActivity) {
        NavigationActivity.loginActivity = loginActivity;
    }
}
