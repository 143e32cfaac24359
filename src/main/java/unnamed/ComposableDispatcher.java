/*
 * Holds one deferred call to a Compose function so the composer can run it again later. The
 * constructor stores a selector, a changed-flags value and four untyped arguments.
 * invoke(composer, flags) switches on the selector, casts the four arguments to the chosen
 * target's parameter types and calls that composable with the composer and adjusted flags. Every
 * branch returns Unit and only unboxes the second argument without using it. The stored arguments
 * must match the types their branch casts to, or invoke throws ClassCastException.
 */
package unnamed;

import androidx.compose.animation.core.MutableTransitionState;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.material3.ListItemColors;
import androidx.compose.material3.ListItemShapes;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.PopupProperties;

import com.common.wrappers.VersionProvider;
import com.velnoren.sensi.deleteaccount.composables.SelectDeletionReasonScreenKt;
import com.velnoren.sensi.scheduling_v2.composables.GeofenceAlertDialogStateManagerKt;
import com.velnoren.sensi.scheduling_v2.composables.ScheduleLandingScreenKt;
import com.velnoren.sensi.smartintegrations.integrationacknowledgement.IntegrationAcknowledgementComposablesKt;
import com.velnoren.sensi.smartintegrations.integrationacknowledgement.IntegrationAcknowledgmentViewData;
import com.velnoren.sensi.util.permissions.IPermissionHelperWrapper;
import com.velnoren.shared.deleteaccount.DeleteReason;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;

import kotlinx.coroutines.flow.Flow;

public final class ComposableDispatcher implements Function2 {
    /**
     * Selects the branch in invoke: 0 to 5 name specific targets, and every other value falls to
     * the default, which shows the deletion-reason content.
     */
    public final int kind;
    public final Object arg3;
    public final Object arg2;
    /**
     * arg0 to arg3 are kept as Object and read according to kind, for example two Strings plus
     * list-item colors and shapes for kind 5.
     */
    public final Object arg1;
    /**
     * Flags captured with the arguments; invoke reuses these instead of the flags it is handed.
     */
    public final int changed;
    public final Object arg0;

    /**
     * Parameter order differs from the field layout: changed comes first, then kind, then the four
     * arguments.
     */
    public ComposableDispatcher(int changed, int kind, Object arg0, Object arg1, Object arg2, Object arg3) {
        this.kind = kind;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        // Copies every field into locals before branching; case 2 still reads arg1 to arg3 from
        // the fields, which hold the same values because all fields are final.
        int dispatchKind = this.kind;
        Object value3 = this.arg3;
        Object value2 = this.arg2;
        Object value1 = this.arg1;
        int changedFlags = this.changed;
        Object value0 = this.arg0;
        switch (dispatchKind) {
            case 0:
                Modifier modifier = (Modifier) value0;
                MutableTransitionState mutableTransitionState = (MutableTransitionState) value1;
                MutableState mutableState = (MutableState) value2;
                Function3 function3 = (Function3) value3;
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                PopupProperties menuProperties = AndroidMenu_androidKt.a;
                // Each call passes the four arguments in stored order, then the composer, then
                // updateChangedFlags of changed with its low bit set; for changed 0 that is
                // updateChangedFlags(1).
                AndroidMenu_androidKt.DropdownMenuPopupContent(modifier, mutableTransitionState, mutableState, function3, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                Modifier modifier2 = (Modifier) value0;
                ProvidableCompositionLocal providableCompositionLocal = (ProvidableCompositionLocal) value1;
                Function5 function5 = (Function5) value2;
                Function2 function2 = (Function2) value3;
                Composer composer2 = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                BasicTextContextMenuProviderKt.ProvideBasicTextContextMenu(modifier2, providableCompositionLocal, function5, function2, composer2, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 2:
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) value0;
                Composer composer3 = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                // Unlike the other branches, the low bit is ORed in after updateChangedFlags, so
                // the result always has it set whatever updateChangedFlags returns.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags) | 1;
                // Here the target is the lambda held in arg0, and arg1 to arg3 go to it uncast as
                // its three parameters.
                composableLambdaImpl.invoke(this.arg1, this.arg2, this.arg3, composer3, updateChangedFlags);
                return Unit.INSTANCE;
            case 3:
                Flow flow = (Flow) value0;
                IPermissionHelperWrapper iPermissionHelperWrapper = (IPermissionHelperWrapper) value1;
                VersionProvider versionProvider = (VersionProvider) value2;
                Function1 function1 = (Function1) value3;
                Composer composer4 = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                // Kind 3 expects a Flow, a permission helper, a VersionProvider and a one-argument
                // callback, in the order GeofenceAlertDialogStateManager takes them.
                GeofenceAlertDialogStateManagerKt.GeofenceAlertDialogStateManager(flow, iPermissionHelperWrapper, versionProvider, function1, composer4, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 4:
                IntegrationAcknowledgmentViewData integrationAcknowledgmentViewData = (IntegrationAcknowledgmentViewData) value0;
                String str = (String) value1;
                Function0 function0 = (Function0) value2;
                Function0 function02 = (Function0) value3;
                Composer composer5 = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                // Kind 4 expects acknowledgement view data, a String and two no-argument
                // callbacks.
                IntegrationAcknowledgementComposablesKt.IntegrationAcknowledgementContent(integrationAcknowledgmentViewData, str, function0, function02, composer5, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 5:
                String str2 = (String) value0;
                String str3 = (String) value1;
                ListItemColors listItemColors = (ListItemColors) value2;
                ListItemShapes listItemShapes = (ListItemShapes) value3;
                Composer composer6 = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                ScheduleLandingScreenKt.ScheduleLandingListItem(str2, str3, listItemColors, listItemShapes, composer6, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            default:
                // Reached for every kind outside 0 to 5, which then requires arg0 to be a List and
                // arg1 a DeleteReason.
                List list = (List) value0;
                DeleteReason deleteReason = (DeleteReason) value1;
                Function1 function12 = (Function1) value2;
                Function1 function13 = (Function1) value3;
                Composer composer7 = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                SelectDeletionReasonScreenKt.SelectDeletionReasonContent(list, deleteReason, function12, function13, composer7, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
