/*
 * Save function for saveable state. It reads a snapshot MutableState's value, saves it with the
 * wrapped Saver, and wraps the result in a fresh mutableStateOf that carries the original mutation
 * policy. Kind 0 returns null when the inner saver yields null, while any other kind wraps even a
 * null result. States that are not SnapshotMutableState are reported through FragmentLogger.error,
 * and if that call returns, the result is null.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.runtime.snapshots.SnapshotMutableState;

import kotlin.jvm.functions.Function2;

public final class MutableStateSaveFunction implements Function2 {
    public final int kind;
    public final Saver saver;

    public MutableStateSaveFunction(Saver saver, int i) {
        this.kind = i;
        this.saver = saver;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        MutableState mutableState;
        switch (this.kind) {
            case 0:
                SaverScope saverScope = (SaverScope) obj;
                MutableState mutableState2 = (MutableState) obj2;
                // Only SnapshotMutableState exposes a mutation policy, so other MutableState
                // implementations cannot be rebuilt by this function.
                if (mutableState2 instanceof SnapshotMutableState) {
                    Object currentValue = mutableState2.getValue();
                    Object save = this.saver.save(saverScope, currentValue);
                    // A null save result means there is nothing to store, so no wrapper state is
                    // created and the caller gets null.
                    if (save != null) {
                        // Reusing the policy means the saved state compares values the same way
                        // the original state did.
                        SnapshotMutationPolicy policy = ((SnapshotMutableState) mutableState2).getPolicy();
                        mutableState = SnapshotStateKt.mutableStateOf(save, policy);
                    } else {
                        return null;
                    }
                } else {
                    FragmentLogger.error("If you use a custom MutableState implementation you have to write a custom Saver and pass it as a saver param to rememberSaveable()");
                    mutableState = null;
                }
                return mutableState;
            default:
                SaverScope saverScope2 = (SaverScope) obj;
                MutableState mutableState3 = (MutableState) obj2;
                if (mutableState3 instanceof SnapshotMutableState) {
                    Object currentValue2 = mutableState3.getValue();
                    Object save2 = this.saver.save(saverScope2, currentValue2);
                    // Example: if the saver returns null, this branch still returns a new state
                    // whose value is null, carrying the original policy.
                    SnapshotMutationPolicy policy2 = ((SnapshotMutableState) mutableState3).getPolicy();
                    mutableState = SnapshotStateKt.mutableStateOf(save2, policy2);
                } else {
                    FragmentLogger.error("If you use a custom MutableState implementation you have to write a custom Saver and pass it as a saver param to rememberSaveable()");
                    mutableState = null;
                }
                return mutableState;
        }
    }
}
