/*
 * Completes a fragment transition effect. When run, it logs that the operation's transition has
 * finished if logging is on, then calls completeEffect on the operation with the stored g object.
 * The mode field picks a branch, and both branches do the same work.
 */
package unnamed;

import android.util.Log;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.SpecialEffectsController;

public final class TransitionCompleteRunnable implements Runnable {
    public final int mode;
    public final SpecialEffectsController.Operation operation;
    public final androidx.fragment.app.g fragment;

    public TransitionCompleteRunnable(SpecialEffectsController.Operation operation, androidx.fragment.app.g effect, int i) {
        this.mode = i;
        this.operation = operation;
        this.fragment = effect;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0: {
                // Level 2 equals Log.VERBOSE, so the message appears only when FragmentManager
                // verbose logging is enabled.
                boolean loggingEnabled = FragmentManager.isLoggingEnabled(2);
                SpecialEffectsController.Operation operation = this.operation;
                if (loggingEnabled) {
                    Log.v("FragmentManager", "Transition for operation " + operation + " has completed");
                }
                // completeEffect runs whether or not logging is enabled.
                operation.completeEffect(this.fragment);
                return;
            }
            default: {
                boolean loggingEnabled = FragmentManager.isLoggingEnabled(2);
                SpecialEffectsController.Operation operation = this.operation;
                if (loggingEnabled) {
                    Log.v("FragmentManager", "Transition for operation " + operation + " has completed");
                }
                operation.completeEffect(this.fragment);
                return;
            }
        }
    }
}
