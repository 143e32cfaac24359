/*
 * Compose content lambda for the pull-to-refresh indicator: each run crossfades on targetState and
 * draws the faded content through an IndicatorCrossfadeContent built from indicatorValue and
 * state. When the composer allows skipping, it reuses the previous output instead, and it returns
 * Unit either way.
 */
package unnamed;

import androidx.compose.animation.CrossfadeKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.material3.MotionSchemeKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults;
import androidx.compose.material3.pulltorefresh.PullToRefreshState;
import androidx.compose.material3.tokens.MotionSchemeKeyTokens;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class PullToRefreshIndicatorContent implements Function3 {
    public final boolean targetState;
    public final long indicatorValue;
    public final PullToRefreshState state;

    public PullToRefreshIndicatorContent(boolean targetState, long indicatorValue, PullToRefreshState state) {
        this.targetState = targetState;
        this.indicatorValue = indicatorValue;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        BoxScope scope = (BoxScope)p1;
        Composer composer = (Composer)p2;
        int changed = (Integer)p3;
        PullToRefreshDefaults pullToRefreshDefaults = PullToRefreshDefaults.INSTANCE;
        // shouldExecute weighs the changed bits and the force bit; when it declines,
        // skipToGroupEnd keeps this group's previous output.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            // Trace events are emitted only while a composition trace is active.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(298232649, changed, -1, "androidx.compose.material3.pulltorefresh.PullToRefreshDefaults.Indicator.<anonymous> (PullToRefresh.kt:596)");
            }
            // The crossfade spec comes from the motion scheme's default-effects token, and
            // rememberComposableLambda keeps one inner lambda across recompositions, updated with
            // the current indicatorValue and state.
            CrossfadeKt.Crossfade(Boolean.valueOf(this.targetState), null, MotionSchemeKt.value(MotionSchemeKeyTokens.DefaultEffects, composer, 6), null, ComposableLambdaKt.rememberComposableLambda(-2064098104, true, new IndicatorCrossfadeContent(this.indicatorValue, this.state), composer, 54), composer, 24576, 10);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
