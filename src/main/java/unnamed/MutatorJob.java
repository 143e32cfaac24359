/*
 * Immutable pair linking a MutatePriority to the coroutine Job running under it.
 */
package unnamed;

import androidx.compose.foundation.MutatePriority;

import kotlinx.coroutines.Job;

public final class MutatorJob {
    public final MutatePriority priority;
    public final Job job;

    public MutatorJob(final MutatePriority priority, final Job job) {
        this.priority = priority;
        this.job = job;
    }
}
