/*
 * Supplies reminder type names as a stream that starts from a built-in default list and is
 * replaced by the list fetched from the configuration endpoint. Each read of reminderTypes starts
 * a new fetch. Its result, or the default list on error, is pushed into one shared
 * BehaviorSubject. Subscribers get the latest value at once and after that only changes.
 */
package com.velnoren.sensi.servicereminders

import com.velnoren.sensi.SensiApplication
import com.velnoren.sensi.api.configuration.ConfigServiceEndpoint
import com.velnoren.sensi.api.configuration.ReminderTypes
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import org.kodein.di.instance
import unnamed.directDI

class ConfigurationRepository(
    private val scheduler: Scheduler = Schedulers.io(),
    private val configServiceEndpoint: ConfigServiceEndpoint = SensiApplication.directDI().instance()
) {

    private val defaultReminderTypes = lazy {
        ReminderTypes(listOf("HVAC Maintenance", "Air Filter", "UV Bulb", "Humidifier Pad", "Other"))
    }

    /**
     * The subject is seeded with the defaults, so a subscriber gets a value before any fetch has
     * finished.
     */
    private val reminderTypesSubject = BehaviorSubject.createDefault(defaultReminderTypes.value)

    val reminderTypes: Observable<ReminderTypes>
        get() {
            // Disposes the one-shot configuration request once it has finished
            var disposable: Disposable? = null
            disposable = configServiceEndpoint.getConfiguration()
                .subscribeOn(scheduler)
                .doFinally { disposable?.dispose() }
                .map { it.reminderTypes }
                .onErrorReturn { defaultReminderTypes.value }
                .subscribe(reminderTypesSubject::onNext) { }

            // The scan keeps only the newest value. distinctUntilChanged then drops a list that
            // equals the one just emitted, for example a failed fetch that falls back to the
            // defaults already shown.
            return reminderTypesSubject
                .subscribeOn(scheduler)
                .scan { _: ReminderTypes?, newReminderTypes: ReminderTypes -> newReminderTypes }
                .distinctUntilChanged()
        }
}
