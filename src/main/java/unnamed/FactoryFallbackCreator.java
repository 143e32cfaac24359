/*
 * Adapts a LayoutInflater factory to ViewPump's fallback view creator. Which constructor was used
 * decides whether the parent view reaches the factory.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import io.github.inflationx.viewpump.FallbackViewCreator;

public class FactoryFallbackCreator implements FallbackViewCreator {
    public final LayoutInflater.Factory factory;
    /**
     * 0 for a Factory2 and 1 for a plain Factory; onCreateView switches on it to pick the matching
     * overload.
     */
    public final int kind;

    public FactoryFallbackCreator(LayoutInflater.Factory factory2) {
        this.kind = 1;
        this.factory = factory2;
    }

    public FactoryFallbackCreator(LayoutInflater.Factory2 factory2) {
        this.kind = 0;
        this.factory = factory2;
    }

    @Override // io.github.inflationx.viewpump.FallbackViewCreator
    public View onCreateView(View view, String str, Context context, AttributeSet attributeSet) {
        int i = this.kind;
        // Calling getClass on the name and the context throws NullPointerException at once when
        // either is null.
        str.getClass();
        context.getClass();
        switch (i) {
            case 0:
                return ((LayoutInflater.Factory2) this.factory).onCreateView(view, str, context, attributeSet);
            default:
                // Kind 1 drops the parent view, because the plain Factory overload takes none.
                return this.factory.onCreateView(str, context, attributeSet);
        }
    }
}
