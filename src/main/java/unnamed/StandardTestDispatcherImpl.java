/*
 * Coroutine test dispatcher that never runs work itself. Every dispatch registers the runnable as
 * a zero-delay event on the shared TestCoroutineScheduler, which leaves execution to that
 * scheduler. toString shows the name, or a default label, followed by the scheduler.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.test.TestCoroutineScheduler;
import kotlinx.coroutines.test.TestDispatcher;

public final class StandardTestDispatcherImpl extends TestDispatcher {
    public static final int defaultId;
    public final TestCoroutineScheduler scheduler;
    public final String name;

    static {
        defaultId = 0;
    }

    public StandardTestDispatcherImpl(TestCoroutineScheduler testCoroutineScheduler, String str) {
        this.scheduler = testCoroutineScheduler;
        this.name = str;
    }

    @Override // kotlinx.coroutines.CoroutineDispatcher
    public final void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        // Each dispatched task is registered with a delay of 0L and its own new CancellationCheck.
        this.scheduler.registerEvent$kotlinx_coroutines_test(this, 0L, runnable, coroutineContext, new CancellationCheck(29));
    }

    @Override // kotlinx.coroutines.test.TestDispatcher
    public final TestCoroutineScheduler getScheduler() {
        return this.scheduler;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        String str = this.name;
        // A null name falls back to the default label, giving
        // StandardTestDispatcher[scheduler=...].
        if (str == null) {
            str = "StandardTestDispatcher";
        }
        sb.append(str);
        sb.append("[scheduler=");
        sb.append(this.scheduler);
        sb.append(']');
        return sb.toString();
    }
}
