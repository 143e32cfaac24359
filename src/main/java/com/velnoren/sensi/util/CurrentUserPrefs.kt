/*
 * Persists the current user's profile fields, opt-in flags and app metadata in a key-value
 * Storage, and exposes the user id and contractor state as Rx streams. The user id also serves as
 * a storage key. Under that key it holds the contractor record as JSON, an empty placeholder once
 * contractor mode is enabled, or nothing. Setting userId, enabling or disabling contractor mode
 * and registering a contractor can each change that record. Each of them pushes a freshly read
 * RegisteredContractor into contractorSubject, so each must write storage before that re-read.
 */
package com.velnoren.sensi.util

import android.os.Build
import com.common.Storage
import com.velnoren.sensi.api.contractor.Contractor
import com.velnoren.sensi.contractor.RegisteredContractor
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import kotlinx.serialization.json.Json
import timber.log.Timber

class CurrentUserPrefs(private val storage: Storage, private val scheduler: Scheduler = Schedulers.io()) : ContractorMode, AccountInfoPrefs {
    private val json = Json { useArrayPolymorphism = true }
    /**
     * Seeded with the stored user id at construction; later values arrive only through the userId
     * setter.
     */
    private val userIdSubject = BehaviorSubject.createDefault(userId)
    private val contractorModeSubject = BehaviorSubject.createDefault(false)
    private val contractorSubject: BehaviorSubject<RegisteredContractor> = BehaviorSubject.createDefault(getRegisteredContractor())
    /**
     * Emits whenever either subject changes, and only once both hold a value, which their defaults
     * supply at once. Mode counts only for a non-blank user: user "" with flag true yields false.
     */
    private val contractorModeObservable: Observable<Boolean> =
        Observable.combineLatest(
            userIdSubject.subscribeOn(scheduler),
            contractorModeSubject.subscribeOn(scheduler),
            BiFunction<String, Boolean, Boolean> { userId, contractorMode ->
                contractorMode && userId.isNotBlank()
            }
        )

    override fun isContractorModeEnabled(): Observable<Boolean> = contractorModeObservable

    /**
     * True only when a non-blank record is stored under the user id, so the empty placeholder
     * written when contractor mode is enabled does not count.
     */
    override fun isContractorRegistered(): Boolean {
        return storage.getStringValue(userId).isNotBlank()
    }

    override var firstName: String?
        get() = storage.getStringValue(FIRST_NAME_KEY)
        set(value) {
            storage.storeStringValue(FIRST_NAME_KEY, value)
        }

    override var lastName: String?
        get() = storage.getStringValue(LAST_NAME_KEY)
        set(value) {
            storage.storeStringValue(LAST_NAME_KEY, value)
        }

    override var phoneNumber: String?
        get() = storage.getStringValue(PHONE_NUMBER_KEY)
        set(value) {
            storage.storeStringValue(PHONE_NUMBER_KEY, value)
        }

    /**
     * Does nothing for a blank user id, so neither the flag nor the contractor is emitted then.
     */
    override fun enableContractorModeForCurrentUser() {
        if (userId.isNotBlank()) {
            // Stores an empty placeholder under the user-id key, which registerContractor
            // requires, unless a record is already stored; the emitted flag is true if the key is present.
            contractorModeSubject.onNext(storage.containsKey(userId) || storage.storeStringValue(userId, ""))
            contractorSubject.onNext(getRegisteredContractor())
        }
    }

    /**
     * Removing the key means registerContractor returns false until contractor mode is enabled
     * again.
     */
    override fun disableContractorModeForCurrentUser() {
        storage.deleteValue(userId)
        contractorModeSubject.onNext(false)
        contractorSubject.onNext(getRegisteredContractor())
    }

    /**
     * Returns false without writing or emitting unless the user-id key already exists, which
     * enabling contractor mode ensures. Otherwise it emits the re-read contractor and returns the
     * result of the storage write.
     */
    override fun registerContractor(contractor: Contractor): Boolean {
        // Reads the stored id once, so the presence check and the write use the same key.
        val userId = userId
        if (!storage.containsKey(userId)) return false
        val registeredContractor: String = json.encodeToString(Contractor.serializer(), contractor)
        val result = storage.storeStringValue(userId, registeredContractor)
        contractorSubject.onNext(getRegisteredContractor())
        return result
    }

    /**
     * distinctUntilChanged drops a re-read that equals the previous emission, so subscribers see a
     * new value only when the contractor actually differs.
     */
    override fun getCurrentContractorObservable(): Observable<RegisteredContractor> = contractorSubject.subscribeOn(scheduler).distinctUntilChanged()

    /**
     * A blank or missing record yields a RegisteredContractor wrapping null. A stored value that
     * fails to decode is logged and also yields null, since kotlinx serialization errors extend
     * IllegalArgumentException.
     */
    fun getRegisteredContractor(): RegisteredContractor {
        return RegisteredContractor(storage.getStringValue(userId).takeIf { it.isNotBlank() }?.let {
            val contractor = try {
                Json.decodeFromString(Contractor.serializer(), it)
            } catch (e: IllegalArgumentException) {
                Timber.e(e, "CurrentUserPrefs.registeredContractor: $userId:$it")
                null
            }
            contractor ?: run {
                Timber.e("CurrentUserPrefs.registeredContractor: userId is null")
                null
            }
        })
    }

    var alertOptIn: Boolean
        get() = storage.getBooleanValue(ALERT_OPT_KEY)
        set(isOptIn) {
            storage.storeBooleanValue(ALERT_OPT_KEY, isOptIn)
        }

    var offersOptIn: Boolean
        get() = storage.getBooleanValue(OFFERS_OPT_KEY)
        set(isOptIn) {
            storage.storeBooleanValue(OFFERS_OPT_KEY, isOptIn)
        }

    var serviceReminderPushNotification: Boolean
        get() = storage.getBooleanValue(SERVICE_REMINDER_PUSH_NOTIFICATION)
        set(isOptIn) {
            storage.storeBooleanValue(SERVICE_REMINDER_PUSH_NOTIFICATION, isOptIn)
        }

    var serviceReminderEmail: Boolean
        get() = storage.getBooleanValue(SERVICE_REMINDER_EMAIL)
        set(isOptIn) {
            storage.storeBooleanValue(SERVICE_REMINDER_EMAIL, isOptIn)
        }

    /**
     * Each read comes straight from storage; only the setter feeds userIdSubject.
     */
    var userId: String
        get() = storage.getStringValue(USER_ID_KEY)
        set(value) {
            // Storing first matters, because getRegisteredContractor re-reads storage under the
            // new id.
            storage.storeStringValue(USER_ID_KEY, value)
            userIdSubject.onNext(value)
            contractorSubject.onNext(getRegisteredContractor())
        }

    val deviceId: String
        get() = storage.getStringValue(DEVICE_ID_KEY)

    /**
     * Defaults to true when nothing is stored.
     */
    var spotlightOffers: Boolean
        get() = storage.getBooleanValue(SPOTLIGHT_OFFER_KEY, true)
        set(value) {
            storage.storeBooleanValue(SPOTLIGHT_OFFER_KEY, value)
        }

    var spotlightEnergyCards: Boolean
        get() = storage.getBooleanValue(SPOTLIGHT_ENERGY_CARDS_KEY, true)
        set(value) {
            storage.storeBooleanValue(SPOTLIGHT_ENERGY_CARDS_KEY, value)
        }

    var lastInstalledVersion: String
        get() = when {
            storage.getStringValue(KEY_LAST_VERSION).isNotEmpty() -> storage.getStringValue(KEY_LAST_VERSION)
            storage.storeStringValue(KEY_LAST_VERSION, "9.7.1") -> storage.getStringValue(KEY_LAST_VERSION)
            else -> "9.7.1"
        }
        set(value) {
            storage.storeStringValue(KEY_LAST_VERSION, value)
        }

    var lastOsVersion: Int
        get() = when {
            storage.getIntegerValue(KEY_LAST_OS_VERSION, 0) != 0 -> storage.getIntegerValue(KEY_LAST_OS_VERSION)
            storage.storeIntegerValue(KEY_LAST_OS_VERSION, Build.VERSION.SDK_INT) -> storage.getIntegerValue(KEY_LAST_OS_VERSION)
            else -> Build.VERSION.SDK_INT
        }
        set(value) {
            storage.storeIntegerValue(KEY_LAST_OS_VERSION, value)
        }

    var featureAnnouncementVersion: String?
        get() = storage.getStringValue(FEATURE_VERSION_KEY)
        set(value) {
            storage.storeStringValue(FEATURE_VERSION_KEY, value)
        }

    var pushToken: String
        get() = storage.getStringValue(KEY_PUSH_TOKEN)
        set(value) {
            storage.storeStringValue(KEY_PUSH_TOKEN, value)
        }

    companion object {
        private const val USER_ID_KEY = "user_id"
        private const val ALERT_OPT_KEY = "alert_opt_in_key"
        private const val FIRST_NAME_KEY = "fist_name_key"
        private const val LAST_NAME_KEY = "last_name_key"
        private const val PHONE_NUMBER_KEY = "phone_number_key"
        private const val OFFERS_OPT_KEY = "offers_opt_in_key"
        private const val SERVICE_REMINDER_PUSH_NOTIFICATION = "SERVICE_REMINDER_PUSH_NOTIFICATION"
        private const val SERVICE_REMINDER_EMAIL = "SERVICE_REMINDER_EMAIL"
        private const val DEVICE_ID_KEY = "device_id"
        private const val KEY_PUSH_TOKEN = "PUSH_TOKEN_KEY"
        private const val KEY_LAST_VERSION = "LAST_INSTALLED_VERSION"
        private const val KEY_LAST_OS_VERSION = "LAST_OS_VERSION"
        const val SPOTLIGHT_OFFER_KEY = "spotlight_offers_cards"
        const val SPOTLIGHT_ENERGY_CARDS_KEY = "spotlight_energy_cards"
        const val FEATURE_VERSION_KEY = "FEATURE_VERSION_KEY"
    }
}
