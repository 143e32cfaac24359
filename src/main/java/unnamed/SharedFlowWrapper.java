/*
 * Read-only shared flow over a mutable one. Collection and the replay cache go straight to the
 * source, and the source is held only as a SharedFlow, so emitting is not reachable through this
 * object. Implementing CancellableFlow tells the library that collection already checks for
 * cancellation, so cancellable() need not wrap it again. fuse sends operator fusion through
 * fuseSharedFlow.
 */
package unnamed;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.CancellableFlow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.internal.FusibleFlow;

public final class SharedFlowWrapper implements SharedFlow, CancellableFlow, FusibleFlow {
    public final SharedFlow source;
    public final Job job;

    public SharedFlowWrapper(MutableSharedFlow mutableSharedFlow, Job job) {
        source = mutableSharedFlow;
        this.job = job;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        return source.collect(flowCollector, continuation);
    }

    @Override // kotlinx.coroutines.flow.internal.FusibleFlow
    public final Flow fuse(CoroutineContext coroutineContext, int i, BufferOverflow bufferOverflow) {
        return SharedFlowKt.fuseSharedFlow(this, coroutineContext, i, bufferOverflow);
    }

    @Override // kotlinx.coroutines.flow.SharedFlow
    public final List getReplayCache() {
        return source.getReplayCache();
    }
}
