/*
 * Modifier node that holds an interaction source, an enabled flag, an elevation and a color
 * producer, and runs an InteractionStateObserver against them. observeReads runs the observer
 * while recording the snapshot state it reads. When any of that state changes, the framework calls
 * onObservedReadsChanged, which sets up observation again so later changes keep being tracked.
 */
package unnamed;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.ui.graphics.ColorProducer;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode;
import androidx.compose.ui.node.DelegatableNode;
import androidx.compose.ui.node.DelegatingNode;
import androidx.compose.ui.node.ObserverModifierNode;
import androidx.compose.ui.node.ObserverModifierNodeKt;

public final class InteractionIndicatorNode extends DelegatingNode implements CompositionLocalConsumerModifierNode, ObserverModifierNode {
    /**
     * Only field that is not final, so the delegated node can be replaced after construction.
     */
    public DelegatableNode delegate;
    public final boolean enabled;
    public final InteractionSource interactionSource;
    public final ColorProducer colorProducer;
    public final float elevation;

    public InteractionIndicatorNode(InteractionSource interactionSource, boolean enabled, float elevation, ColorProducer colorProducer) {
        this.interactionSource = interactionSource;
        this.enabled = enabled;
        this.elevation = elevation;
        this.colorProducer = colorProducer;
    }

    @Override
    public final void onAttach() {
        // Observation starts on attach because a composition local consumer can only read
        // composition locals while attached.
        ObserverModifierNodeKt.observeReads(this, new InteractionStateObserver(this, 0));
    }

    @Override // androidx.compose.ui.node.ObserverModifierNode
    public final void onObservedReadsChanged() {
        // Each change notification covers only the reads recorded by the previous run. Observation
        // is therefore set up again with a fresh observer to catch the next change.
        ObserverModifierNodeKt.observeReads(this, new InteractionStateObserver(this, 0));
    }
}
