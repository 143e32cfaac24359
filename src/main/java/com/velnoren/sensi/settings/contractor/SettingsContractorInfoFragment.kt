/*
 * Shows, looks up, saves and removes the contractor linked to one thermostat. When the arguments
 * carry an ICD id, the thermostat stream for that id is turned into ContractorData and fed into
 * contractorModel. contractorModel then reports back through contractorObservable as
 * ContractorEvent values, and showViewEvent turns each event into view visibility. Typing a phone
 * number starts a lookup whose result comes back as one of those events. The contractor field is
 * set only by fetched or current events, and the save, phone-tap and editor-action paths read it
 * afterwards.
 */
package com.velnoren.sensi.settings.contractor

import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.velnoren.sensi.R
import com.velnoren.sensi.api.contractor.Contractor
import com.velnoren.sensi.dashboard.NetworkServiceModel
import com.velnoren.sensi.notifications.PushNotificationProvider
import com.velnoren.sensi.util.AddressFormatter
import com.velnoren.sensi.util.ICDID_KEY
import com.velnoren.sensi.util.PhoneNumberFormatter
import com.velnoren.sensi.util.PhoneNumberUtil
import com.velnoren.sensi.util.extensions.dismissKeyboard
import com.velnoren.sensi.util.extensions.visible
import com.velnoren.sensi.util.observables.getThermostat
import com.velnoren.sensi.util.observables.onMainThread
import com.velnoren.sensi.util.wrappers.FirebaseBinder
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import com.wang.avi.AVLoadingIndicatorView
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance
import timber.log.Timber

/**
 * Dependencies come from the closest Kodein container through DIAware, so the instance()
 * properties below resolve lazily on first use.
 */
class SettingsContractorInfoFragment : Fragment(), DIAware {

    //region Properties

    override val di by closestDI()

    /**
     * The pulse indicator and the phone overlay below are shown together, and only while the last
     * event was an ActivityIndicator.
     */
    private var loadingIndicator: AVLoadingIndicatorView? = null
    private var phoneLoadingOverlay: View? = null

    private var phoneEditText: TextInputEditText? = null
    private var notFoundView: MaterialTextView? = null
    private var removeButton: MaterialButton? = null
    private var enterInfoView: MaterialTextView? = null
    private var infoPresenter: LinearLayout? = null
    private var saveButton: MaterialButton? = null
    /**
     * Assigned only in showViewEvent, for ContractorFetchedButNotSaved or CurrentContractor
     * events; reading it before either event arrives throws UninitializedPropertyAccessException.
     */
    private lateinit var contractor: Contractor

    private val contractorModel: ContractorModel by instance()
    private val networkServiceModel: NetworkServiceModel by instance()
    private val firebaseWrapper: FirebaseBinder by instance()
    private val notificationManager: NotificationManager by instance()

    /**
     * Holds the thermostat subscription and the contractor-event subscription made in
     * onViewCreated.
     */
    private val disposables = CompositeDisposable()

    //endregion

    //region Lifecycle Methods

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_setting_contractor, container, false)
    }

    override fun onDestroyView() {
        // clear() disposes the current subscriptions but keeps the container usable, so a
        // recreated view can add new ones here.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Usually already empty after onDestroyView, in which case this clear does nothing.
        disposables.clear()
        super.onDestroy()
    }

    override fun onPause() {
        dismissKeyboard()
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loadingIndicator = view.findViewById(R.id.pulse)
        phoneLoadingOverlay = view.findViewById(R.id.phone_input_loading_overlay)

        arguments?.let {
            // getInt returns 0 when the key is absent, so the cancel then targets notification id
            // 0; otherwise it dismisses the push that opened this screen.
            val notificationId = it.getInt(PushNotificationProvider.NOTIFICATION_ID)
            notificationManager.cancel(notificationId)
        }

        view.findViewById<MaterialTextView>(R.id.settings_contractor_phone)?.setOnClickListener {
            // Redraws the contractor card from the stored contractor.
            showContractor(this.contractor)
        }

        view.findViewById<MaterialButton>(R.id.settings_contractor_call_button)?.setOnClickListener {
            // Once a contractor is loaded, its phone is dialed, or an empty string if that phone
            // is null; before that, the typed text is dialed.
            dialPhoneNumber(if (::contractor.isInitialized) contractor.phone ?: "" else phoneEditText?.text.toString())
        }

        phoneEditText = view.findViewById(R.id.settings_contractor_phone_edit_text)
        phoneEditText?.apply {
            // Formats digits with US punctuation as they are typed, so the listener added next
            // receives the already formatted text.
            addTextChangedListener(PhoneNumberFormattingTextWatcher(Locale.US.country))

            addTextChangedListener(object : TextWatcher {
                // Created once per watcher and reused for every text change.
                private val phoneNumberUtil = PhoneNumberUtil()

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    val phoneNumber = s.toString()

                    // A lookup runs only when a non-null number comes back, and each change that
                    // yields one starts its own lookup and shows the spinner.
                    phoneNumberUtil.rawNumberNoCountryCode(phoneNumber)?.let {
                        showViewEvent(ActivityIndicator())
                        contractorModel.makeContractorLookupCall(it)
                    }
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                override fun afterTextChanged(s: Editable) {}
            })

            // Saves only when the not-found message is hidden and a contractor has been loaded. If notFoundView is null the
            // comparison is false, so nothing is saved. Returning true consumes the editor action.
            setOnEditorActionListener { _, _, _ ->
                if(notFoundView?.isVisible == false && ::contractor.isInitialized) {
                    contractorModel.save(contractor)
                }
                true
            }
        }
        // Its visibility also gates saving from the keyboard action above, since that check reads
        // this view.
        notFoundView = view.findViewById(R.id.settings_contractor_not_found)
        removeButton = view.findViewById(R.id.settings_contractor_remove)
        removeButton?.setOnClickListener {
            // The outcome arrives later as ContractorRemoveSuccess or
            // CurrentContractorRemoveFailure through contractorObservable.
            contractorModel.makeRemoveContractorCall()
        }
        enterInfoView = view.findViewById(R.id.settings_contractor_enter_info)
        infoPresenter = view.findViewById(R.id.settings_contractor_info_presenter)
        saveButton = view.findViewById(R.id.settings_contractor_save_button)
        saveButton?.setOnClickListener {
            contractorModel.save(contractor)
        }

        arguments?.let {
            // Without an ICD id, the model is never given thermostat data and only the event
            // subscription below runs.
            it.getString(ICDID_KEY)?.also { icdId ->

                networkServiceModel.thermostatObservable.getThermostat(icdId)
                    .map {
                        // registration may be null, which yields a null contractorId; because of
                        // the distinctUntilChanged that follows, the model only receives a value
                        // when it differs, by equals, from the previous one.
                        ContractorData(icdId, it.socketThermostat.registration?.contractorId)
                    }
                    .distinctUntilChanged()
                    .onMainThread()
                    .subscribe(contractorModel, { error ->
                        Timber.e(error)
                    })
                    .also {
                        disposables.add(it)
                    }
            }
        }

        // doOnSubscribe shows the spinner at once, before the model emits its first event.
        contractorModel.contractorObservable
            .onMainThread()
            .doOnSubscribe { showViewEvent(ActivityIndicator()) }
            .subscribe(this::showViewEvent, { error ->
                Timber.e(error)
            })
            .also {
                disposables.add(it)
            }
    }

    //endregion

    //region Private Methods

    private fun showContractor(contractor: Contractor) {

        val name = contractor.name
        view?.findViewById<TextView>(R.id.settings_contractor_title)?.text = name

        // The two empty strings fill the address slots that the contractor has no data for.
        val address = AddressFormatter.formatAddress(
            contractor.address,
            "",
            "",
            contractor.city,
            contractor.state,
            contractor.postalCode,
            contractor.country
        )
        view?.findViewById<TextView>(R.id.settings_contractor_address)?.text = address

        val phone = contractor.phone
        // Only the phone text is formatted; the name is shown exactly as received.
        view?.findViewById<TextView>(R.id.settings_contractor_phone)?.text =
            PhoneNumberFormatter.formatPhoneNumber(phone)

        val url = contractor.logoUrl
        view?.findViewById<ImageView>(R.id.settings_contractor_image_view)?.let { imageView ->
            if (url != null && url.isNotEmpty()) {
                val imageLoader = SingletonImageLoader.get(imageView.context)
                val request = ImageRequest.Builder(imageView.context)
                    .data(url)
                    .target(imageView)
                    .listener(onError = { _, result ->
                        Timber.e(result.throwable, "SettingsContractorInfoFragment.setImage: $url")
                        imageView.visible(false)
                    })
                    .build()
                imageLoader.enqueue(request)
            } else {
                imageView.visible(false)
            }
        }

    }

    private fun dialPhoneNumber(phoneNumber: String) {
        val intent = Intent(Intent.ACTION_DIAL)
        // ACTION_DIAL only opens the dialer with the number filled in, without placing the call;
        // an empty number gives the bare URI "tel:".
        intent.data = Uri.parse("tel:$phoneNumber")
        startActivity(intent)
    }

    /**
     * Each event sets every view's visibility, so only the latest event decides the screen. For
     * example, ContractorFetchedButNotSaved shows the phone field, the info card and the save
     * button, and hides the enter-info text, the not-found message, the remove button and the
     * spinner.
     */
    private fun showViewEvent(event: ContractorEvent) {

        // These two event types are the only ones that carry a contractor to store before the
        // views are updated.
        if (event is ContractorFetchedButNotSaved) {
            contractor = event.contractor
            showContractor(event.contractor)

        } else if (event is CurrentContractor) {
            contractor = event.contractor
            showContractor(event.contractor)

        }

        // The phone field stays visible whenever a new number may be entered, including after a
        // failed lookup.
        phoneEditText?.visible(
            event is NoCurrentContractor
                    || event is ContractorRemoveSuccess
                    || event is ContractorFetchedButNotSaved
                    || event is ContractorNotFound
        )

        enterInfoView?.visible(
            event is NoCurrentContractor
                    || event is ContractorRemoveSuccess
        )

        notFoundView?.visible(
            event is ContractorNotFound
        )

        // After a failed remove, the card and the remove button stay visible so the user can try
        // again.
        infoPresenter?.visible(
            event is ContractorFetchedButNotSaved
                    || event is CurrentContractor
                    || event is CurrentContractorRemoveFailure
        )

        saveButton?.visible(
            event is ContractorFetchedButNotSaved
        )

        removeButton?.visible(
            event is CurrentContractor
                    || event is CurrentContractorRemoveFailure
        )

        if (event is ContractorRemoveSuccess) {
            // Clearing the field after removal fires both text watchers with the new empty text.
            phoneEditText?.setText(null)
        }

        // Every non-ActivityIndicator event hides the spinner and the overlay, so each lookup or
        // remove ends the loading state when its result arrives.
        loadingIndicator?.visible(event is ActivityIndicator)
        phoneLoadingOverlay?.visible(event is ActivityIndicator)

        if (event is ActivityIndicator) {
            // Closes the keyboard while loading, so the spinner and overlay are not covered.
            dismissKeyboard()
        }
    }

    //endregion
}
