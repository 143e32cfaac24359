/*
 * Loads the service reminders for one icdId from a repository, maps them to view data sorted by
 * progress, and republishes them through a BehaviorSubject, so a late subscriber still gets the
 * latest list. Errors go to a separate subject. A CompositeDisposable holds the load subscription:
 * refresh clears it before reloading, and onCleared clears it on teardown. Updates pass straight
 * to the update repository on the same scheduler.
 */
package com.velnoren.sensi.servicereminders

import androidx.lifecycle.ViewModel

import com.velnoren.sensi.SensiApplication
import com.velnoren.sensi.api.servicereminders.ServiceReminder

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import org.kodein.type.generic

import unnamed.di

class ServiceRemindersViewModel (
    private val icdId : String,
    private val scheduler: Scheduler = Schedulers.io(),
    private val serviceReminderRepos: ServiceReminderRepos = di(SensiApplication).Instance(
        generic<ServiceReminderRepos>(), null),
    private val serviceReminderSubject : BehaviorSubject<List<ServiceReminderViewData>> = BehaviorSubject.create(),
    val serviceReminders : Observable<List<ServiceReminderViewData>> = serviceReminderSubject,
    private val disposable: CompositeDisposable = CompositeDisposable(),
    private val updateServiceReminderRepo : ServiceReminderUpdateRepos = di(SensiApplication).Instance(generic<ServiceReminderUpdateRepos>(), null)
) : ViewModel() {

    private val errorSubject = BehaviorSubject.create<Throwable>()
    val errorObservable : Observable<Throwable> = errorSubject

    init {
        loadServiceReminders()
    }

    /**
     * Each list the repository emits replaces the subject's current value. An error ends this
     * subscription and is forwarded to errorSubject, which keeps replaying it even after a
     * refresh.
     */
    private fun loadServiceReminders() {
        // The reminders are sorted by ascending progress.
        val subscription = serviceReminderRepos.serviceReminders(icdId)
                .map { reminders ->
                    // Map to ServiceReminderViewData, sorted by progress
                    reminders
                        .map { ServiceReminderViewData(it) }
                        .sortedBy { it.progress }
                }
                .subscribeOn(scheduler)
                .subscribe(
                        serviceReminderSubject::onNext,
                        errorSubject::onNext
                )
        disposable.add(subscription)
    }

    override fun onCleared() {
        disposable.clear()
        super.onCleared()
    }

    fun refresh() {
        // Clearing first drops the old subscription, so only one load feeds the subject at a time.
        disposable.clear()
        loadServiceReminders()
    }

    /**
     * This is not added to the disposable, so the caller owns its subscription.
     */
    fun update(serviceReminder: ServiceReminder): Completable {
        return updateServiceReminderRepo
            .updateServiceReminder(icdId, serviceReminder)
            .subscribeOn(scheduler)
    }
}
