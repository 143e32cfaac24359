/*
 * Runs the contractor step of thermostat registration, where the user types a contractor phone
 * number, it is looked up through ContractorService, and the matching contractor is shown and
 * stored in the hosting activity's registration model. onAttach keeps the InstallationActivity and
 * onCreateView keeps the layout containers; onStart needs both, because it rebuilds the views and
 * wires the text watchers and buttons. A save tap starts an asynchronous lookup whose result goes
 * to onContractorValidated or showContractorError, and those two methods set the model's
 * contractorValidated flag. The pending lookup lives in a CompositeDisposable that is cleared
 * before each new lookup and again in onDestroy.
 */
package com.velnoren.sensi.install.fragments.registration

import android.content.Context
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import coil3.SingletonImageLoader
import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.target
import com.velnoren.sensi.R
import com.velnoren.sensi.api.contractor.Contractor
import com.velnoren.sensi.api.contractor.ContractorService
import com.velnoren.sensi.install.InstallationActivity
import com.velnoren.sensi.install.fragments.InstallFragment
import com.velnoren.sensi.util.PhoneNumberUtil
import com.velnoren.sensi.util.extensions.dismissKeyboard
import com.velnoren.sensi.util.extensions.visible
import io.reactivex.disposables.CompositeDisposable
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber
import com.velnoren.sensi.util.observables.onMainThread
import io.reactivex.schedulers.Schedulers
import java.util.Locale

/**
 * As a Retrofit Callback, onResponse sends a successful body to onContractorValidated, and
 * onFailure or any unsuccessful status goes to showContractorError.
 */
class ContractorInfoFragment : InstallFragment(), Callback<Contractor>, DIAware {
    override val di by closestDI()
    /**
     * The service is resolved lazily from the closest DI container on first use, so the fragment
     * must be attached before a lookup runs.
     */
    private val request: ContractorService by instance()

    /**
     * Assigned in onCreateView; onStart reads it without a check, so onCreateView must run first.
     */
    lateinit var installContentContainer: LinearLayout
    var bottomStack: LinearLayout? = null
    var mainViewHolder: LinearLayout? = null
    var mainViewHolderPadded: LinearLayout? = null
    private var contractorPhoneView: LinearLayout? = null
    var contractorInfo: LinearLayout? = null
    private var phoneNumberEdit: EditText? = null
    var contractorImage: ImageView? = null
    private var contractorCompanyName: TextView? = null
    private var contractorAddressLine1: TextView? = null
    private var contractorAddressLine2: TextView? = null
    private var contractorPhone: TextView? = null
    var contractorNumberErrorText: TextView? = null
    private var contractorNumberText: TextView? = null
    var clearButton: Button? = null
    var contractorSaveButton: Button? = null
    lateinit var mainInflater: LayoutInflater
    /**
     * Assigned only when the attached context is an InstallationActivity; onStart and the result
     * handlers read registrationModel from it, so any other host makes those reads throw.
     */
    lateinit var installationActivity: InstallationActivity
    private val phoneNumberUtil: PhoneNumberUtil = PhoneNumberUtil()

    /**
     * Holds at most the latest phone lookup, so a late answer to an older lookup is dropped.
     */
    private val disposables = CompositeDisposable()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is InstallationActivity)
            this.installationActivity = context
    }

    override fun onStart() {
        super.onStart()

        // Every start throws away the previous views and inflates new ones, so no state from an
        // earlier start carries over except the registration model.
        installContentContainer.removeAllViews()
        installContentContainer.gravity = Gravity.CENTER

        installContentContainer.setBackgroundResource(R.drawable.install_image_border)
        mainViewHolder = null
        mainViewHolderPadded = null
        bottomStack!!.removeAllViews()
        contractorPhoneView =
            View.inflate(activity, R.layout.fragment_contractor_info, null) as LinearLayout
        contractorInfo = View.inflate(activity, R.layout.contractor_info, null) as LinearLayout
        phoneNumberEdit = contractorPhoneView?.findViewById(R.id.number_text)
        contractorImage = contractorInfo?.findViewById(R.id.contractor_company_photo)
        contractorCompanyName = contractorInfo?.findViewById(R.id.contractor_company_name)
        contractorAddressLine1 = contractorInfo?.findViewById(R.id.contractor_company_address_1)
        contractorAddressLine2 = contractorInfo?.findViewById(R.id.contractor_company_address_2)
        contractorPhone = contractorInfo?.findViewById(R.id.contractor_company_phone)
        contractorNumberErrorText = contractorPhoneView?.findViewById(R.id.contractor_number_error_text)
        contractorNumberText = contractorPhoneView?.findViewById(R.id.contractor_number_text)
        clearButton = contractorPhoneView?.findViewById(R.id.clear_button)
        contractorSaveButton = contractorPhoneView?.findViewById(R.id.contractor_save_button)

        contractorSaveButton?.setText(R.string.contractor_save_button_text)
        // Save starts disabled and is enabled only by a valid number, a restored contractor or a
        // successful lookup.
        contractorSaveButton?.isEnabled = false

        if (mainViewHolderPadded == null) {
            mainViewHolderPadded =
                View.inflate(activity, R.layout.view_main_holder_padded, null) as LinearLayout
            installContentContainer.addView(mainViewHolderPadded)
        } else {
            mainViewHolderPadded!!.removeAllViews()
        }
        // Top gravity and a transparent background replace the centered, bordered look set a few
        // lines above, before anything is shown.
        installContentContainer.gravity = Gravity.TOP
        installContentContainer.setBackgroundColor(0)
        mainViewHolderPadded!!.addView(contractorPhoneView)
        // The fifth title bar flag is true here, and the watcher and the save tap set it to false
        // once a valid number is entered or a lookup starts.
        installFragmentListener?.run {
            setupTitleBar(
                true,
                resources.getString(R.string.register_sensi_tstat_title),
                true,
                true,
                true,
                true
            )
            setupProgressBar(true)
            setupSubtitleBar(
                resources.getString(R.string.contractor_title),
                true
            )
            // Passes empty strings, zero and false flags to keep the message banner hidden on this
            // step.
            setupMessageBanner(
                false,
                false,
                "",
                "",
                0,
                false,
                "",
                ""
            )
        }
        contractorInfo?.visibility = View.GONE
        contractorPhoneView?.addView(contractorInfo)
        // Restores a contractor saved earlier. The text is set before the watchers are added, so
        // it is not checked again or reformatted, and save is enabled at once.
        if (installationActivity.registrationModel.isContractorPhonePopulated()) {
            phoneNumberEdit?.setText(installationActivity.registrationModel.contractor.MainPhone)
            clearButton?.visibility = View.VISIBLE
            contractorSaveButton?.isEnabled = true
            setContractorInformationVisibility(View.VISIBLE)
        }
        // US formatting is registered before the validation watcher, so the validation watcher is
        // called after it for each edit.
        phoneNumberEdit?.addTextChangedListener(PhoneNumberFormattingTextWatcher(Locale.US.country))
        phoneNumberEdit?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
            // An invalid number routes to contractorPhoneNumberIncorrect, which disables save, and
            // a valid one enables save; in both cases the clear button follows whether any text is
            // left.
            override fun afterTextChanged(editable: Editable) {
                val text = editable.toString()
                if (!phoneNumberUtil.isValidPhoneNumber(text)) {
                    contractorPhoneNumberIncorrect()
                } else {
                    installFragmentListener?.setupTitleBar(
                        true,
                        resources.getString(R.string.register_sensi_tstat_title),
                        true,
                        true,
                        false,
                        true
                    )
                    contractorSaveButton?.isEnabled = true
                }
                clearButton?.visible((text.isNotEmpty()))
            }
        })
        // Save and clear share one listener type, told apart only by the second argument.
        // The button is disabled and relabelled before the lookup starts, so repeated taps cannot
        // start a second lookup while the check runs.
        contractorSaveButton?.setOnClickListener {
            // The button is relabelled here and gets its normal label back only from
            // onContractorValidated or showContractorError.
            installFragmentListener?.setupTitleBar(true, resources.getString(R.string.register_sensi_tstat_title), true, true, false, true)
            contractorSaveButton?.isEnabled = false
            contractorSaveButton?.setText(R.string.checking_contractor_number_text)
            // When no number can be extracted, no request is made; only the newest lookup answers.
            phoneNumberUtil.rawNumberNoCountryCode(phoneNumberEdit?.text.toString())?.let { number ->
                disposables.clear()
                // The request runs on the IO scheduler and its result is delivered on the main
                // thread, because both handlers change views. Any error, including a network
                // failure, shows the error state.
                disposables.add(request.getByPhone(number).subscribeOn(Schedulers.io()).onMainThread()
                    .subscribe(::onContractorValidated) { showContractorError() })
            }
        }
        clearButton?.setOnClickListener {
            // setText fires both watchers, so the empty text also goes through the validity check
            // and the clear button state is set again.
            phoneNumberEdit?.setText("")
            clearButton?.visibility = View.GONE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflating with a null parent means the root's layout parameters from XML are not
        // applied; the fragment host attaches the returned view.
        val container = inflater.inflate(R.layout.install_core_fragment, null)
        mainInflater = inflater
        installContentContainer = container.findViewById(R.id.install_content_container)
        bottomStack = container.findViewById(R.id.bottom_stack)
        return container
    }

    /**
     * Shows or hides the contractor card and switches the prompt text the other way. When shown,
     * it fills the card from the model's contractor, not from the API object.
     */
    fun setContractorInformationVisibility(visibility: Int) {
        contractorInfo?.visibility = visibility
        if (visibility == View.VISIBLE) {
            contractorNumberText?.visibility = View.GONE
            val contractor = installationActivity.registrationModel.contractor
            val url = contractor.LogoURL
            val image = contractorImage
            // The logo is requested only for a non-empty URL and an existing image view. A failed
            // load hides the image and logs the error, and the rest of the card is still filled.
            if (url != null && url.isNotEmpty() && image != null) {
                val loader = SingletonImageLoader.get(image.context)
                val imageRequest = ImageRequest.Builder(image.context)
                    .data(contractor.LogoURL)
                    .target(image)
                    .listener(object : ImageRequest.Listener {
                        override fun onError(request: ImageRequest, result: ErrorResult) {
                            contractorImage?.visibility = View.GONE
                            Timber.e(
                                result.throwable,
                                "ContractorInfoFragment:coil3 failed to load ${contractor.LogoURL}"
                            )
                        }
                    })
                    .build()
                loader.enqueue(imageRequest)
            }
            contractorCompanyName?.text = contractor.Name
            contractorAddressLine1?.text = contractor.AddressLine1
            contractor.AddressLine2?.takeIf { it.isNotEmpty() }?.let {
                contractorAddressLine1?.append(", $it")
            }
            contractor.AddressLine3?.takeIf { it.isNotEmpty() }?.let {
                contractorAddressLine1?.append(", $it")
            }
            // Builds the second line as city, state and ZIP, for example "Springfield, IL 62701";
            // a null field is printed as "null".
            contractorAddressLine2?.text = String.format(
                "%s, %s %s",
                contractor.City,
                contractor.State,
                contractor.ZipCode
            )
            contractorPhone?.text = contractor.MainPhone
        } else {
            contractorNumberText?.visibility = View.VISIBLE
        }
    }

    /**
     * Resets the field to normal colors rather than the error look. The card stays visible only
     * while the model still holds a contractor phone, save is disabled, and the error text is
     * hidden. It does nothing once the fragment is detached.
     */
    fun contractorPhoneNumberIncorrect() {
        val context = activity ?: return

        with(phoneNumberEdit) {
            this?.setTextColor(ContextCompat.getColor(context, R.color.gray_seven))
            this?.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        }
        setContractorInformationVisibility(if (installationActivity.registrationModel.isContractorPhonePopulated()) View.VISIBLE else View.GONE)
        contractorSaveButton?.isEnabled = false
        contractorNumberErrorText?.visibility = View.GONE
        installFragmentListener?.run {
            setupTitleBar(
                true,
                resources.getString(R.string.register_sensi_tstat_title),
                true,
                true,
                true,
                true
            )
        }
    }

    /**
     * Clears the model's validated flag, marks the field red with the error drawable, hides the
     * card and shows the error text. Save gets its normal label back but stays disabled until an
     * edit makes the number valid again.
     */
    fun showContractorError() {
        val context = activity ?: return

        installationActivity.registrationModel.contractorValidated = false

        with(phoneNumberEdit) {
            this?.setTextColor(ContextCompat.getColor(context, R.color.warning_red))
            this?.background = ContextCompat.getDrawable(context, R.drawable.error_drawable)
        }
        setContractorInformationVisibility(View.GONE)
        contractorNumberErrorText?.visibility = View.VISIBLE
        contractorSaveButton?.setText(R.string.contractor_save_button_text)
    }

    override fun onFailure(call: Call<Contractor>, t: Throwable) {
        showContractorError()
    }

    override fun onResponse(call: Call<Contractor>, response: Response<Contractor>) {
        if (response.isSuccessful)
            onContractorValidated(response.body())
        else
            showContractorError()
    }

    /**
     * Does nothing to the model or views when detached, but the keyboard is dismissed in every
     * case.
     */
    fun onContractorValidated(contractor: Contractor?) {
        val context = activity
        if (context != null) {
            installationActivity.registrationModel.contractorValidated = true
            // The API fields are copied by position into the install model, with two blank strings
            // in between. The stored phone is the text as typed, formatting included, and not a
            // phone value from the API.
            installationActivity.registrationModel.contractor = contractor!!.run {
                com.velnoren.sensi.install.models.Contractor(
                    id,
                    name,
                    city,
                    address,
                    "",
                    "",
                    state,
                    postalCode,
                    country,
                    phoneNumberEdit?.text.toString(),
                    logoUrl
                )
            }
            with(phoneNumberEdit) {
                this?.setTextColor(ContextCompat.getColor(context, R.color.gray_seven))
                this?.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            }
            contractorSaveButton?.setText(R.string.contractor_save_button_text)
            contractorSaveButton?.isEnabled = true
            installFragmentListener?.run {
                setupTitleBar(
                    true,
                    resources.getString(R.string.register_sensi_tstat_title),
                    true,
                    true,
                    true,
                    true
                )
            }
            // Called last so the card reads the contractor stored just above.
            setContractorInformationVisibility(View.VISIBLE)
        }
        dismissKeyboard()
    }

    override fun onDestroy() {
        // Disposing the pending lookup here stops its result handlers from running after the
        // fragment is destroyed.
        disposables.clear()
        super.onDestroy()
    }
}
