/*
 * Keeps one BehaviorSubject of reminders per device id and feeds it from the reminder service.
 * serviceReminders creates the subject if needed, starts a new fetch on every call and returns the
 * subject, so callers get the last list at once and later lists as fetches finish. Create, update
 * and delete send their request and, once it succeeds, call serviceReminders again so existing
 * subscribers receive the changed list.
 */
package com.velnoren.sensi.servicereminders

import com.velnoren.sensi.SensiApplication
import com.velnoren.sensi.api.servicereminders.PostServiceReminder
import com.velnoren.sensi.api.servicereminders.ServiceReminder
import com.velnoren.sensi.api.servicereminders.ServiceReminderService
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import org.kodein.di.instance
import unnamed.ApplicationDi

/**
 * The default reminderService is resolved from the application's DI container. The cache map is
 * reached from several threads and is read or changed only inside synchronized(cache).
 */
class ServiceRemindersRepository(
    private val scheduler: Scheduler = Schedulers.io(),
    private val reminderService: ServiceReminderService = ApplicationDi.direct(SensiApplication).instance(),
    private val cache: MutableMap<String, BehaviorSubject<List<ServiceReminder>>> = mutableMapOf()

) : ServiceReminderRepos, ServiceReminderFormRepos, ServiceReminderUpdateRepos {

    /**
     * defer holds back the refetch until the create request has completed; without it,
     * serviceReminders would run while the chain is built, before the request is sent. The
     * returned observable is dropped because the subject delivers the list.
     */
    override fun createServiceReminder(
        icdId: String,
        serviceReminder: PostServiceReminder
    ): Completable =
        reminderService.createServiceReminder(icdId, serviceReminder)
            .ignoreElement()
            .andThen(
                Completable.defer { serviceReminders(icdId); Completable.complete() }
            )
            .subscribeOn(scheduler)

    override fun delete(icdId: String, reminderId: String): Completable =
        reminderService.deleteServiceReminder(icdId, reminderId)
            .andThen(Completable.defer { serviceReminders(icdId); Completable.complete() })
            .subscribeOn(scheduler)

    override fun serviceReminders(icdId: String): Observable<List<ServiceReminder>> {
        synchronized(cache) {
            cache.run {
                if (!containsKey(icdId)) put(icdId, BehaviorSubject.create())
            }
        }

        var disposable: Disposable? = null
        // Release the fetch subscription once the request terminates
        disposable = reminderService.getReminders(icdId)
            .subscribeOn(scheduler)
            .doFinally { disposable?.takeIf { !it.isDisposed }?.dispose() }
            .subscribe(
                { reminders -> synchronized(cache) { cache[icdId] }?.onNext(reminders) },
                // The failed subject leaves the cache, so the next call fetches into a new one.
                { error -> synchronized(cache) { cache.remove(icdId) }?.onError(error) }
            )

        // For each subscriber, distinctUntilChanged skips a fetched list equal to the one before
        // it. If a failed fetch has already removed the subject, the caller gets the
        // RuntimeException instead.
        return synchronized(cache) { cache[icdId] }?.distinctUntilChanged()
            ?: Observable.error(RuntimeException("ServiceRemindersRepository.cache missing value for $icdId"))
    }

    override fun updateServiceReminder(icdId: String, reminder: ServiceReminder): Completable =
        reminderService.updateServiceReminder(
            icdId,
            reminder.reminderId,
            buildPostReqFromServiceReminder(reminder)
        )
            .andThen(
                Completable.defer { serviceReminders(icdId); Completable.complete() }
            )
            .subscribeOn(scheduler)

    /**
     * reminderId is not copied, because updateServiceReminder passes it separately to name the
     * reminder to change.
     */
    private fun buildPostReqFromServiceReminder(reminder: ServiceReminder): PostServiceReminder =
        PostServiceReminder(
            reminderName = reminder.reminderName,
            reminderType = reminder.reminderType,
            duration = reminder.duration,
            lastCompletedDate = reminder.lastCompletedDate,
            notes = reminder.notes
        )
}
