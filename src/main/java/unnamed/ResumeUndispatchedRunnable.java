/*
 * Resumes a suspended continuation with Unit when run; resumeUndispatched with the test dispatcher
 * lets it continue directly in this call, without a new dispatch, when that dispatcher is its own.
 */
package unnamed;

import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.test.TestDispatcher;

public final class ResumeUndispatchedRunnable implements Runnable {
    public final CancellableContinuation continuation;
    public final TestDispatcher dispatcher;

    public ResumeUndispatchedRunnable(CancellableContinuation cancellableContinuation, TestDispatcher testDispatcher) {
        this.continuation = cancellableContinuation;
        this.dispatcher = testDispatcher;
    }

    @Override
    public final void run() {
        this.continuation.resumeUndispatched(this.dispatcher, Unit.INSTANCE);
    }
}
