/*
 * Serves two buttons of ContractorInfoFragment. The lookup path resets the title bar and disables
 * the save button with a checking message. It then strips the country code from the typed number
 * and asks ContractorService for that contractor on an IO thread, with the result or error handed
 * back on the main thread. The clear path empties the phone field and hides the clear button.
 * Requests live in the fragment's CompositeDisposable, so disposing that set cancels a pending
 * lookup.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velnoren.sensi.R;
import com.velnoren.sensi.api.contractor.Contractor;
import com.velnoren.sensi.api.contractor.ContractorService;
import com.velnoren.sensi.install.fragments.InstallFragmentListener;
import com.velnoren.sensi.install.fragments.registration.ContractorInfoFragment;
import com.velnoren.sensi.util.observables.ObservableExtensionsKt;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public final class ContractorLookupClickListener implements View.OnClickListener {
    // 0 looks up the contractor by phone number, any other value clears the phone field.
    public final int classId;
    public final ContractorInfoFragment fragment;

    public ContractorLookupClickListener(ContractorInfoFragment fragment, int classId) {
        this.classId = classId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                InstallFragmentListener installFragmentListener = this.fragment.getInstallFragmentListener();
                CompositeDisposable compositeDisposable = this.fragment.disposables;
                if (installFragmentListener != null) {
                    String string = this.fragment.getResources().getString(R.string.register_sensi_tstat_title);
                    installFragmentListener.setupTitleBar(true, string, true, true, false, true);
                }
                View saveButton = this.fragment.contractorSaveButton;
                if (saveButton != null) {
                    saveButton.setEnabled(false);
                }
                // The same contractorSaveButton is read a second time as a TextView so that its
                // label can change.
                TextView saveButtonText = this.fragment.contractorSaveButton;
                if (saveButtonText != null) {
                    saveButtonText.setText(R.string.checking_contractor_number_text);
                }
                EditText phoneEdit = this.fragment.phoneNumberEdit;
                // When the field is null, String.valueOf yields the text "null" rather than an
                // empty string.
                String phoneNumber = String.valueOf(phoneEdit != null ? phoneEdit.getText() : null);
                String rawNumberNoCountryCode = this.fragment.phoneNumberUtil.rawNumberNoCountryCode(phoneNumber);
                // If the number cannot be normalised, no request is sent and the save button stays
                // disabled showing the checking text.
                if (rawNumberNoCountryCode != null) {
                    // Clearing first disposes any earlier lookup still running, so an older
                    // response cannot arrive after this one.
                    compositeDisposable.clear();
                    Single<Contractor> request = ((ContractorService) this.fragment.contractorServiceLazy.getValue()).getByPhone(rawNumberNoCountryCode).subscribeOn(Schedulers.io());
                    Single mainThreadRequest = ObservableExtensionsKt.onMainThread(request);
                    // Success goes to ContractorResultHandler and failure to CaseDispatchFunction,
                    // each wrapped in DispatchingConsumer2 with its own case number.
                    compositeDisposable.add(mainThreadRequest.subscribe(new DispatchingConsumer2(new ContractorResultHandler(this.fragment), 23), new DispatchingConsumer2(new CaseDispatchFunction(this.fragment, 0), 24)));
                    return;
                }
                return;
            default:
                TextView phoneNumberEdit = this.fragment.phoneNumberEdit;
                if (phoneNumberEdit != null) {
                    phoneNumberEdit.setText("");
                }
                View clearButton = this.fragment.clearButton;
                if (clearButton != null) {
                    // 8 is View.GONE, so the hidden button also gives up its layout space.
                    clearButton.setVisibility(8);
                    return;
                }
                return;
        }
    }
}
