/*
 * When run, hands task and callback to the owner's executor inside a CallbackRunnable whose mode
 * is chosen from kind.
 */
package unnamed;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final CallbackConsumer callback;
    public final Runnable task;
    public final TaskExecutorHolder owner;

    public DispatchRunnable(TaskExecutorHolder taskExecutorHolder, Runnable runnable, CallbackConsumer callbackConsumer, int kind) {
        this.kind = kind;
        this.owner = taskExecutorHolder;
        this.task = runnable;
        this.callback = callbackConsumer;
    }

    @Override
    public final void run() {
        // kind maps to the wrapper mode: 0 gives 0, 1 gives 2, and any other value gives 1, so
        // kind 2 passes mode 1.
        switch (this.kind) {
            case 0:
                this.owner.executor.execute(new CallbackRunnable(this.task, this.callback, 0));
                return;
            case 1:
                this.owner.executor.execute(new CallbackRunnable(this.task, this.callback, 2));
                return;
            default:
                this.owner.executor.execute(new CallbackRunnable(this.task, this.callback, 1));
                return;
        }
    }
}
