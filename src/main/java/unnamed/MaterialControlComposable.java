/*
 * Restartable composable body that redraws either a Checkbox (kind 0) or a VerticalSlider (kind 1,
 * reached through the default branch) from arguments captured at construction. Each constructor
 * fixes kind and stores its arguments in shared generic fields, and invoke casts those fields back
 * and passes them to the component in the same order. The Int argument is unboxed and ignored.
 * changed is passed through updateChangedFlags with bit 0 set, so for example 4 becomes 5.
 */
package unnamed;

public final class MaterialControlComposable implements kotlin.jvm.functions.Function2 {
    public final int kind;
    /**
     * Holds the Function1 check callback for kind 0 and the SliderState for kind 1.
     */
    public final Object callbackOrState;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * For kind 1 this holds the enabled argument, not a checked state; it is still passed as the
     * third VerticalSlider argument.
     */
    public final boolean checked;
    /**
     * For kind 1 this holds reverseDirection and is passed as the fourth VerticalSlider argument.
     */
    public final boolean enabled;
    /**
     * First Stroke for kind 0, SliderColors for kind 1.
     */
    public final Object strokeOrColors;
    public final androidx.compose.foundation.interaction.MutableInteractionSource interactionSource;
    /**
     * Second Stroke for kind 0, thumb Function3 for kind 1.
     */
    public final Object strokeOrThumb;
    /**
     * CheckboxColors for kind 0, track Function3 for kind 1.
     */
    public final Object colorsOrTrack;
    public final int changed;
    /**
     * Forwarded unchanged as the last argument of the component call.
     */
    public final int defaultFlags;

    // Checkbox ctor
    public MaterialControlComposable(boolean checked,
            kotlin.jvm.functions.Function1 onCheckedChange,
            androidx.compose.ui.graphics.drawscope.Stroke firstStroke,
            androidx.compose.ui.graphics.drawscope.Stroke secondStroke,
            androidx.compose.ui.Modifier modifier,
            boolean enabled,
            androidx.compose.material3.CheckboxColors colors,
            androidx.compose.foundation.interaction.MutableInteractionSource interactionSource,
            int changed, int defaultFlags) {
        this.kind = 0;
        this.checked = checked;
        this.callbackOrState = onCheckedChange;
        this.strokeOrColors = firstStroke;
        this.strokeOrThumb = secondStroke;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colorsOrTrack = colors;
        this.interactionSource = interactionSource;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    // Slider ctor
    public MaterialControlComposable(androidx.compose.material3.SliderState state,
            androidx.compose.ui.Modifier modifier,
            boolean enabled,
            boolean reverseDirection,
            androidx.compose.material3.SliderColors colors,
            androidx.compose.foundation.interaction.MutableInteractionSource interactionSource,
            kotlin.jvm.functions.Function3 thumb, kotlin.jvm.functions.Function3 track,
            int changed, int defaultFlags) {
        this.kind = 1;
        this.callbackOrState = state;
        this.modifier = modifier;
        // Field names follow the checkbox layout; the slider's enabled and reverseDirection land
        // in checked and enabled, and invoke reads them back in that order.
        this.checked = enabled;
        this.enabled = reverseDirection;
        this.strokeOrColors = colors;
        this.interactionSource = interactionSource;
        this.strokeOrThumb = thumb;
        this.colorsOrTrack = track;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        int k = this.kind;
        int changed = this.changed;
        Object colorsOrTrack = this.colorsOrTrack;
        Object strokeOrThumb = this.strokeOrThumb;
        Object strokeOrColors = this.strokeOrColors;
        Object callbackOrState = this.callbackOrState;

        switch (k) {
            case 0: {
                // These casts match only what the checkbox constructor stores; each branch relies
                // on the kind set by its own constructor.
                kotlin.jvm.functions.Function1 onCheckedChange = (kotlin.jvm.functions.Function1) callbackOrState;
                androidx.compose.ui.graphics.drawscope.Stroke stroke = (androidx.compose.ui.graphics.drawscope.Stroke) strokeOrColors;
                androidx.compose.ui.graphics.drawscope.Stroke drawingStroke = (androidx.compose.ui.graphics.drawscope.Stroke) strokeOrThumb;
                androidx.compose.material3.CheckboxColors colors = (androidx.compose.material3.CheckboxColors) colorsOrTrack;
                androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
                ((Integer) flags).intValue();
                float density = androidx.compose.material3.CheckboxKt.a;
                // Only changed is adjusted; defaultFlags is passed through exactly as stored.
                int globalFlag = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 0x1);
                androidx.compose.material3.CheckboxKt.Checkbox(this.checked, onCheckedChange, stroke, drawingStroke, this.modifier, this.enabled, colors, this.interactionSource, c, globalFlag, this.defaultFlags);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.material3.SliderState state = (androidx.compose.material3.SliderState) callbackOrState;
                androidx.compose.material3.SliderColors colors = (androidx.compose.material3.SliderColors) strokeOrColors;
                kotlin.jvm.functions.Function3 thumb = (kotlin.jvm.functions.Function3) strokeOrThumb;
                kotlin.jvm.functions.Function3 track = (kotlin.jvm.functions.Function3) colorsOrTrack;
                androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
                ((Integer) flags).intValue();
                float density = androidx.compose.material3.SliderKt.a_3;
                int globalFlag = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 0x1);
                androidx.compose.material3.SliderKt.VerticalSlider(state, this.modifier, this.checked, this.enabled, colors, this.interactionSource, thumb, track, c, globalFlag, this.defaultFlags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
