/*
 * Backs the account information screen. It loads the saved names and phone number from
 * preferences, pushes screen states through a BehaviorSubject that the fragment observes, and
 * sends edits to the account service. Name and phone edits are checked locally and sent together
 * as one personal info request. They reach accountInfo, preferences and the stream only after the
 * server succeeds. An email change takes two calls in order: updateEmail stores the address and
 * asks for a password, then validatePassword verifies it, updates the email, refreshes login and
 * saves the new username.
 */
package com.velnoren.sensi.accountinformation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.common.IAnalyticsWrapper
import com.common.Storage
import com.velnoren.sensi.R
import com.velnoren.sensi.SensiApplication
import com.velnoren.sensi.api.accounts.IAccountService
import com.velnoren.sensi.api.accounts.PersonalInfo
import com.velnoren.sensi.login.LoginFailureEvent
import com.velnoren.sensi.login.LoginModelInterface
import com.velnoren.sensi.login.LoginSuccessEvent
import com.velnoren.sensi.storage.IAuthStorage
import com.velnoren.sensi.util.AccountInfoPrefs
import com.velnoren.sensi.util.ValidationUtil
import com.velnoren.shared.modules.VerifyPasswordModule
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import timber.log.Timber

class AccountInfoFragmentViewModel(
    private val authStorage: IAuthStorage = SensiApplication.instance(),
    private val accountInfoPrefs: AccountInfoPrefs = SensiApplication.instance(),
    private val accountService: IAccountService = SensiApplication.instance(),
    private val analyticsWrapper: IAnalyticsWrapper = SensiApplication.instance(),
    private val storage: Storage = SensiApplication.instance(),
    private val verifyPasswordModule: VerifyPasswordModule = SensiApplication.instance(),
    private val loginModel: LoginModelInterface = SensiApplication.instance(),
    private val scheduler: Scheduler = Schedulers.computation()
) : ViewModel() {
    // This fragment starts with default view data, and the
    // screen may change based on the user's inputs, so we
    // need to maintain a subject as a single source of truth
    // to which we emit events.
    private var pendingEmail: String? = null
    private val disposables = CompositeDisposable()
    /**
     * Confirmed account state. It starts with empty fields except the stored username, and init
     * fills in any non-empty saved preferences.
     */
    private var accountInfo = AccountInfo("", "", authStorage.getUsername(), "")
    /**
     * The latest names and phone sent to the server, so a later request carries them too.
     */
    private var requestedInfo: AccountInfo? = null
    /**
     * Replays the latest state to each new subscriber, so a recreated fragment gets the current
     * screen state at once.
     */
    private val stateSubject = BehaviorSubject.create<AccountInfoViewData>()
    private val phoneNumberUtil = PhoneNumberUtil.getInstance()

    private val infoObservable: Observable<AccountInfoViewData>

    init {
        infoObservable = stateSubject.subscribeOn(scheduler)
        // A saved field that is null or empty stays blank and is reported to analytics with its
        // missing value instead.
        accountInfoPrefs.firstName?.takeIf { it.isNotEmpty() }?.let { firstName ->
            accountInfo = accountInfo.copy(firstName = firstName)
        } ?: run { trackEvent("first_name" to accountInfoPrefs.firstName) }
        accountInfoPrefs.lastName?.takeIf { it.isNotEmpty() }?.let { lastName ->
            accountInfo = accountInfo.copy(lastName = lastName)
        } ?: run { trackEvent("last_name" to accountInfoPrefs.lastName) }
        accountInfoPrefs.phoneNumber?.takeIf { it.isNotEmpty() }?.let { phoneNumber ->
            accountInfo = accountInfo.copy(phoneNumber = phoneNumber)
        } ?: run { trackEvent("phone_number" to accountInfoPrefs.phoneNumber) }
        // Seeds the subject so the first subscriber sees the loaded data.
        stateSubject.onNext(accountInfo)
    }


    fun getAccountInfoObservable(): Observable<AccountInfoViewData> {
        return infoObservable
    }

    /**
     * Every event goes under the AccountInfo name with the given field and the current username.
     */
    private fun trackEvent(pair: Pair<String, String?>) {
        val eventMap = mapOf(pair, "username" to authStorage.getUsername())
        analyticsWrapper.addEvent("AccountInfo", eventMap)
    }

    fun showServerError() {
        stateSubject.onNext(
            InvalidDataEntry(
                R.string.sensi_error_server_error_title, R.string.sensi_error_server_error_text
            )
        )
    }

    override fun onCleared() {
        // Disposes in-flight update and email requests so their callbacks do not run after the
        // ViewModel is cleared.
        disposables.clear()
        super.onCleared()
    }

    /**
     * An unchanged email re-emits the current state. A valid new one is held in pendingEmail until
     * validatePassword is called, and RequestPassword tells the screen to ask for the password.
     */
    fun updateEmail(email: String) {
        stateSubject.onNext(if (email == accountInfo.email) {
            accountInfo
        } else if (email.isBlank()) {
            InvalidDataEntry(message = R.string.create_account_error_invalid_email_text)
        } else if (ValidationUtil.isValidEmail(email)) {
                pendingEmail = email
                RequestPassword()
        } else {
            InvalidDataEntry(message = R.string.change_account_error_invalid_email_or_password_text)
        })
    }

    /**
     * Unchanged input re-emits the current state, blank input emits an error, and anything else is
     * sent to the server.
     */
    fun updateFirstName(firstName: String) {
        firstName.takeIf {
            it != accountInfo.firstName
        }?.let {
            it.takeIf { name -> name.isNotBlank() }?.let { name ->
            val sent = (requestedInfo ?: accountInfo).copy(firstName = name)
            requestedInfo = sent
            disposables.addAll(
                accountService.updatePersonalInfo(PersonalInfo(name, sent.lastName, sent.phoneNumber)).subscribeOn(scheduler).subscribe({ viewModelScope.launch {
                    accountInfo = accountInfo.copy(firstName = name)
                    accountInfoPrefs.firstName = name
                    stateSubject.onNext(accountInfo)
                    trackEvent("first_name" to name)
                } }, { viewModelScope.launch { requestedInfo = null; showServerError() } })
            )
        } ?: stateSubject.onNext(InvalidDataEntry(message = R.string.personal_info_first_name_invalid_text))
        } ?: stateSubject.onNext(accountInfo)
    }

    /**
     * Same flow as updateFirstName, changing the last name instead.
     */
    fun updateLastName(lastName: String) {
        lastName.takeIf {
            it != accountInfo.lastName
        }?.let {
            it.takeIf{ name -> name.isNotBlank() }?.let { name ->
            val sent = (requestedInfo ?: accountInfo).copy(lastName = name)
            requestedInfo = sent
            disposables.addAll(
                accountService.updatePersonalInfo(PersonalInfo(sent.firstName, name, sent.phoneNumber)).subscribeOn(scheduler).subscribe({ viewModelScope.launch {
                    accountInfo = accountInfo.copy(lastName = name)
                    accountInfoPrefs.lastName = name
                    stateSubject.onNext(accountInfo)
                    trackEvent("last_name" to name)
                } }, { viewModelScope.launch { requestedInfo = null; showServerError() } })
            )
        } ?: stateSubject.onNext(InvalidDataEntry(message = R.string.personal_info_last_name_invalid_text))
        } ?: stateSubject.onNext(accountInfo)
    }

    /**
     * Like the name updates, but the number must also pass validatePhoneNumber, and any failure
     * emits the phone length message.
     */
    fun updatePhoneNumber(phoneNumber: String) {
        phoneNumber.takeIf {
            it != accountInfo.phoneNumber
        }?.let {
            it.takeIf { number -> (number.isNotBlank() && validatePhoneNumber(number)) }?.let { number ->
                val sent = (requestedInfo ?: accountInfo).copy(phoneNumber = number)
                requestedInfo = sent
                disposables.addAll(
                    accountService.updatePersonalInfo(PersonalInfo(sent.firstName, sent.lastName, number)).subscribeOn(scheduler).subscribe({ viewModelScope.launch {
                        accountInfo = accountInfo.copy(phoneNumber = number)
                        accountInfoPrefs.phoneNumber = number
                        stateSubject.onNext(accountInfo)
                        trackEvent("phone_number" to number)
                    } }, { viewModelScope.launch { requestedInfo = null; showServerError() } })
                )
        } ?: stateSubject.onNext(InvalidDataEntry(message = R.string.personal_info_phone_number_length_text))
        } ?: stateSubject.onNext(accountInfo)
    }

    /**
     * Second step of an email change, run after updateEmail set pendingEmail. A blank password, a
     * failed check or no pending email each emit the same invalid email or password error.
     */
    fun validatePassword(password: String) {
        password.takeIf {
            it.isNotBlank()
        }?.let {
            viewModelScope.launch {
                // verifyPassword is called inside a coroutine, and only a true success flag moves
                // on.
                verifyPasswordModule.verifyPasswordApi.verifyPassword(password).success.takeIf {
                        result -> result }?.let {
                    pendingEmail?.let { newEmail ->
                        disposables.addAll(
                            accountService.updateEmail(newEmail).delay(3, TimeUnit.SECONDS, scheduler).flatMap {
                                // A failed update shows an error and switches to Single.never, so
                                // neither subscriber callback fires for it.
                                if (it.isSuccessful) loginModel.refresh() else {
                                    viewModelScope.launch { showServerError() }
                                    Single.never()
                                }
                            }.subscribeOn(scheduler).subscribe({ viewModelScope.launch {
                                when (it) {
                                    is LoginSuccessEvent -> {
                                        // The verify-password API gets the access token now in
                                        // storage, so later checks use the refreshed login.
                                        verifyPasswordModule.verifyPasswordApi.setBearerToken(storage.getStringValue(Storage.ACCESS_TOKEN_KEY))
                                        accountInfo = accountInfo.copy(email = newEmail)
                                        // The new email is saved as the username, keeping
                                        // authStorage in step with the login.
                                        authStorage.saveUsername(accountInfo.email)
                                        pendingEmail = null
                                        stateSubject.onNext(accountInfo)
                                    }
                                    is LoginFailureEvent -> showServerError()
                                }
                            } }, {
                                // Errors from the update, the delay or the refresh are logged and
                                // shown as a server error.
                                Timber.e(it, "AccountInfoFragmentViewModel.validatePassword")
                                viewModelScope.launch { showServerError() }
                            })
                        )
                    } ?: stateSubject.onNext(InvalidDataEntry(message = R.string.change_account_error_invalid_email_or_password_text))
                } ?: stateSubject.onNext(InvalidDataEntry(message = R.string.change_account_error_invalid_email_or_password_text))
            }
        } ?: stateSubject.onNext(InvalidDataEntry(message = R.string.change_account_error_invalid_email_or_password_text))
    }

    fun validatePhoneNumber(phoneNumber: String) =
        try {
            // Numbers without a country code are parsed as US numbers, and the result must be a
            // valid number, not just parseable.
            phoneNumberUtil.isValidNumber(phoneNumberUtil.parse(phoneNumber, "US"))
        } catch (e: NumberParseException) {
            Timber.d("AccountInfo: error parsing phone number: $e")
            false
        }
}
