/*
 * Click listener for the contractor settings screen whose kind picks the action, always carried
 * out through the captured SettingsContractorInfoFragment. Kind 0 dials the text of the clicked
 * view, and kind 2 dials the stored contractor's phone. Kind 1 shows an ActivityIndicator and
 * saves the stored contractor, and any other kind shows the indicator and calls
 * makeRemoveContractorCall on the fragment's contractor model.
 */
package unnamed;

// Fields: fragment, kind
// Methods: onClick
public final class ContractorClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final com.velnoren.sensi.settings.contractor.SettingsContractorInfoFragment fragment;

    public ContractorClickListener(com.velnoren.sensi.settings.contractor.SettingsContractorInfoFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(android.view.View view) {
        int k = this.kind;
        com.velnoren.sensi.settings.contractor.SettingsContractorInfoFragment f = this.fragment;
        switch (k) {
            case 0: {
                kotlin.reflect.KProperty[] props = com.velnoren.sensi.settings.contractor.SettingsContractorInfoFragment.delegatedProperties;
                // The clicked view must be a MaterialTextView; its displayed text is passed to
                // dialPhoneNumber as is.
                CharSequence text = ((com.google.android.material.textview.MaterialTextView) view).getText();
                String phone = text.toString();
                f.dialPhoneNumber(phone);
                return;
            }
            case 1: {
                kotlin.reflect.KProperty[] props = com.velnoren.sensi.settings.contractor.SettingsContractorInfoFragment.delegatedProperties;
                com.velnoren.sensi.settings.contractor.ActivityIndicator indicator = new com.velnoren.sensi.settings.contractor.ActivityIndicator(null, 1, null);
                // The indicator is shown before the null check, so with no contractor it appears
                // yet save is never called.
                f.showViewEvent(indicator);
                com.velnoren.sensi.api.contractor.Contractor contractor = f.contractor;
                if (contractor == null) {
                    return;
                }
                f.getContractorModel2().save(contractor);
                return;
            }
            case 2: {
                com.velnoren.sensi.api.contractor.Contractor contractor = f.contractor;
                // Either a missing contractor or a missing phone ends the click without dialing.
                if (contractor == null) {
                    return;
                }
                String phone = contractor.getPhone();
                if (phone == null) {
                    return;
                }
                f.dialPhoneNumber(phone);
                return;
            }
            default: {
                kotlin.reflect.KProperty[] props = com.velnoren.sensi.settings.contractor.SettingsContractorInfoFragment.delegatedProperties;
                com.velnoren.sensi.settings.contractor.ActivityIndicator indicator = new com.velnoren.sensi.settings.contractor.ActivityIndicator(null, 1, null);
                f.showViewEvent(indicator);
                // Unlike kind 1, this path does not read the contractor field.
                f.getContractorModel2().makeRemoveContractorCall();
                return;
            }
        }
    }
}
