/*
 * Shows a logout confirmation dialog whose OK button logs the user out through LoginManager. It
 * also opens the help-center address from string resources in a browser.
 */
package com.velnoren.sensi.main;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.velnoren.sensi.R;
import com.velnoren.sensi.login.LoginManager;

public class OptionMenuController implements DialogInterface.OnClickListener {

    protected Context context;
    protected LoginManager loginManager;
    protected AlertDialog.Builder alertBuilder;


    public OptionMenuController(Context context, LoginManager loginManager)
    {
        this.context = context;
        this.loginManager = loginManager;
        this.alertBuilder = new AlertDialog.Builder(context);
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // Only the positive button gets this listener and the cancel button has none, so which is
        // not checked.
        loginManager.logout();
    }

    public void showLogoutConfirmationDialog()
    {
        alertBuilder.setTitle(R.string.ec_logout_title);
        alertBuilder.setMessage(R.string.ec_logout_body);
        alertBuilder.setNegativeButton(R.string.cancel_label, null);
        alertBuilder.setPositiveButton(R.string.ok_label, this);
        // The builder is reused; each call sets the same title, message and buttons again before
        // showing a new dialog.
        alertBuilder.show();
    }

    public void openHelpCenterWebpage()
    {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        browserIntent.setData(Uri.parse(context.getString(R.string.contact_us_url)));
        // startActivity throws ActivityNotFoundException if no app can handle the view intent.
        context.startActivity(browserIntent);
    }
}
