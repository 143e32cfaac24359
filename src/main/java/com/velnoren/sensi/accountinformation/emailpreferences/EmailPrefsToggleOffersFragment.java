/*
 * Lets the user switch offer emails on or off through the shared model, with a spinner shown while
 * a save is pending. No saved copy is kept: on an offers save error the switch is flipped to the
 * opposite of its current state and the label and model are set to match. API errors and every
 * other callback only hide the spinner.
 */
package com.velnoren.sensi.accountinformation.emailpreferences;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.velnoren.sensi.R;
import com.velnoren.sensi.util.FontUtilities;

public class EmailPrefsToggleOffersFragment extends EmailPrefsBaseFragment implements CompoundButton.OnCheckedChangeListener {

    protected View mNetworkSpinner;

    protected TextView mOnOffTextView;
    protected SwitchCompat mOnOffSwitch;
    protected TextView mExplanation;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_emailprefs_alertandoffers, null);

        mNetworkSpinner = view.findViewById(R.id.preferences_spinner);
        mOnOffTextView = (TextView) view.findViewById(R.id.on_off_text);
        mOnOffSwitch = (SwitchCompat) view.findViewById(R.id.on_off_switch);
        mExplanation = (TextView) view.findViewById(R.id.email_prefs_explanation);

        // Set on/off text
        mOnOffTextView.setText( getModel().isOffersOptIn() ? R.string.email_prefs_on : R.string.email_prefs_off );
        // Checked before the listener is attached, so the initial state does not start a save.
        mOnOffSwitch.setChecked( getModel().isOffersOptIn() );
        mOnOffSwitch.setOnCheckedChangeListener(this);

        // Set explanation:
        mExplanation.setText( R.string.offers_description );

        // loop through the tree and set the font
        FontUtilities.setAllFonts(mOnOffTextView);
        FontUtilities.setAllFonts(mExplanation);

        return view;
    }

    @Override
    public void onCheckedChanged(final CompoundButton buttonView, boolean isChecked) {
        // The text follows the switch at once, before any save result; a save error sets the
        // switch, text and model back.
        mOnOffTextView.setText( isChecked ? R.string.email_prefs_on : R.string.email_prefs_off );

        // Set in the model first, then sent; the result arrives through the listener callbacks.
        getModel().setOffersOptIn( isChecked );
        getModel().makeOffersOptInCall();

        showSpinner();
    }

    @Override
    public String getTitle() {
        return getString(R.string.offers_title);
    }

    @Override
    public void onApiError() {
        // Leaves the switch and label showing the unsaved value.
        hideSpinner();
    }

    @Override
    public void alertOptInSaveSuccess() {
        hideSpinner();
    }

    @Override
    public void offersOptInSaveSuccess() {
        hideSpinner();
    }

    @Override
    public void alertOptInSaveError() {
        hideSpinner();
    }

    @Override
    public void offersOptInSaveError() {
        hideSpinner();
        // Taken as the opposite of the switch's current state: switched on, save fails, previous
        // is false and the switch turns off.
        boolean previous = !mOnOffSwitch.isChecked();
        // Detached so the reset does not call onCheckedChanged and send another save.
        mOnOffSwitch.setOnCheckedChangeListener(null);
        mOnOffSwitch.setChecked( previous );
        mOnOffSwitch.setOnCheckedChangeListener(this);
        mOnOffTextView.setText( previous ? R.string.email_prefs_on : R.string.email_prefs_off );
        // Keeps the model in line with the switch after the failed save.
        getModel().setOffersOptIn( previous );
    }

    protected void showSpinner() {
        this.mNetworkSpinner.setVisibility( android.view.View.VISIBLE );
    }

    protected void hideSpinner() {
        this.mNetworkSpinner.setVisibility( View.GONE );
    }
}
