/*
 * Performs one of two steps of a save-and-restore cycle on a shared RestorationHolder, chosen by
 * kind. Kind 0 saves the registry's state into savedState and hides the content. Any other kind
 * builds a new SaveableStateRegistry from savedState and shows the content again, so a restore
 * uses whatever kind 0 last stored.
 */
package unnamed;

import androidx.compose.runtime.saveable.SaveableStateRegistryKt;
import androidx.compose.ui.test.StateRestorationTester_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateRestorationLambda implements Function0 {
    public final int kind;
    public final RestorationHolder holder;

    public StateRestorationLambda(RestorationHolder restorationHolder, int i) {
        this.kind = i;
        this.holder = restorationHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                RestorationHolder restorationHolder = this.holder;
                // The saved state is stored only after passing through platformEncodeDecode, and
                // the restore branch reads that stored result.
                restorationHolder.savedState = StateRestorationTester_androidKt.platformEncodeDecode(restorationHolder.registry.performSave());
                restorationHolder.contentVisible.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                RestorationHolder restorationHolder2 = this.holder;
                restorationHolder2.registry = SaveableStateRegistryKt.SaveableStateRegistry(restorationHolder2.savedState, new SaveCheck(restorationHolder2, 6));
                restorationHolder2.contentVisible.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
