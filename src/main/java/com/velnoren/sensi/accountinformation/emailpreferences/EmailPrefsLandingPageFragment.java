/*
 * Shows the alert and offers email opt-in states as on/off labels and opens the matching toggle
 * screen when either row is tapped. The two booleans are copied from the shared model on attach,
 * again on resume and in each save-success callback, and the labels are set from them in
 * onCreateView and onResume. Changes are made in the toggle fragments reached through the
 * activity's goToFragment; this screen only reads the model.
 */
package com.velnoren.sensi.accountinformation.emailpreferences;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velnoren.sensi.R;
import com.velnoren.sensi.util.FontUtilities;

public class EmailPrefsLandingPageFragment extends EmailPrefsBaseFragment {

    protected RelativeLayout alertRoundToggle;
    protected TextView alertText;
    protected boolean alertToggled;

    protected RelativeLayout offersRoundToggle;
    protected TextView offersText;
    protected boolean offersToggled;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Read here, before onCreateView, so the first labels drawn match the model; getModel
        // relies on the base onAttach having just set it.
        alertToggled = getModel().isAlertOptIn();
        offersToggled = getModel().isOffersOptIn();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on resume so the labels pick up values saved while a toggle screen was shown.
        alertToggled = getModel().isAlertOptIn();
        offersToggled = getModel().isOffersOptIn();
        alertText.setText( alertToggled ? R.string.email_prefs_on : R.string.email_prefs_off );
        offersText.setText( offersToggled ? R.string.email_prefs_on : R.string.email_prefs_off );
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_emailprefs_landing, null);

        alertRoundToggle = (RelativeLayout) view.findViewById(R.id.alert_switch);
        // Each on/off label is looked up inside its own row, so its id only has to be unique
        // within that row.
        alertText = (TextView) alertRoundToggle.findViewById(R.id.alert_text);

        offersRoundToggle = (RelativeLayout) view.findViewById(R.id.offer_switch);
        offersText = (TextView) offersRoundToggle.findViewById(R.id.offers_text);

        TextView alertsSwitchLabel = (TextView) view.findViewById(R.id.alerts_switch_label);
        TextView offerSwitchLabel = (TextView) view.findViewById(R.id.offer_switch_label);
        TextView label = (TextView) view.findViewById(R.id.label);
        TextView mainHeader = (TextView) view.findViewById(R.id.main_header);

        alertText.setText( alertToggled ? R.string.email_prefs_on : R.string.email_prefs_off );
        offersText.setText( offersToggled ? R.string.email_prefs_on : R.string.email_prefs_off );

        // loop through the tree and set the font
        FontUtilities.setAllFonts(alertsSwitchLabel);
        FontUtilities.setAllFonts(offerSwitchLabel);
        FontUtilities.setAllFonts(label);
        FontUtilities.setAllFonts(mainHeader);


        // Must run after the rows are found above, since the listeners attach to those fields.
        setupViewListeners();
        return view;
    }

    protected void setupViewListeners() {

        this.alertRoundToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setAlert();
            }
        });

        this.offersRoundToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOffers();
            }
        });

    }

    @Override
    public String getTitle() {
        return getString(R.string.email_prefs_title);
    }

    /**
     * Rows navigate rather than flip a value; the toggle fragment then becomes the model listener
     * through the base onAttach.
     */
    private void setAlert() {
        getEmailPrefsActivity().goToFragment(EmailPrefsToggleAlertFragment.class);
    }

    private void setOffers() {
        getEmailPrefsActivity().goToFragment(EmailPrefsToggleOffersFragment.class);
    }

    /**
     * Error callbacks are empty because this screen sends no saves of its own.
     */
    @Override
    public void onApiError() {

    }

    @Override
    public void alertOptInSaveSuccess() {
        // Only the field changes here; the visible label is refreshed from the model in onResume.
        alertToggled = getModel().isAlertOptIn();
    }

    @Override
    public void offersOptInSaveSuccess() {
        offersToggled = getModel().isOffersOptIn();
    }

    @Override
    public void alertOptInSaveError() {

    }

    @Override
    public void offersOptInSaveError() {

    }
}
