/*
 * Shared base for the email preference screens: on attach it pulls the model from its
 * EmailPreferencesActivity host, sets the activity title from the subclass's getTitle and
 * registers itself to receive the model's save callbacks.
 */
package com.velnoren.sensi.accountinformation.emailpreferences;

import android.app.Activity;
import android.app.Fragment;

public abstract class EmailPrefsBaseFragment extends Fragment implements EmailPreferencesModel.EmailPreferencesModelListener {

    private EmailPreferencesActivity mActivity;
    protected EmailPreferencesModel mModel;

    public abstract String getTitle();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Any other host leaves mActivity and mModel null.
        if(activity instanceof EmailPreferencesActivity) {
            mActivity = (EmailPreferencesActivity) activity;
            mActivity.setTitle(getTitle());
            mModel = mActivity.getModel();
            mModel.setEmailPreferencesModelListener(this);
        }
    }

    protected EmailPreferencesActivity getEmailPrefsActivity() {
        return mActivity;
    }

    protected EmailPreferencesModel getModel() { return mModel; }
}
