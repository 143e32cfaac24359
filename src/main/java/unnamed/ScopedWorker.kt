/*
 * Adapts a coroutine dispatcher to an RxJava Scheduler.Worker. Each worker owns a SupervisorJob
 * that is a child of parentJob, so cancelling the parent or disposing the worker stops the
 * worker's scope. A failing child coroutine doesn't cancel its siblings. A WorkerBody coroutine is
 * launched in that scope at construction, next to an unbounded queue that dispose closes.
 */
package unnamed

import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.scheduleTask

class ScopedWorker(
    val workerId: Long,
    val dispatcher: CoroutineDispatcher,
    parentJob: Job
) : Scheduler.Worker() {

    val job: CompletableJob = SupervisorJob(parent = parentJob)
    val scope = CoroutineScope(context = (job + dispatcher))

    val queue = Channel<Any?>(capacity = Channel.UNLIMITED)

    init {
        scope.launch(block = WorkerBody(this))
    }

    override fun dispose() {
        // The queue is closed before the job is cancelled; after cancel the scope is no longer
        // active, so isDisposed reports true.
        queue.close()
        job.cancel()
    }

    override fun isDisposed(): Boolean {
        return !scope.isActive
    }

    override fun schedule(
        run: Runnable,
        delay: Long,
        unit: TimeUnit
    ): Disposable {
        // TimeUnit.toMillis truncates, so a delay under one millisecond becomes 0.
        val delayMillis = unit.toMillis(delay)
        return scope.scheduleTask(run, delayMillis, WorkerRunnableAdapter(this, 10))
    }

    /**
     * For worker 3 before disposal, the dispatcher's text is followed by "(worker 3, active)".
     */
    override fun toString(): String {
        return buildString {
            append("$dispatcher")
            append(" (")
            append("worker $workerId")
            append(", ")
            append(if (isDisposed()) "disposed" else "active")
            append(")")
        }
    }
}
