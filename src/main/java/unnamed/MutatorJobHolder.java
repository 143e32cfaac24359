/*
 * Pairs a MutatePriority with a coroutine Job, in two final fields set by the constructor.
 */
package unnamed;

import androidx.compose.foundation.MutatePriority;

import kotlinx.coroutines.Job;

public final class MutatorJobHolder {
    public final MutatePriority priority;
    public final Job job;

    public MutatorJobHolder(MutatePriority mutatePriority, Job job) {
        this.priority = mutatePriority;
        this.job = job;
    }
}
