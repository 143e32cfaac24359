/*
 * Holds the registration form as mutable properties that a caller fills in, checks them field by
 * field, and submits them to AccountService as an Account. Outcomes reach the caller through the
 * two listener interfaces, with errors sent as a pair of title and message string resources. The
 * expected order is to set the fields, call isValidRegistration, then set the opt-in flags and
 * call makeRegisterCall.
 */
package com.velnoren.sensi.register

import androidx.annotation.StringRes

import com.velnoren.sensi.R
import com.velnoren.sensi.api.accounts.Account
import com.velnoren.sensi.api.accounts.AccountService
import com.velnoren.sensi.util.ValidationUtil
import com.velnoren.sensi.util.observables.onMainThread
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import timber.log.Timber
import unnamed.RegisterResponseHandler

/**
 * The request is subscribed on the computation scheduler unless a different scheduler is passed
 * in.
 */
class RegisterModel constructor(private val accountService: AccountService,
                                private val scheduler: Scheduler = Schedulers.computation()) {

    var alertOptIn = false
    var offersOptIn = false
    var acceptEula = false
    @JvmField
    var onRegisterSuccessListener : OnRegisterSuccessListener? = null
    var onRegisterErrorListener : OnRegisterErrorListener? = null
    var firstName = ""
    var lastName = ""
    var phoneNumber = ""
    var email = ""
    var password = ""
    var emailConfirmation = ""
    var passwordConfirmation = ""

    private val disposables = CompositeDisposable()
    private val phoneNumberUtil = PhoneNumberUtil.getInstance()

    // Errors that are shown to the user during registration.
    enum class ValidationError {
        MISSING_FIRST_NAME,
        MISSING_LAST_NAME,
        MISSING_PHONE_NUMBER,
        MISSING_EMAIL,
        MISMATCHED_EMAIL,
        MISSING_PASSWORD,
        MISMATCHED_PASSWORD,
        INVALID_PHONE_NUMBER,
        INVALID_PASSWORD,
        INVALID_EMAIL,
        SERVER_ERROR,
        USERNAME_TAKEN
    }

    interface OnRegisterSuccessListener {
        fun onRegisterSuccess()
    }

    interface OnRegisterErrorListener {
        fun onRegisterError(@StringRes title: Int, @StringRes message: Int)
    }

    /**
     * Several errors share a title: MISSING_EMAIL and MISMATCHED_EMAIL both use the
     * invalid-username title, for example. The when covers every constant, so adding a constant
     * requires a branch here. Nothing is shown if no error listener is set.
     */
    fun showValidationError(error: ValidationError) {
        val strRef = when (error) {
            ValidationError.MISSING_FIRST_NAME -> Pair(R.string.change_account_error_invalid_first_name_title, R.string.change_account_error_invalid_first_name_text)
            ValidationError.MISSING_LAST_NAME -> Pair(R.string.change_account_error_invalid_last_name_title, R.string.change_account_error_invalid_last_name_text)
            ValidationError.MISSING_PHONE_NUMBER -> Pair(R.string.change_account_error_missing_phone_number_title, R.string.change_account_error_missing_phone_number_text)
            ValidationError.INVALID_EMAIL -> Pair(R.string.create_account_error_invalid_email_title, R.string.create_account_error_invalid_email_text)
            ValidationError.MISSING_EMAIL -> Pair(R.string.create_account_error_invalid_username_title, R.string.create_account_error_missing_username_text)
            ValidationError.MISMATCHED_EMAIL -> Pair(R.string.create_account_error_invalid_username_title, R.string.create_account_error_mismatched_usernames_text)
            ValidationError.MISSING_PASSWORD -> Pair(R.string.create_account_error_invalid_password_title, R.string.create_account_error_missing_password_text)
            ValidationError.MISMATCHED_PASSWORD -> Pair(R.string.create_account_error_invalid_password_title, R.string.create_account_error_mismatched_passwords_text)
            ValidationError.INVALID_PHONE_NUMBER -> Pair(R.string.create_account_error_invalid_phone_number_title, R.string.create_account_error_invalid_phone_number_text)
            ValidationError.INVALID_PASSWORD -> Pair(R.string.create_account_error_invalid_password_title, R.string.create_account_error_password_too_short_text)
            ValidationError.USERNAME_TAKEN -> Pair(R.string.create_account_error_username_taken_title, R.string.create_account_error_username_taken_text)
            ValidationError.SERVER_ERROR -> Pair(R.string.sensi_error_server_error_title, R.string.sensi_error_server_error_check_internet_text)
        }
        onRegisterErrorListener?.onRegisterError(strRef.first, strRef.second)
    }

    fun isValidRegistration(): Boolean {
        // The && chain short-circuits in the order first name, last name, phone, email, password.
        // For an empty first name and a bad email, only MISSING_FIRST_NAME is reported.
        return validateFirstName() && validateLastName() && validatePhoneNumber() && validateEmail() && validatePassword()
    }

    fun makeRegisterCall() {
        // Built from the current field values, so it must be called after the caller has copied
        // the form and the flags in. The two confirmation fields are not sent.
        val account = Account(
            email,
            password,
            firstName,
            lastName,
            phoneNumber,
            alertOptIn,
            offersOptIn,
            acceptEula
        )

        val createAccountCall = accountService.createAccount(account)
            .subscribeOn(scheduler)

        // doFinally clears the composite after either callback has run, so only one creation call
        // is tracked at a time.
        // The answer's code decides: 2xx is success, 409 a taken email, any other a server error.
        val sub = createAccountCall.onMainThread().doFinally { disposables.clear() }.subscribe({ response -> RegisterResponseHandler(this, 0).invoke(response) }, { err -> onError(err) })

        disposables.addAll(sub)
    }

    /**
     * Any error from the stream, such as a network failure, is logged and shown as the server
     * error.
     */
    private fun onError(throwable: Throwable) {
        Timber.w(throwable, "RegisterModel: error in account creation");
        showValidationError(ValidationError.SERVER_ERROR)
    }

    fun validateEmail() : Boolean {
        if (email.isEmpty()) {
            showValidationError(ValidationError.MISSING_EMAIL)
            return false
        }

        if (email != emailConfirmation) {
            showValidationError(ValidationError.MISMATCHED_EMAIL)
            return false
        }

        if (!ValidationUtil.isValidEmail(email)) {
            showValidationError(ValidationError.INVALID_EMAIL)
            return false
        }

        return true
    }

    fun validateFirstName() : Boolean {
        if (firstName.isEmpty()) {
            showValidationError(ValidationError.MISSING_FIRST_NAME)
            return false
        }

        return true
    }

    fun validateLastName() : Boolean {
        if (lastName.isEmpty()) {
            showValidationError(ValidationError.MISSING_LAST_NAME)
            return false
        }

        return true
    }

    fun validatePassword() : Boolean {
        if (password.isEmpty()) {
            showValidationError(ValidationError.MISSING_PASSWORD)
            return false
        }

        if (password != passwordConfirmation) {
            showValidationError(ValidationError.MISMATCHED_PASSWORD)
            return false
        }

        // A password that fails this check is shown with the password-too-short message.
        if (!ValidationUtil.isValidPassword(password)) {
            showValidationError(ValidationError.INVALID_PASSWORD)
            return false
        }

        return true
    }

    fun validatePhoneNumber() : Boolean {
        // The default region "US" lets a number typed without a country code parse as a US number.
        // An empty or unparseable string throws and is reported as MISSING_PHONE_NUMBER, not as
        // INVALID_PHONE_NUMBER.
        val parsedNumber = try {
            phoneNumberUtil.parse(phoneNumber, "US")
        }
        catch (e: NumberParseException) {
            Timber.d("RegisterModel: error parsing phone number: $e")
            showValidationError(ValidationError.MISSING_PHONE_NUMBER)
            return false
        }

        // A number can parse and still fail here, for example when it has the wrong length for its
        // region, and that case is reported as INVALID_PHONE_NUMBER.
        if (!phoneNumberUtil.isValidNumber(parsedNumber)) {
            showValidationError(ValidationError.INVALID_PHONE_NUMBER)
            return false
        }

        return true
    }
}
