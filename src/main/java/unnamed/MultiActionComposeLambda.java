/*
 * Holds three unrelated two-argument lambdas chosen by variant, each reading captured and the two
 * flags. Variants 0 and 1 are composable bodies called with a Composer and a changed bitmask: 0
 * draws a Material3 Switch, and 1 draws a background box for a search input field whose color
 * animates. Any other variant takes an IntSize, builds swipe-to-dismiss anchors for it and returns
 * them paired with the value the SwipeToDismissBoxState should hold.
 */
package unnamed;

import androidx.compose.animation.SingleValueAnimationKt;
import androidx.compose.foundation.gestures.AnchoredDraggableKt;
import androidx.compose.foundation.gestures.DraggableAnchors;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.material3.MotionSchemeKt;
import androidx.compose.material3.SearchBarDefaults;
import androidx.compose.material3.SearchBarDefaults$e;
import androidx.compose.material3.SwipeToDismissBoxState;
import androidx.compose.material3.SwipeToDismissBoxValue;
import androidx.compose.material3.SwitchKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.material3.tokens.MotionSchemeKeyTokens;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.unit.IntSize;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MultiActionComposeLambda implements Function2 {
	/** Selects which lambda body {@link #invoke} runs. */
	public final int variant;
	/**
	 * Its type depends on variant: a Function1 change callback for 0, TextFieldColors for 1, a
	 * SwipeToDismissBoxState otherwise.
	 */
	public final Object captured;
	public final boolean primaryFlag;
	public final boolean secondaryFlag;

	public MultiActionComposeLambda(final int variant, final Object captured, final boolean primaryFlag, final boolean secondaryFlag) {
		this.variant = variant;
		this.captured = captured;
		this.primaryFlag = primaryFlag;
		this.secondaryFlag = secondaryFlag;
	}

	/**
	 * Creates the Switch variant, where primaryFlag is the checked state and secondaryFlag the
	 * enabled state.
	 */
	public MultiActionComposeLambda(final boolean primaryFlag, final boolean secondaryFlag, final Function1 captured) {
		this.variant = 0;
		this.primaryFlag = primaryFlag;
		this.captured = captured;
		this.secondaryFlag = secondaryFlag;
	}

	@Override
	public final Object invoke(final Object o, final Object o2) {
		switch (this.variant) {
			default: {
				final SwipeToDismissBoxState swipeToDismissBoxState = (SwipeToDismissBoxState) this.captured;
				final DraggableAnchors draggableAnchors = AnchoredDraggableKt.DraggableAnchors(new SelectionSwipeLambda(2, (IntSize) o, this.primaryFlag, this.secondaryFlag));
				// b is true once the state already has anchors, that is, after its first layout.
				final boolean b = swipeToDismissBoxState.getAnchoredDraggableState$material3().getAnchors().getSize() > 0;
				SwipeToDismissBoxValue swipeToDismissBoxValue2 = swipeToDismissBoxState.getCurrentValue();
				final SwipeToDismissBoxValue targetValue = swipeToDismissBoxState.getTargetValue();
				// The current value is kept only when the state had no anchors yet and the new
				// anchors contain it; otherwise the target value is used if it has a position,
				// with Settled as the fallback, so a state that already has anchors and a target
				// without a position becomes Settled.
				if (b || !draggableAnchors.hasPositionFor(swipeToDismissBoxValue2)) {
					if (draggableAnchors.hasPositionFor(targetValue)) {
						swipeToDismissBoxValue2 = targetValue;
					} else {
						swipeToDismissBoxValue2 = SwipeToDismissBoxValue.Settled;
					}
				}
				return TuplesKt.to(draggableAnchors, (Object) swipeToDismissBoxValue2);
			}
			case 0: {
				final Composer composer = (Composer) o;
				final int changed = (Integer) o2;
				final Function1 function1 = (Function1) this.captured;
				// Unless the low two bits of changed equal 2 the body always runs; with changed 2
				// the composer may skip, and the group is then jumped over by skipToGroupEnd.
				if (composer.shouldExecute((changed & 0x3) != 0x2, changed & 0x1)) {
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventStart(1888482457, changed, -1, "com.velnoren.sensi.scheduling_v2.composables.DeviceParticipationRow.<anonymous> (ScheduleLandingScreen.kt:407)");
					}
					SwitchKt.Switch(this.primaryFlag, function1, null, null, this.secondaryFlag, null, null, composer, 0, 108);
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventEnd();
					}
				}
				else {
					composer.skipToGroupEnd();
				}
				return Unit.INSTANCE;
			}
			case 1: {
				final Composer composer2 = (Composer) o;
				final int changed = (Integer) o2;
				final TextFieldColors textFieldColors = (TextFieldColors) this.captured;
				final SearchBarDefaults instance2 = SearchBarDefaults.INSTANCE;
				if (composer2.shouldExecute((changed & 0x3) != 0x2, changed & 0x1)) {
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventStart(-1197464330, changed, -1, "androidx.compose.material3.SearchBarDefaults.InputField.<anonymous>.<anonymous> (SearchBar.kt:2516)");
					}
					// The container color comes from textFieldColors with the error flag false and
					// animates with the FastEffects motion spec whenever the flags change it.
					final State<Color> animateColorAsState_euL9pac = SingleValueAnimationKt.animateColorAsState_euL9pac(textFieldColors.containerColor_XeAY9LY(this.primaryFlag, false, this.secondaryFlag), MotionSchemeKt.value(MotionSchemeKeyTokens.FastEffects, composer2, 6), null, null, composer2, 0, 12);
					final Modifier.Companion companion = Modifier.Companion;
					final SearchBarDefaults$e containerColorState = new SearchBarDefaults$e(animateColorAsState_euL9pac);
					final Modifier background = TextFieldImplKt.textFieldBackground(companion, new ColorProducerLambda(containerColorState, 0), SearchBarDefaults.INSTANCE.getInputFieldShape(composer2, 6));
					BoxKt.Box(background, composer2, 0);
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventEnd();
					}
				}
				else {
					composer2.skipToGroupEnd();
				}
				return Unit.INSTANCE;
			}
		}
	}
}
