/*
 * Draws the pull-to-refresh loading indicator as composable content, taking the refreshing flag,
 * the Composer and the changed-flags int. While refreshing, it shows a contained loading indicator
 * at the fixed loader size. Otherwise it shows a progress-driven indicator whose progress provider
 * and drawWithContent lambda are remembered per PullToRefreshState instance. Both branches use the
 * same indicator and container colors.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.LoadingIndicatorKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults;
import androidx.compose.material3.pulltorefresh.PullToRefreshKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.DrawModifierKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class PullToRefreshLoadingIndicator implements Function3 {
    public final long indicatorColor;
    public final PullToRefreshState state;
    public final long containerColor;

    public PullToRefreshLoadingIndicator(long j, long j2, PullToRefreshState pullToRefreshState) {
        this.indicatorColor = j;
        this.containerColor = j2;
        this.state = pullToRefreshState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean z = (Boolean) obj;
        int i = (Integer) obj3;
        PullToRefreshDefaults pullToRefreshDefaults = PullToRefreshDefaults.INSTANCE;
        Composer composer = (Composer) obj2;
        int i2 = i;
        // If the caller gave no change information for the Boolean (bits 2 and 4 both clear), the
        // composer compares it itself: 4 marks it changed, 2 unchanged.
        if ((i & 6) == 0) {
            i2 |= composer.changed(z) ? 4 : 2;
        }
        // The work is skipped only when bits 16 and 2 are set and bit 1 is clear. For example, i2
        // = 18 gives false, so the composer may jump to the group end unless it is forced to
        // recompose.
        if (composer.shouldExecute((i2 & 19) != 18, i2 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1703313632, i2, -1, "androidx.compose.material3.pulltorefresh.PullToRefreshDefaults.LoadingIndicator.<anonymous>.<anonymous> (PullToRefresh.kt:653)");
            }

            if (z) {
                // Refreshing: indeterminate indicator
                composer.startReplaceGroup(-1622128210);
                LoadingIndicatorKt.ContainedLoadingIndicator_DTcfvLk(SizeKt.requiredSize_VpY3zN4(Modifier.Companion_2, PullToRefreshKt.getLoaderIndicatorWidth(), PullToRefreshKt.getLoaderIndicatorHeight()), this.indicatorColor, this.containerColor, null, null, composer, 6, 24);
                composer.endReplaceGroup();
            } else {
                // Pulling: indicator driven by the pull state
                composer.startReplaceGroup(-1621590019);
                PullToRefreshState state = this.state;
                boolean changed = composer.changed(state);
                Object rememberedValue = composer.rememberedValue();
                // The provider is rebuilt only when the state instance changes or the slot is
                // empty on first composition. The two remember reads must stay in this order,
                // because slots are consumed in sequence.
                if (changed || rememberedValue == Composer.Companion_2.getEmpty()) {
                    rememberedValue = new ProgressProviderLambda(state, 4);
                    composer.updateRememberedValue(rememberedValue);
                }
                Function0 function0 = (Function0) rememberedValue;
                Modifier modifier = SizeKt.requiredSize_VpY3zN4(Modifier.Companion_2, PullToRefreshKt.getLoaderIndicatorWidth(), PullToRefreshKt.getLoaderIndicatorHeight());
                boolean changed2 = composer.changed(state);
                Object rememberedValue2 = composer.rememberedValue();
                if (changed2 || rememberedValue2 == Composer.Companion_2.getEmpty()) {
                    // Remembered under the same condition as the provider, so both lambdas always
                    // refer to the same state.
                    rememberedValue2 = new DrawContentLambda(state, 14);
                    composer.updateRememberedValue(rememberedValue2);
                }
                LoadingIndicatorKt.ContainedLoadingIndicator_Y0xEhic(function0, DrawModifierKt.drawWithContent(modifier, (Function1) rememberedValue2), this.indicatorColor, this.containerColor, null, null, composer, 0, 48);
                composer.endReplaceGroup();
            }

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping leaves the previously emitted indicator in place unchanged.
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
