/*
 * Runs submitted tasks one at a time on top of another Executor. It keeps them in a deque and
 * submits a single worker runnable to that executor. The deque doubles as the lock for runState
 * and workerRunCount, which execute reads and writes only while holding it. A new worker is
 * submitted only when the state is neither RUNNING nor QUEUED.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.logging.Logger;

public final class SequentialExecutor implements Executor {
    public static final Logger log = Logger.getLogger(SequentialExecutor.class.getName());
    /**
     * Pending tasks in submission order; also the monitor guarding runState and workerRunCount.
     */
    public final ArrayDeque queue = new ArrayDeque();
    /**
     * IDLE, QUEUING, QUEUED or RUNNING; execute reads it to decide whether a new worker must be
     * submitted.
     */
    public WorkerState runState = WorkerState.IDLE;
    /**
     * Read before submission and compared afterwards, so execute can tell whether the count moved
     * while it was outside the lock.
     */
    public long workerRunCount = 0;
    /**
     * The one runnable handed to the executor; the same instance is submitted each time a worker
     * is needed.
     */
    public final ExecutorTask workerRunningState = new ExecutorTask(this, 22);
    public final Executor executor;

    public SequentialExecutor(Executor executor) {
        // A null executor is rejected here rather than at the first execute.
        this.executor = (Executor) Preconditions.checkNotNull(executor);
    }

    // Queues the task; when no worker is running or queued, one is submitted to the executor
    @Override // java.util.concurrent.Executor
    public void execute(Runnable task) {
        // Null tasks are rejected before any state changes, so the queue never holds null.
        Preconditions.checkNotNull(task);
        WorkerState queuedState;
        long runCount;
        WrappedTask submittedTask;
        WorkerState queuingState;
        synchronized (this.queue) {
            WorkerState currentState = this.runState;
            // A worker is already pending or running, so no second submission is made and the task
            // is only appended.
            if (currentState == WorkerState.RUNNING || currentState == WorkerState.QUEUED) {
                this.queue.add(task);
                return;
            }
            queuedState = WorkerState.QUEUED;
            runCount = this.workerRunCount;
            // Only the task that triggers a submission is wrapped, so removeLastOccurrence below
            // can look for that same object.
            submittedTask = new WrappedTask(3, task);
            this.queue.add(submittedTask);
            queuingState = WorkerState.QUEUING;
            // QUEUING marks a submission that is under way but not yet confirmed.
            this.runState = queuingState;
        }
        try {
            this.executor.execute(this.workerRunningState);
        } catch (RuntimeException | Error e) {
            synchronized (this.queue) {
                WorkerState currentState = this.runState;
                // Withdrawal is tried only in IDLE or QUEUING, and it succeeds only while the
                // wrapped task is still in the queue.
                boolean removed = (currentState == WorkerState.IDLE || currentState == WorkerState.QUEUING)
                        && this.queue.removeLastOccurrence(submittedTask);
                // Example: the executor throws RejectedExecutionException, but the wrapped task is
                // no longer queued or the state has moved on, so removed is false and the
                // exception is swallowed. If removed is true, or the error is of any other kind,
                // it is rethrown to the caller.
                if (!(e instanceof RejectedExecutionException) || removed) {
                    throw e;
                }
                return;
            }
        }
        // Unlocked check first; the lock is taken only while promotion to QUEUED is still
        // possible.
        if (this.runState == queuingState) {
            synchronized (this.queue) {
                // Promotes to QUEUED only if neither the run count nor the state changed
                // meanwhile, so a newer state written under the lock is never overwritten.
                if (this.workerRunCount == runCount && this.runState == queuingState) {
                    this.runState = queuedState;
                }
            }
        }
    }

    @Override
    public String toString() {
        // The identity hash tells instances apart even when they wrap the same executor.
        return "SequentialExecutor@" + System.identityHashCode(this) + "{" + this.executor + "}";
    }
}
