/*
 * Holds the feedback screen's state and turns a submit into either a SendEmail or a NoEmailMessage
 * state. photoUriPath and attachSystemLogs are read at submit time; with logs requested, logcat is
 * captured first and delivered on the given scheduler.
 */
package com.velnoren.sensi.feedback

import androidx.lifecycle.ViewModel
import com.velnoren.sensi.SensiApplication
import com.velnoren.sensi.util.LogcatCapture
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class FeedbackActivityViewModel(
    private val logcatCapture: LogcatCapture = LogcatCapture(SensiApplication.applicationInstance),
    private val scheduler: Scheduler = Schedulers.computation()
) : ViewModel() {

    private val disposables = CompositeDisposable()
    private val stateSubject = BehaviorSubject.create<FeedbackActivityState>()
    /**
     * Backed by a BehaviorSubject seeded with Ready in init, so each new subscriber gets the
     * latest state at once.
     */
    var stateObservable: Observable<FeedbackActivityState> = stateSubject

    var attachSystemLogs = false
    var photoUriPath: String? = null

    init {
        stateSubject.onNext(Ready())
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    fun sendFeedback(
        topic: String,
        message: String,
        attachmentImages: List<String>
    ) {
        // Only the message is checked: an empty message gives NoEmailMessage whatever the topic or
        // attachments.
        stateSubject.onNext(
            if (message.isNotEmpty()) {
                SendEmail(topic, message, attachmentImages)
            } else NoEmailMessage)
    }

    fun submitButtonPressed(
        topic: String,
        message: String
    ) {
        val images = photoUriPath?.let { listOf(it) } ?: emptyList()
        // A failed capture still sends the feedback without the log; success appends the log URI
        // after any photo.
        if (attachSystemLogs) {
            disposables.addAll(
                logcatCapture.capture()
                    .observeOn(scheduler)
                    .subscribe(
                        { logUri -> sendFeedback(topic, message, images + logUri) },
                        { sendFeedback(topic, message, images) }
                    )
            )
        } else {
            sendFeedback(topic, message, images)
        }
    }
}
