/*
 * Composable content with two unrelated behaviours, fixed by which constructor built the instance.
 * The first constructor sets variant 0. Its invoke emits a childless layout node whose measure
 * policy is built from the text field state, value, offset mapping, density and flags, then
 * composes the selection handles and, when applicable, the cursor handle. The second constructor
 * sets variant 1 and re-invokes IconButtonKt.b with the stored arguments, with the force bit added
 * to the flags. Most fields change meaning between the two variants, and their names fit variant 0
 * only.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.CoreTextFieldKt$CoreTextField$8$1$1$2;
import androidx.compose.foundation.text.HandleState;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconToggleButtonColors;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.unit.Density;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldHandlesLambda implements Function2 {
    /**
     * Holds a TextFieldSelectionManager in variant 0 and a Modifier in variant 1.
     */
    public final Object selectionManager;
    // 0: text field handles content, otherwise: icon toggle button restart
    public final int variant;
    /**
     * Value-change callback in variant 0; the second argument of IconButtonKt.b in variant 1.
     */
    public final Function1 onValueChange;
    /**
     * A Density in variant 0; a composable Function2 passed last to IconButtonKt.b in variant 1.
     */
    public final Object density;
    /**
     * Variant 0 passes this to the measure policy constructor. Variant 1 ORs it with 1 before
     * updateChangedFlags.
     */
    public final int changedFlags;
    /**
     * A LegacyTextFieldState in variant 0; IconToggleButtonColors in variant 1.
     */
    public final Object state;
    /**
     * A TextFieldValue in variant 0; a MutableInteractionSource in variant 1.
     */
    public final Object value;
    /**
     * In variant 0, true suppresses the cursor handle. In variant 1 it is the fourth argument to
     * IconButtonKt.b.
     */
    public final boolean selected;
    /**
     * An OffsetMapping in variant 0; a Shape in variant 1.
     */
    public final Object offsetMapping;
    /**
     * In variant 0 it gates both the selection handles and the cursor handle. In variant 1 it is
     * the first argument to IconButtonKt.b.
     */
    public final boolean enabled;

    public TextFieldHandlesLambda(TextFieldSelectionManager textFieldSelectionManager, LegacyTextFieldState legacyTextFieldState, boolean z, boolean z2, Function1 function1, TextFieldValue textFieldValue, OffsetMapping offsetMapping, Density density, int i) {
        this.variant = 0;
        this.selectionManager = textFieldSelectionManager;
        this.state = legacyTextFieldState;
        this.enabled = z;
        this.selected = z2;
        this.onValueChange = function1;
        this.value = textFieldValue;
        this.offsetMapping = offsetMapping;
        this.density = density;
        this.changedFlags = i;
    }

    public TextFieldHandlesLambda(boolean z, Function1 function1, Modifier modifier, boolean z2, IconToggleButtonColors iconToggleButtonColors, MutableInteractionSource mutableInteractionSource, Shape shape, Function2 function2, int i) {
        this.variant = 1;
        this.enabled = z;
        this.onValueChange = function1;
        this.selectionManager = modifier;
        this.selected = z2;
        this.state = iconToggleButtonColors;
        this.value = mutableInteractionSource;
        this.offsetMapping = shape;
        this.density = function2;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0: {
                TextFieldSelectionManager textFieldSelectionManager = (TextFieldSelectionManager) this.selectionManager;
                LegacyTextFieldState legacyTextFieldState = (LegacyTextFieldState) this.state;

                boolean z = this.enabled;
                boolean z2 = this.selected;
                Function1 function1 = this.onValueChange;

                TextFieldValue textFieldValue = (TextFieldValue) this.value;
                OffsetMapping offsetMapping = (OffsetMapping) this.offsetMapping;
                Density density = (Density) this.density;
                int i = this.changedFlags;
                Composer composer = (Composer) obj;
                int i2 = (Integer) obj2;
                // The content may be skipped only when i2 & 3 equals 2, meaning no parameter
                // change and bit 1 clear.
                if (composer.shouldExecute((i2 & 3) != 2, i2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1412697320, i2, -1, "androidx.compose.foundation.text.CoreTextField.<anonymous>.<anonymous>.<anonymous> (CoreTextField.kt:587)");
                    }

                    CoreTextFieldKt$CoreTextField$8$1$1$2 coreTextFieldKt$CoreTextField$8$1$1$2 = new CoreTextFieldKt$CoreTextField$8$1$1$2(legacyTextFieldState, function1, textFieldValue, offsetMapping, density, i);
                    Modifier.Companion modifier = Modifier.Companion_2;
                    // The node stores the composite key hash as an int, so the long hash is folded
                    // with Long.hashCode.
                    int j = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
                    CompositionLocalMap compositionLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier modifier2 = ComposedModifierKt.materializeModifier(composer, modifier);
                    ComposeUiNode.Companion companion = ComposeUiNode.Companion_2;
                    Function0 function0 = companion.getConstructor();
                    // With no applier, invalidApplier is called before any node is started.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    // A new node is created only while inserting; on recomposition the existing
                    // node is reused.
                    if (composer.getInserting()) {
                        composer.createNode(function0);
                    } else {
                        composer.useNode();
                    }
                    Composer composer2 = Updater.constructor_impl(composer);
                    // The measure policy, composition locals and materialized modifier are applied
                    // in this fixed order to the node just started. Each is reapplied only when
                    // its value differs from the one stored in the slot.
                    Updater.set_impl(composer2, coreTextFieldKt$CoreTextField$8$1$1$2, companion.getSetMeasurePolicy());
                    Updater.set_impl(composer2, compositionLocalMap, companion.getSetResolvedCompositionLocals());
                    Updater.set_impl(composer2, modifier2, ComposeNodeUtils.updateCompositeKeyHash(companion, composer2, j, composer2));
                    // The node is closed without children, so the handles composed below are not
                    // inside it.
                    composer.endNode();

                    // Selection handles are shown only while a handle is active on an attached, enabled field
                    boolean rememberedValue = false;

                    // For example, a Selection handle state with attached coordinates and enabled
                    // true gives true. A None state, null coordinates or a detached layout each
                    // leave it false.
                    HandleState handleState = legacyTextFieldState.getHandleState();
                    HandleState handleState2 = HandleState.None;
                    if (handleState != handleState2) {
                        if (legacyTextFieldState.getLayoutCoordinates() != null) {
                            LayoutCoordinates layoutCoordinates = legacyTextFieldState.getLayoutCoordinates();
                            if (layoutCoordinates.isAttached() && z) {
                                rememberedValue = true;
                            }
                        }
                    }

                    // Called on every execution, with either flag value, so its slot position
                    // stays stable.
                    CoreTextFieldKt.b(textFieldSelectionManager, rememberedValue, composer, 0);
                    // The cursor handle appears only for the Cursor handle state on an enabled
                    // field whose selected flag is false.
                    if (legacyTextFieldState.getHandleState() == HandleState.Cursor && !z2 && z) {
                        composer.startReplaceGroup(-714666198);
                        CoreTextFieldKt.TextFieldCursorHandle(textFieldSelectionManager, composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        // An empty group with its own key keeps the slot layout distinct from the
                        // cursor-handle branch when the handle disappears.
                        composer.startReplaceGroup(-714589318);
                        composer.endReplaceGroup();
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            default: {
                // In this variant the field named selectionManager holds the Modifier given to the
                // second constructor.
                Modifier modifier = (Modifier) this.selectionManager;

                boolean z = this.enabled;
                Function1 function1 = this.onValueChange;
                IconToggleButtonColors iconToggleButtonColors = (IconToggleButtonColors) this.state;
                MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) this.value;
                Shape shape = (Shape) this.offsetMapping;
                boolean z2 = this.selected;
                Function2 function2 = (Function2) this.density;
                Composer composer = (Composer) obj;
                int i4 = this.changedFlags;
                // OR-ing 1 into the flags sets the bit that forces the restarted call to execute
                // instead of skipping.
                IconButtonKt.b(z, function1, modifier, z2, iconToggleButtonColors, mutableInteractionSource, shape, function2, composer, RecomposeScopeImplKt.updateChangedFlags(i4 | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
