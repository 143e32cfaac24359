/*
 * Defers a draw-cache rebuild: invoking it casts the stored element to DrawCacheModifier, calls
 * its onBuildCache with the stored node and returns Unit. An element of another kind fails with
 * ClassCastException only at invoke time.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.DrawCacheModifier;
import androidx.compose.ui.node.BackwardsCompatNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DrawCacheBuildLambda
extends Lambda
implements Function0 {
    final Modifier.Element element;
    final BackwardsCompatNode node;

    public DrawCacheBuildLambda(Modifier.Element element, BackwardsCompatNode node) {
        super(0);
        this.element = element;
        this.node = node;
    }

    @Override
    public Object invoke() {
        this.buildCache();
        return Unit.INSTANCE;
    }

    public final void buildCache() {
        ((DrawCacheModifier)this.element).onBuildCache(this.node);
    }
}
