/*
 * Shows the user's contractor in one of four screen states and lets them look one up by phone
 * number, save it, remove it or dial it. onAttach keeps the host activity, onCreate builds a
 * ContractorModel with this fragment as its listener, and onCreateView wires a ViewController to
 * the layout before updateViews runs, so that order must hold. Model callbacks switch which view
 * batch is visible and fill in contractor fields. Each request start, and every listener callback
 * here, is reported to the host activity, which shows network progress.
 */
package com.velnoren.sensi.contractor

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.app.Fragment
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.velnoren.sensi.R
import com.velnoren.sensi.api.contractor.Contractor
import com.velnoren.sensi.util.AddressFormatter
import com.velnoren.sensi.util.PhoneNumberFormatter
import com.velnoren.sensi.util.PicassoWrapper
import com.squareup.picasso.Callback

import java.util.ArrayList
import java.util.HashMap

import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein

/**
 * The picassoWrapper is used only to load the contractor logo; the no-argument constructor
 * supplies a fresh PicassoWrapper, because Android recreates fragments through that constructor.
 */
class SettingsContractorInfoFragment @SuppressLint("ValidFragment") constructor(private val picassoWrapper: PicassoWrapper) : Fragment(), ContractorModel.ContractorModelListener, KodeinAware {

    override val kodein by closestKodein()

    /**
     * Set in onAttach; the cast throws ClassCastException if the host is any other activity.
     */
    private var mainActivity: ContractorInfoActivity? = null

    /**
     * Stays null until onCreateView, so callbacks arriving before the view exists would throw.
     */
    var viewController: ViewController? = null
        private set

    /**
     * Created in onCreate and replaceable through setContractorModel.
     */
    internal var model: ContractorModel? = null

    constructor() : this(PicassoWrapper())

    override fun onAttach(activity: Activity?) {
        super.onAttach(activity)
        mainActivity = activity as ContractorInfoActivity?
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // context!! throws if the fragment is not attached yet; the model reports back through
        // this fragment's listener methods.
        model = ContractorModel(context!!, this, kodein)
    }

    override fun onCreateView(inflater: LayoutInflater,
                     container: ViewGroup?,
                     savedInstanceState: Bundle?): View? {
        // Inflated with a null parent, so the layout root's own layout parameters are not applied
        // against the container.
        val main = inflater.inflate(R.layout.fragment_setting_contractor, null)

        viewController = ViewController(main)

        updateViews()

        return main
    }

    /**
     * With a stored contractor, starts a fetch and shows progress; the result arrives through a
     * listener callback. Otherwise it goes straight to the empty state.
     */
    private fun updateViews() {
        if (model!!.isContractorAvailable()) {
            model!!.makeContractorCall()
            networkInProgress(true)
        } else {
            viewController!!.showView(NO_CURRENT_CONTRACTOR)
        }
    }

    /**
     * Must be called after onCreateView, because updateViews may use viewController.
     */
    fun setContractorModel(m: ContractorModel) {
        model = m
        updateViews()
    }

    /**
     * A contractor found by number but not yet saved: the save button state is shown before the
     * fields are filled.
     */
    private fun populateContractorDetailsFromNew(mContractor: Contractor) {
        viewController!!.showView(CONTRACTOR_FETCHED_BUT_NOT_SAVED)
        viewController!!.setContractor(mContractor)
    }

    /**
     * Only fills the fields; the caller chooses which state to show.
     */
    private fun populateContractorDetailsFromExisting(mContractor: Contractor) {
        viewController!!.setContractor(mContractor)
    }

    /**
     * Error callbacks only end progress, leaving whatever state was already on screen.
     */
    override fun onApiError() {
        networkInProgress(false)
    }

    override fun onContractorSuccess() {
        networkInProgress(false)
    }

    override fun onContractorSaveError() {
        networkInProgress(false)
    }

    override fun onContractorFetchSuccess(contractor: Contractor) {
        populateContractorDetailsFromExisting(contractor)
        viewController!!.showView(CURRENT_CONTRACTOR)
        networkInProgress(false)
    }

    /**
     * Result of the lookup fired by typing a number into the phone field.
     */
    override fun onContractorFetchSuccessWithNumber(contractor: Contractor) {
        populateContractorDetailsFromNew(contractor)
        networkInProgress(false)
    }

    override fun onContractorFetchErrorWithNumber() {
        viewController!!.showView(CONTRACTOR_NOT_FOUND)
        networkInProgress(false)
    }

    override fun onContractorRemoveSuccess() {
        viewController!!.showView(NO_CURRENT_CONTRACTOR)
        networkInProgress(false)
    }

    override fun onContractorAddSuccess() {
        viewController!!.showView(CURRENT_CONTRACTOR)
        networkInProgress(false)
    }

    /**
     * Requires the fragment to be attached, since mainActivity!! throws otherwise.
     */
    internal fun networkInProgress(onGoingNetwork: Boolean) {
        if (onGoingNetwork) {
            mainActivity!!.networkActivityStarted()
        } else {
            mainActivity!!.networkActivityEnded()
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call; the
     * displayed, formatted text is passed as is.
     */
    fun showDialer(tel: String) {
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$tel")
        mainActivity!!.startActivity(intent)
    }

    /**
     * Maps each contractor state to a batch of views and handles clicks on save, remove and the
     * phone number.
     */
    inner class ViewController(private val main: View): View.OnClickListener {

        /**
         * Starts at 0, which equals NO_CURRENT_CONTRACTOR even before showView is first called.
         */
        var currentView: Short = 0
            private set

        // Views shown for each contractor state
        private val map = HashMap<Short, ViewBatch>()
        private val phonenumberEditText: EditText

        /**
         * A group of views whose visibility is switched together.
         */
        private inner class ViewBatch {
            private val batch = ArrayList<View>()

            fun addView(vararg v: View) {
                for (view in v) {
                    this.batch.add(view)
                }
            }

            fun show() {
                for (view in this.batch) {
                    view.visibility = View.VISIBLE
                }
            }

            /**
             * GONE rather than INVISIBLE, so hidden views take no layout space.
             */
            fun hide() {
                for (view in this.batch) {
                    view.visibility = View.GONE
                }
            }
        }

        init {
            val enterTelephoneNumber = this.main.findViewById<View>(R.id.settings_contractor_enter_info)
            val presentContractor = this.main.findViewById<View>(R.id.settings_contractor_info_presenter)
            val removeContractor = this.main.findViewById<View>(R.id.settings_contractor_remove)
            val saveButton = this.main.findViewById<View>(R.id.settings_contractor_save_button)
            val telephoneNumber = this.main.findViewById<View>(R.id.settings_contractor_phone_edittext)
            val contractorNotFound = this.main.findViewById<View>(R.id.settings_contractor_not_found)
            val phone = this.main.findViewById<View>(R.id.settings_contractor_phone)

            // Views are shared between batches: the number field is in three and the contractor
            // presenter in two. showView hides every batch before showing one, so a shared view
            // ends up visible only if the target batch holds it.
            val noContractorBatch = ViewBatch()
            noContractorBatch.addView(telephoneNumber, enterTelephoneNumber)

            val fetchedBatch = ViewBatch()
            fetchedBatch.addView(telephoneNumber, presentContractor, saveButton)

            val currentBatch = ViewBatch()
            currentBatch.addView(presentContractor, removeContractor)

            val notFoundBatch = ViewBatch()
            notFoundBatch.addView(telephoneNumber, contractorNotFound)

            this.map[NO_CURRENT_CONTRACTOR] = noContractorBatch
            this.map[CONTRACTOR_FETCHED_BUT_NOT_SAVED] = fetchedBatch
            this.map[CURRENT_CONTRACTOR] = currentBatch
            this.map[CONTRACTOR_NOT_FOUND] = notFoundBatch

            // The layout view with this id must be an EditText, or the cast throws.
            phonenumberEditText = telephoneNumber as EditText
            phonenumberEditText.addTextChangedListener(PhoneNumberFormattingTextWatcher())

            phonenumberEditText.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // Formatting is stripped, and anything that is not all digits stops here,
                    // including an empty field.
                    val number = PhoneNumberFormatter.removePhoneNumberFormatting(s.toString())
                    if (!number.matches("[0-9]+".toRegex())) {
                        return
                    }
                    val newPhoneNumber = s.toString()
                    // Look the contractor up once a full formatted number has been entered
                    if (newPhoneNumber.length >= 14) {
                        networkInProgress(true)
                        model!!.makeContractorLookupCall(PhoneNumberFormatter.removePhoneNumberFormatting(newPhoneNumber))
                    }
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun afterTextChanged(s: Editable) {

                }
            })

            // All three clicks go to onClick below, which tells them apart by view id.
            saveButton.setOnClickListener(this)
            removeContractor.setOnClickListener(this)
            phone.setOnClickListener(this)
        }

        /**
         * Hides every batch, then shows the one for the given state. A key with no batch leaves
         * everything hidden, and a null key throws at view!! after the hiding has already
         * happened.
         */
        fun showView(view: Short?) {
            for (batch in map.values) {
                batch.hide()
            }
            val batch = this.map[view]
            batch?.show()
            currentView = view!!
        }

        /**
         * Only the first address line comes from the contractor; lines two and three are passed as
         * empty strings.
         */
        fun setContractor(c: Contractor) {
            setName(c.getName())
            setAddressText(c.getAddress(), "", "", c.getCity(), c.getState(),
                    c.getPostalCode(), c.getCountry())

            setPhone(c.getPhone())
            setImage(c.getLogoUrl())
        }

        private fun setName(name: String?) {
            (this.main.findViewById<View>(R.id.settings_contractor_title) as TextView).text = name
        }

        private fun setAddressText(addressLine1: String?, addressLine2: String?, addressLine3: String?, city: String?,
                                   state: String?, zipcode: String?, country: String?) {
            (this.main.findViewById<View>(R.id.settings_contractor_address) as TextView).text = AddressFormatter.formatAddress(addressLine1, addressLine2, addressLine3, city, state, zipcode, country)
        }

        private fun setPhone(phone: String?) {
            (this.main.findViewById<View>(R.id.settings_contractor_phone) as TextView).text = PhoneNumberFormatter.formatPhoneNumber(phone)
        }

        /**
         * A null or empty URL hides the logo. Otherwise the view is made visible only when loading
         * succeeds, and on error its visibility is left unchanged.
         */
        private fun setImage(imageUrl: String?) {
            val imageView = this.main.findViewById<View>(R.id.settings_contractor_image_view) as ImageView
            if (imageUrl != null && imageUrl.isNotEmpty()) {
                picassoWrapper.with(mainActivity).load(imageUrl).into(imageView, object : Callback {
                    override fun onSuccess() {
                        imageView.visibility = View.VISIBLE
                    }

                    override fun onError() {

                    }
                })

            } else {
                imageView.visibility = View.GONE
            }

        }

        /**
         * Any click other than save or remove is treated as the phone TextView; only the phone
         * view is registered besides those two.
         */
        override fun onClick(v: View) {
            if (v.id == R.id.settings_contractor_save_button) {
                networkInProgress(true)
                model!!.save()
            } else if (v.id == R.id.settings_contractor_remove) {
                networkInProgress(true)
                model!!.makeRemoveContractorCall()
            } else {
                showDialer((v as TextView).text.toString())
            }
        }
    }

    /**
     * State keys for ViewController.map and showView.
     */
    companion object {
        val CONTRACTOR_FETCHED_BUT_NOT_SAVED: Short = 1
        val CURRENT_CONTRACTOR: Short = 2
        val CONTRACTOR_NOT_FOUND: Short = 3
        val NO_CURRENT_CONTRACTOR: Short = 0
    }
}
