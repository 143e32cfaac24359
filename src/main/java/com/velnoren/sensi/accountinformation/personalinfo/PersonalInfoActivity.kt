/*
 * Lets the user edit their first name, last name, phone number and e-mail, then saves the changes
 * to the server and to local storage. Leaving the phone field with the keyboard's Done action, or
 * pressing back, runs the field checks. If the e-mail differs from the stored username, the user
 * must confirm with the stored password; the e-mail update request is sent, and on success the new
 * e-mail is saved as the username and the user is logged in again. Only after that login succeeds
 * is the name/phone update sent. The typed password and the login subscriptions in the
 * CompositeDisposable carry state between these steps.
 */
package com.velnoren.sensi.accountinformation.personalinfo

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.support.design.widget.TextInputLayout
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import com.velnoren.restfetcher.SharedPrefsBase
import com.velnoren.sensi.R
import com.velnoren.sensi.SensiApplication
import com.velnoren.sensi.accountinformation.changepassword.ChangePasswordActivity
import com.velnoren.sensi.api.accounts.AccountService
import com.velnoren.sensi.api.accounts.PersonalInfo
import com.velnoren.sensi.login.LoginFailureEvent
import com.velnoren.sensi.login.LoginSuccessEvent
import com.velnoren.sensi.main.navigation.NavigationActivity
import com.velnoren.sensi.util.CurrentUserPrefs
import com.velnoren.sensi.util.FontUtilities
import com.velnoren.sensi.util.ValidationUtil
import com.velnoren.sensi.util.settableLazy
import com.velnoren.sensinetwork.storage.AuthStorage

import io.reactivex.disposables.CompositeDisposable

import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Serves as the Retrofit callback for the name/phone update, whose result arrives in
 * onResponse/onFailure below; the e-mail request has its own callback in updateEmailCallback.
 */
class PersonalInfoActivity : NavigationActivity(), Callback<Void>, KodeinAware {

    override val kodein by closestKodein()

    val personalInfoFirstName: EditText by lazy { findViewById<EditText>(R.id.personal_info_first_name) }
    val personalInfoLastName: EditText by lazy { findViewById<EditText>(R.id.personal_info_last_name) }
    val personalInfoEmail: EditText by lazy { findViewById<EditText>(R.id.personal_info_email) }
    val personalInfoPhoneNumber: EditText by lazy { findViewById<EditText>(R.id.personal_info_phone_number) }
    val changePasswordTextView: TextView by lazy { findViewById<TextView>(R.id.change_password_textview) }
    /**
     * Text typed into the password dialog, updated on every keystroke; it is compared with the
     * stored password and then reused for the re-login after an e-mail change.
     */
    var password: String = ""
    var networkIndicator: View by settableLazy { findViewById<View>(R.id.network_indicator) }
    val mainHeader: TextView by lazy { findViewById<TextView>(R.id.main_header) }
    var currentUserPrefs: CurrentUserPrefs by settableLazy { CurrentUserPrefs(SharedPrefsBase(this)) }
    /**
     * The name/phone update and the e-mail update each use their own AccountService instance.
     */
    var personalInformationRequest: AccountService by settableLazy { AccountService(this.kodein) }
    var updateEmailAddressRequest: AccountService by settableLazy { AccountService(this.kodein) }
    /**
     * Stays null until showDialog inflates the password dialog and createListnerForEditTextDialog
     * looks the field up.
     */
    var alertViewPasswordField: EditText? = null
    var authStorage: AuthStorage by settableLazy { AuthStorage(sharedPrefsBase = SharedPrefsBase(this)) }
    val inputLayoutFirstName : TextInputLayout by lazy { findViewById<TextInputLayout>(R.id.input_layout_firstname) }
    val inputLayoutEmail : TextInputLayout by lazy { findViewById<TextInputLayout>(R.id.input_layout_email) }
    val inputLayoutPhone : TextInputLayout by lazy { findViewById<TextInputLayout>(R.id.input_layout_phone) }
    val inputLayoutLastName : TextInputLayout by lazy { findViewById<TextInputLayout>(R.id.input_layout_lastname) }

    private var isEmailAddressUpdating: Boolean = false

    /**
     * These limits become InputFilter.LengthFilter in setupViewHandles. The phone limit counts the
     * formatting characters the watcher inserts, so "(555) 123-4567" uses exactly 14.
     */
    companion object {
        private const val FIRST_NAME_MAX_LENGTH = 40
        private const val LAST_NAME_MAX_LENGTH = 40
        private const val EMAIL_NAME_MAX_LENGTH = 80
        private const val PHONE_NUMBER_MAX_LENGTH = 14
    }

    /**
     * On success the new e-mail is stored as the username before login(), so the later
     * personalInfoChanged check no longer sees an e-mail difference. Any failure shows the server
     * error and closes the screen.
     */
    var updateEmailCallback: Callback<Void> = object : Callback<Void> {
        override fun onResponse(call: Call<Void>, response: Response<Void>) {
            if (response.isSuccessful) {
                authStorage.saveUsername(personalInfoEmail.text.toString())
                isEmailAddressUpdating = true
                login()
            } else {
                showErrorAlert()
            }
        }

        override fun onFailure(call: Call<Void>, t: Throwable) {
            showAlert(R.string.sensi_error_server_error_title, R.string.sensi_error_server_error_text)
            hideSpinner()
            finish()
        }
    }

    private val compositeDisposable = CompositeDisposable()

    override fun getScreenName() = getString(R.string.account_inforamtion)

    /**
     * The filters are set before setTextFields, and TextView filters also apply to setText, so a
     * stored value longer than its limit is shown cut to that length.
     */
    override fun setupViewHandles() {
        super.setupViewHandles()
        personalInfoFirstName.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(FIRST_NAME_MAX_LENGTH))
        personalInfoLastName.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(LAST_NAME_MAX_LENGTH))
        personalInfoEmail.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(EMAIL_NAME_MAX_LENGTH))
        personalInfoPhoneNumber.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(PHONE_NUMBER_MAX_LENGTH))
        personalInfoPhoneNumber.addTextChangedListener(PhoneNumberFormattingTextWatcher())
        setTitle(R.string.account_inforamtion)
        setTextFields()
        setListeners()
        FontUtilities.setAllFonts(personalInfoFirstName)
        FontUtilities.setAllFonts(personalInfoEmail)
        FontUtilities.setAllFonts(personalInfoPhoneNumber)
        FontUtilities.setAllFonts(mainHeader)
    }

    /**
     * The e-mail field is filled from the auth storage username, because the e-mail doubles as the
     * login name.
     */
    fun setTextFields() {
        personalInfoFirstName.setText(currentUserPrefs.firstName)
        personalInfoLastName.setText(currentUserPrefs.lastName)
        personalInfoEmail.setText(authStorage.username)
        personalInfoPhoneNumber.setText(currentUserPrefs.phoneNumber)
    }

    /**
     * The phone number is sent as displayed, including the formatting characters. The response is
     * handled by this activity's onResponse.
     */
    private fun updatePersonalInfo() {
        showSpinner()
        val personalInfo = PersonalInfo(personalInfoFirstName.text.toString(),personalInfoLastName.text.toString(),personalInfoPhoneNumber.text.toString())
        personalInformationRequest
                .updatePersonalInfo(personalInfo)
                .enqueue(this)
    }

    /**
     * The response is routed to updateEmailCallback, not to this activity's onResponse.
     */
    private fun updateEmailInfo() {

        showSpinner()
        val email = personalInfoEmail.text.toString()
        updateEmailAddressRequest
                .updateEmail(email)
                .enqueue(updateEmailCallback)
    }

    private fun showSpinner() {
        networkIndicator.visibility = View.VISIBLE
    }

    fun hideSpinner() {
        networkIndicator.visibility = View.INVISIBLE
    }

    /**
     * Every check runs, not just up to the first failure, so each field's error is either set or
     * cleared. Each failing check moves focus, so the last failing field in the order e-mail,
     * first, phone, last keeps it: with an empty e-mail and an empty last name, focus ends on the
     * last name.
     */
    fun validatePersonalInfo(): Boolean {
        // all the fields to be validated one by one
        var returnVal = true
        if (!validatePersonalInfoEmail()) { returnVal = false }
        if (!validatePersonalInfoFirstName()) { returnVal = false }
        if (!validatePhoneNumber()) { returnVal = false }
        if (!validatePersonalInfoLastName()) { returnVal = false }
        return returnVal
    }

    private fun validatePersonalInfoFirstName(): Boolean {
        if (personalInfoFirstName.text.toString().isEmpty()) {
            inputLayoutFirstName.isErrorEnabled = true
            inputLayoutFirstName.error = getString(R.string.personal_info_first_name_invalid_text)
            requestFocus(personalInfoFirstName)
            return false
        } else {
            inputLayoutFirstName.error = null
            inputLayoutFirstName.isErrorEnabled = false
        }
        return true
    }

    private fun validatePersonalInfoLastName(): Boolean {
        if (personalInfoLastName.text.toString().isEmpty()) {
            inputLayoutLastName.isErrorEnabled = true
            inputLayoutLastName.error = getString(R.string.personal_info_last_name_invalid_text)
            requestFocus(personalInfoLastName)
            return false
        } else {
            inputLayoutLastName.error = null
            inputLayoutLastName.isErrorEnabled = false
        }
        return true
    }

    /**
     * Only digits are counted: "(555) 12" becomes "55512", which is 5 digits and gets the length
     * error. At least 10 digits are required.
     */
    private fun validatePhoneNumber(): Boolean {
        val str = personalInfoPhoneNumber.text.toString().replace("[^0-9]".toRegex(), "")
        if (str.isEmpty()) {
            inputLayoutPhone.isErrorEnabled = true
            inputLayoutPhone.error = getString(R.string.personal_info_phone_number_invalid_text)
            requestFocus(personalInfoPhoneNumber)
            return false
        } else if (str.length < 10) {
            inputLayoutPhone.isErrorEnabled = true
            inputLayoutPhone.error = getString(R.string.personal_info_phone_number_length_text)
            requestFocus(personalInfoPhoneNumber)
            return false
        } else {
            inputLayoutPhone.error = null
            inputLayoutPhone.isErrorEnabled = false
        }
        return true
    }

    private fun validatePersonalInfoEmail(): Boolean {
        if (personalInfoEmail.text.toString().isEmpty()) {
            inputLayoutEmail.isErrorEnabled = true
            inputLayoutEmail.error = getString(R.string.create_account_error_invalid_email_text)
            requestFocus(personalInfoEmail)
            return false
        } else {
            inputLayoutEmail.error = null
            inputLayoutEmail.isErrorEnabled = false
        }
        return true
    }

    /**
     * The keyboard is forced visible only when the view actually accepted focus.
     */
    private fun requestFocus(view: View) {
        if (view.requestFocus()) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        }
    }

    /**
     * On success the entered values become the stored ones, so setTextFields shows them next time
     * and personalInfoChanged compares against them.
     */
    override fun onResponse(call: Call<Void>, response: Response<Void>) {
        if (response.isSuccessful) {
            currentUserPrefs.firstName = personalInfoFirstName.text.toString()
            currentUserPrefs.lastName = personalInfoLastName.text.toString()
            currentUserPrefs.phoneNumber = personalInfoPhoneNumber.text.toString()
            isEmailAddressUpdating = false
            hideSpinner()
            finish()
        } else {
            showErrorAlert()
        }
    }

    /**
     * Shared with non-successful responses: both show the server error and close the screen.
     */
    override fun onFailure(call: Call<Void>, throwable: Throwable) {
        showErrorAlert()
    }

    /**
     * Closes the activity even after an error, so the user's edits on this screen are dropped.
     */
    private fun showErrorAlert() {
        showAlert(R.string.sensi_error_server_error_title, R.string.sensi_error_server_error_text)
        hideSpinner()
        isEmailAddressUpdating = false
        finish()
    }

    private fun setListeners() {
        // Only the Done action is handled. The event is consumed (true) only when the e-mail is
        // unchanged; otherwise false lets the default editor handling run too.
        personalInfoPhoneNumber.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(view: TextView?, actionId: Int, keyEvent: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    hideKeyboard()
                    if (validatePersonalInfo()) {
                        // A true result here means the e-mail was changed, which sends the user
                        // through the password confirmation instead of a direct update.
                        if (validateEmailAddress())
                            emailAddressValid()
                        else {
                            if (personalInfoChanged()) updatePersonalInfo()
                            return true
                        }
                    }
                }
                return false
            }
        })

        changePasswordTextView.setOnClickListener {
            val intent = Intent(applicationContext, ChangePasswordActivity::class.java)
            startActivity(intent)
        }
    }

    private fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
    }

    /**
     * The password dialog's OK button starts disabled; the text watcher added below enables it
     * once the input is long enough.
     */
    private fun showDialog() {
        val Inflaterview = LayoutInflater.from(this).inflate(R.layout.view_input_dialog, null)
        showAlert(getString(R.string.alert_title_password), getString(R.string.alert_title_password_definition),
                getString(R.string.ok_label), getString(R.string.cancel_label), positiveListener(), object : DialogInterface.OnClickListener {
            override fun onClick(DialogInt: DialogInterface, i: Int) {
                releaseAlertDialog()
            }
        }, Inflaterview)
        createListnerForEditTextDialog(Inflaterview)
        val positive_button = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
        positive_button.isEnabled = false
    }

    private fun createListnerForEditTextDialog(alertView: View) {
        alertViewPasswordField = alertView.findViewById<View>(R.id.personal_info_Password) as EditText
        alertViewPasswordField?.addTextChangedListener(object : TextWatcher {
            // The button state follows the length on every change: 7 characters keep OK disabled,
            // 8 or more enable it.
            override fun afterTextChanged(s: Editable) {
                password = alertViewPasswordField?.text.toString()
                val positive_button = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                if (s.toString().length >= 8) {
                    positive_button.isEnabled = true
                } else {
                    positive_button.isEnabled = false
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        })
    }

    /**
     * Both conditions must hold: the e-mail must have a valid format, and the typed password must
     * equal the one held in auth storage.
     */
    private fun isValidEmailAndPassword(email: String, password: String): Boolean {
        return ValidationUtil.isValidEmail(email)
                && authStorage.password == password
    }

    private fun updateEmailAndPersonInfo() {
        // The dialog is released before checking, so it closes whether or not the check passes.
        releaseAlertDialog()
        val email = personalInfoEmail.text.toString()
        if (isValidEmailAndPassword(email, password)) {
            updateEmailInfo()
        } else {
            showAlert(R.string.change_account_error_invalid_email_or_password_title, R.string.change_account_error_invalid_email_or_password_text)
        }
    }

    /**
     * Includes the e-mail comparison, so an e-mail change alone counts as a change. After
     * updateEmailCallback saves the new username, that part becomes false and only name or phone
     * differences remain.
     */
    private fun personalInfoChanged(): Boolean {
        return currentUserPrefs.firstName != personalInfoFirstName.text.toString() ||
                currentUserPrefs.phoneNumber != personalInfoPhoneNumber.text.toString() ||
                currentUserPrefs.lastName != personalInfoLastName.text.toString() ||
                validateEmailAddress()
    }


    /**
     * The !! throws if the application has no login manager. Both outcome streams are subscribed
     * into compositeDisposable, and whichever handler runs first clears both.
     */
    private fun login() {
        val loginManager = SensiApplication.getApplicationInstance().loginManager!!
        loginManager.login(personalInfoEmail.text.toString(), password)
        compositeDisposable.add(loginManager.loginSuccessObservable().subscribe { loginSuccessEvent -> onLoginSuccess(loginSuccessEvent) })
        compositeDisposable.add(loginManager.loginFailureObservable().subscribe { loginErrorEvent -> onLoginError(loginErrorEvent) })
    }

    /**
     * Clearing disposes both subscriptions so that no later success event is handled. The e-mail
     * change has already been saved at this point; only the name/phone update is skipped.
     */
    private fun onLoginError(loginFailureEvent: LoginFailureEvent) {
        compositeDisposable.clear()
        showAlert(R.string.sensi_error_server_error_title, R.string.sensi_error_server_error_text)
        hideSpinner()

        finish()
    }

    private fun onLoginSuccess(loginSuccessEvent: LoginSuccessEvent) {
        // Because the username was updated before login, the check below triggers the name/phone
        // update only for name or phone differences; if there are none, the screen simply closes.
        compositeDisposable.clear()
        //Updating the user set data
        if (personalInfoChanged()) {
            updatePersonalInfo()
        } else {
            hideSpinner()
            finish()
        }
    }

    /**
     * Runs when OK in the password dialog is pressed, starting the credential check and the e-mail
     * update.
     */
    fun positiveListener(): DialogInterface.OnClickListener {
        return object : DialogInterface.OnClickListener {
            override fun onClick(DialogInt: DialogInterface, i: Int) {
                updateEmailAndPersonInfo()
            }

        }
    }

    /**
     * An invalid e-mail format shows the error alert, and no request or dialog follows.
     */
    private fun emailAddressValid() {
        if (ValidationUtil.isValidEmail(personalInfoEmail.text.toString())) {
            showDialog()
        } else {
            showAlert(R.string.change_account_error_invalid_email_or_password_title, R.string.change_account_error_invalid_email_or_password_text)
        }
    }

    /**
     * With valid fields and no changes at all, the screen closes without any network call.
     */
    private fun verifyandUpdateIfPersonalInfoChanged() {
        if (validatePersonalInfo()) {
            if (validateEmailAddress())
                emailAddressValid()
            else
                if (personalInfoChanged())
                    updatePersonalInfo()
                else
                    finish()
        }
    }

    // true when the entered e-mail differs from the stored username
    private fun validateEmailAddress(): Boolean {
        return authStorage.username != personalInfoEmail.text.toString()
    }

    /**
     * super.onBackPressed is never called, so the screen closes only through finish(). When
     * validation fails, the dialog's positive button closes without saving, and the call below
     * does nothing because validation fails again.
     */
    override fun onBackPressed() {
        if (!validatePersonalInfo()) {
            val builder = AlertDialog.Builder(this)
            builder.setTitle(R.string.personal_info_dialog_title)
            builder.setMessage(R.string.personal_info_dialog_message)
            builder.setPositiveButton(R.string.personal_info_dialog_positive_button,
                    object : DialogInterface.OnClickListener {
                        override fun onClick(p0: DialogInterface, p1: Int) {
                            finish()
                        }
                    })
            builder.setNegativeButton(R.string.personal_info_dialog_negative_button,
                    object : DialogInterface.OnClickListener {
                        override fun onClick(p0: DialogInterface, p1: Int) {
                        }
                    })
            builder.show()
        }
        verifyandUpdateIfPersonalInfoChanged()
    }

    /**
     * Disposes any pending login subscriptions, so their events are not delivered after the
     * activity is destroyed.
     */
    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }

    /**
     * Supplies the layout that the base NavigationActivity uses for this screen's content.
     */
    override fun getContentResourceId(): Int {
        return R.layout.activity_personal_info
    }
}
