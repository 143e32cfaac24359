/*
 * Supplies TabSelectionActivity with the contractor settings title and a fresh
 * SettingsContractorInfoFragment on each getFragment call.
 */
package com.velnoren.sensi.contractor;

import android.support.v4.app.Fragment;

import com.velnoren.sensi.R;
import com.velnoren.sensi.menu.TabSelectionActivity;

public class ContractorInfoActivity extends TabSelectionActivity {

    @Override
    protected String getFragmentTitle() {
        return getString(R.string.settings_contractor_title);
    }

    @Override
    protected Fragment getFragment() {
        return new SettingsContractorInfoFragment();
    }
}
