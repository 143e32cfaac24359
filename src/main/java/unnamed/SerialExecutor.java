/*
 * Runs submitted commands one after another on a delegate executor. execute adds each command to
 * queue under the queue's lock. When no drain is running or already queued, it also wraps the
 * command, sets state to QUEUING and hands the shared runner, built with this executor, to the
 * delegate. execute promotes QUEUING to QUEUED only while sequence still equals the value it read
 * before submitting.
 */
package unnamed;

import androidx.core.util.Preconditions;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class SerialExecutor implements Executor {
    public final Executor delegate;
    public final ArrayDeque queue = new ArrayDeque();
    public final TaskRunner2 runner;
    public ExecutorState state;
    public long sequence;

    public SerialExecutor(Executor executor) {
        this.runner = new TaskRunner2(this, 2);
        this.state = ExecutorState.IDLE;
        this.sequence = 0L;
        this.delegate = (Executor) Preconditions.checkNotNull(executor);
    }

    @Override
    public final void execute(Runnable command) {
        command = Preconditions.checkNotNull(command);
        ExecutorState currentState;
        long startVersion;
        WrappedRunnable wrappedCommand;
        synchronized (this.queue) {
            currentState = this.state;
            // While a drain is running or queued, adding the raw command is enough, because no new
            // runner is submitted.
            if (currentState == ExecutorState.RUNNING || currentState == ExecutorState.QUEUED) {
                this.queue.add(command);
                return;
            }
            startVersion = this.sequence;
            // The wrapper gives the catch block a distinct object to remove with
            // removeLastOccurrence.
            wrappedCommand = new WrappedRunnable(4, command);
            this.queue.add(wrappedCommand);
            this.state = ExecutorState.QUEUING;
        }
        try {
            this.delegate.execute(this.runner);
        } catch (RuntimeException | Error processingError) {
            synchronized (this.queue) {
                currentState = this.state;
                // The wrapped command counts as still queued only if the state is IDLE or QUEUING
                // and it is found and removed.
                boolean stillQueued = (currentState == ExecutorState.IDLE || currentState == ExecutorState.QUEUING) && this.queue.removeLastOccurrence(wrappedCommand);
                // Any failure other than a rejection is rethrown. A rejection is rethrown only
                // when the command was still waiting and has been withdrawn. Otherwise the command
                // was already taken, so the rejection is swallowed.
                if (!(processingError instanceof RejectedExecutionException) || stillQueued) {
                    throw processingError;
                }
                return;
            }
        }
        // A quick check without the lock, repeated under the lock together with the sequence check
        // before the state changes.
        if (this.state == ExecutorState.QUEUING) {
            synchronized (this.queue) {
                if (this.sequence == startVersion && this.state == ExecutorState.QUEUING) {
                    this.state = ExecutorState.QUEUED;
                }
            }
        }
    }
}
