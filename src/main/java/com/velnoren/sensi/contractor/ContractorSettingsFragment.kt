/*
 * Lets the user look up a contractor by phone number and register as that contractor, drawing the
 * screen from view states the view model pushes. Each edit to the phone field is formatted for the
 * US and passed to the view model's validate. That call starts a lookup, which leads to Progress,
 * Found or Error states. Those states reach onViewStateNext on the main thread and show the
 * loading indicator, a snackbar or the contractor's details and logo. Save asks the view model to
 * register the contractor from the last successful lookup, then goes to the dashboard or shows a
 * failure snackbar.
 */
package com.velnoren.sensi.contractor

import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import coil3.SingletonImageLoader
import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import coil3.request.target
import com.common.IAnalyticsWrapper
import com.velnoren.sensi.R
import com.velnoren.sensi.api.contractor.Contractor
import com.velnoren.sensi.util.InAppBrowserLauncher
import com.velnoren.sensi.util.extensions.visible
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.wang.avi.AVLoadingIndicatorView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance
import timber.log.Timber
import unnamed.SimpleTextWatcher

internal class ContractorSettingsFragment : Fragment(), DIAware {

    /**
     * The DI container comes from the closest enclosing context, and analyticsWrapper is resolved
     * lazily from it.
     */
    override val di: DI by closestDI()
    private val analyticsWrapper by instance<IAnalyticsWrapper>()
    private val browserLauncher = InAppBrowserLauncher()
    private lateinit var viewModel: ContractorSettingsFragmentViewModel
    private val disposables = CompositeDisposable()
    private var registeredContractorGroup: Group? = null
    private var companyPhotoView: ImageView? = null
    /**
     * Assigned in onViewCreated before it is attached; bindContractor removes and re-adds this
     * same instance.
     */
    private lateinit var validationTextWatcher:SimpleTextWatcher
    private val phoneNumberFormatter = PhoneNumberFormattingTextWatcher(Locale.US.country)
    private var companyNameView: TextView? = null
    private var companyAddressLine1View: TextView? = null
    private var companyAddressLine2View: TextView? = null
    private var phoneNumberEditText: EditText? = null
    private var becomePartnerButton: Button? = null
    private var saveButton: Button? = null
    private var loadingIndicator: AVLoadingIndicatorView? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_contractor_settings, container, false)
    }

    /**
     * Subscriptions are cleared when the view is destroyed and disposed when the fragment is, and
     * state handlers treat the view and widget fields as nullable.
     */
    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sends the whole field text to validate after every change; a null Editable is ignored.
        validationTextWatcher = object:SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
               s?.let {editable-> viewModel.validate(editable.toString()) }
            }
        }
        // The formatter is registered before the validation watcher, so on each change the
        // formatter runs first.
        phoneNumberEditText = view.findViewById<EditText>(R.id.phone_number)?.let{
            it.addTextChangedListener(phoneNumberFormatter)
            it.addTextChangedListener(validationTextWatcher)
            it
        }
        becomePartnerButton = view.findViewById<Button>(R.id.become_partner)?.also {
            it.setOnClickListener { view -> findNavController().navigate(ContractorSettingsFragmentDirections.actionContractorSettingsToContractorLanding()) }
        }
        // Turns contractor mode off through the view model before leaving for the dashboard; no
        // field keeps this button.
        view.findViewById<Button>(R.id.remove_contractor_mode)?.also {
            it.setOnClickListener { view -> viewModel.disableContractorMode()
                findNavController().navigate(ContractorSettingsFragmentDirections.actionContractorSettingsToDashboard())
            }
        }
        saveButton = view.findViewById<Button>(R.id.save)?.also {
            it.setOnClickListener {
                // save returns false when no lookup has found a contractor or registration fails;
                // the default failure message is then shown.
                if(viewModel.save()){
                    findNavController().navigate(ContractorSettingsFragmentDirections.actionContractorSettingsToDashboard())
                } else {
                    showAlert()
                }
            }
        }
        registeredContractorGroup = view.findViewById(R.id.registered_contractor)
        companyPhotoView = view.findViewById<ImageView>(R.id.contractor_company_photo)
        companyNameView = view.findViewById<TextView>(R.id.contractor_company_name)
        companyAddressLine1View = view.findViewById<TextView>(R.id.contractor_company_address_1)
        companyAddressLine2View = view.findViewById<TextView>(R.id.contractor_company_address_2)
        loadingIndicator = view.findViewById<AVLoadingIndicatorView>(R.id.pulse)
        // Scoped to the fragment, so the view model outlives view recreation; its BehaviorSubject
        // gives a new subscriber the latest state at once.
        viewModel = ViewModelProvider(this).get(ContractorSettingsFragmentViewModel::class.java)
        // States are observed on the main thread because the handlers touch views; onDestroyView
        // clears the subscription.
        disposables.addAll(viewModel.viewStateObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(::onViewStateNext,::onViewStateError))

    }
    /**
     * Missing and Selected change nothing on screen.
     */
    private fun onViewStateNext(viewState: ContractorSettingsViewState) {
        when(viewState){
             is Progress -> onProgressState()
             is Error -> onErrorState(viewState)
             is Missing -> Unit
             is Found -> onFoundState(viewState)
             is Selected -> Unit
          }

    }

    private fun onProgressState(): Unit {
        (loadingIndicator ?: return).visible(true)
    }

    /**
     * If the loading indicator is missing, the method returns before any snackbar is shown.
     */
    private fun onErrorState(state: Error): Unit {
        (loadingIndicator ?: return).visible(false)
        view?.let {
            val msg = when( state.errorType ){
                // Only errorType NOT_FOUND (404) gets this fixed text; other errors show their
                // message, or an empty string when it is null.
                ContractorSettingsFragmentViewModel.NOT_FOUND -> "Sorry, we cannot find that phone number"
                else -> state.message.orEmpty()
            }
            Snackbar.make(it,msg, BaseTransientBottomBar.LENGTH_LONG).show()
        }

    }

    private fun onFoundState(state: Found) {
        // Binding runs before the indicator check, so the details appear even when there is no
        // indicator.
        bindContractor(state.contractor)
        (loadingIndicator ?: return).visible(false)
        Snackbar.make(view?: return,"Contractor details loaded", BaseTransientBottomBar.LENGTH_LONG).show()

    }

    /**
     * Errors in the state stream are only logged; under the Rx contract the subscription stops
     * after onError.
     */
    private fun onViewStateError(throwable: Throwable) {
        Timber.e(throwable)
    }

    /**
     * The dismiss action's listener does nothing, because clicking a Snackbar action already
     * dismisses it.
     */
    private fun showAlert(@StringRes messageId: Int = R.string.error_contractor_mode_register_failed){
        view?.let {
            Snackbar.make(it, messageId, Snackbar.LENGTH_LONG).setAction(R.string.dismiss,View.OnClickListener {
                Unit }).show()
        }
    }
    /**
     * Fills the phone field, company text and logo from a found contractor, then shows the
     * registered group and hides the become-partner button.
     */
    private fun bindContractor(contractor: Contractor){
        phoneNumberEditText?.let{ editText ->
            editText.removeTextChangedListener(phoneNumberFormatter)
            editText.removeTextChangedListener(validationTextWatcher)
            editText.setText(contractor.phone)
            editText.addTextChangedListener(phoneNumberFormatter)
            editText.addTextChangedListener(validationTextWatcher)
        }
        companyNameView?.setText(contractor.name)
        companyAddressLine1View?.setText(contractor.address)
        // Builds the second address line, e.g. city "Austin", state "TX", postalCode "78701" gives
        // "Austin, TX 78701"; with %s, a null value prints as "null".
        companyAddressLine2View?.setText(String.format("%s, %s %s",contractor.city,contractor.state,contractor.postalCode))
        val imageUrl = contractor.logoUrl
        // Coil loads logoUrl into the photo view; a successful load shows the view, and a failed
        // load logs the error and hides it.
        companyPhotoView?.let { target ->
            val loader  = SingletonImageLoader.get(target.context)
            val request = ImageRequest.Builder(target.context)
                .data(imageUrl)
                    .target(target)
                    .listener(object: coil3.request.ImageRequest.Listener {
                        override fun onStart(request: ImageRequest) {}

                        override fun onSuccess(
                            request: ImageRequest,
                            result: SuccessResult
                        ) {
                            companyPhotoView?.let{
                                it.visible()
                            }
                        }

                        override fun onError(request: ImageRequest, result: ErrorResult) {
                            Timber.e(result.throwable, "ContractorSettingsFragment:coil3 failed to load $imageUrl")
                            companyPhotoView?.let {
                                it.visible(false)
                            }
                        }

                        override fun onCancel(request: ImageRequest) {}
                    }).build()
            // enqueue runs the request asynchronously, so the listener callbacks fire after this
            // method returns.
            loader.enqueue(request)

        }
        registeredContractorGroup?.let { group ->
            group.visible()
        }
        becomePartnerButton?.let { button->
            button.visible(false)
        }

    }

}
