/*
 * Runs one cleanup step on a SettableFutureHolder, chosen by variant. 0 closes it and 1 decrements
 * its use count. Any other value releases the linked output, if present, and cancels the completer
 * when no value has been provided.
 */
package unnamed;

public final class ResourceReleaseRunnable implements Runnable {
    public final int variant;
    public final SettableFutureHolder target;

    public ResourceReleaseRunnable(SettableFutureHolder settableFutureHolder, int i) {
        this.variant = i;
        this.target = settableFutureHolder;
    }

    @Override
    public final void run() {
        switch (variant) {
            case 0:
                this.target.close();
                break;
            case 1:
                this.target.decrementUseCount();
                break;
            default:
                LinkedOutput linkedOutput = this.target.linkedOutput;
                // linkedOutput may be null; the release is then skipped, but the cancellation
                // check below still runs.
                if (linkedOutput != null) {
                    linkedOutput.release();
                }
                // Cancel the pending request if nothing was provided yet
                if (this.target.providedValue == null) {
                    this.target.completer.setCancelled();
                }
                break;
        }
    }
}
