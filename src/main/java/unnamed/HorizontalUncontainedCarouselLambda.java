/*
 * Packs one call to the material3 horizontal uncontained carousel into a two-argument function
 * that can replay it. The constructor keeps every argument as given, including the changed and
 * default bit masks. When invoked with a Composer and an Integer, it calls the carousel again with
 * the stored arguments and that composer, after normalising the changed mask, and returns Unit.
 */
package unnamed;

import androidx.compose.foundation.gestures.TargetedFlingBehavior;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.carousel.CarouselKt;
import androidx.compose.material3.carousel.CarouselState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class HorizontalUncontainedCarouselLambda implements Function2 {
    public final CarouselState $state;
    public final float $itemSpacing;
    public final Modifier $modifier;
    public final float $itemWidth;
    public final TargetedFlingBehavior $flingBehavior;
    public final boolean $userScrollEnabled;
    public final PaddingValues $contentPadding;
    public final Function4 $content;
    /**
     * Change bit mask from the captured call; invoke sets its lowest bit before passing it on.
     */
    public final int $$changed;
    /**
     * Default-argument bit mask, forwarded to each replay unchanged.
     */
    public final int $$default;

    public HorizontalUncontainedCarouselLambda(CarouselState carouselState, float itemSpacing, Modifier modifier,
                                        float itemWidth, TargetedFlingBehavior flingBehavior, boolean userScrollEnabled, PaddingValues contentPadding,
                                        Function4 content,
                                        int changed, int defaultFlags) {
        this.$state = carouselState;
        this.$itemSpacing = itemSpacing;
        this.$modifier = modifier;
        this.$itemWidth = itemWidth;
        this.$flingBehavior = flingBehavior;
        this.$userScrollEnabled = userScrollEnabled;
        this.$contentPadding = contentPadding;
        this.$content = content;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The first argument must be a Composer and the second an Integer; other types fail these
        // casts with ClassCastException.
        final Composer composer = (Composer) object;
        final int intValue = ((Integer) object2).intValue();
        // ORing in 1 sets the lowest bit whatever the captured mask holds, so a stored 6 becomes 7
        // before normalisation.
        final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        CarouselKt.HorizontalUncontainedCarousel_VUP9l70(this.$state, this.$itemSpacing, this.$modifier, this.$itemWidth, this.$flingBehavior, this.$userScrollEnabled, this.$contentPadding, this.$content, composer, updateChangedFlags, this.$$default);
        return Unit.INSTANCE;
    }
}
