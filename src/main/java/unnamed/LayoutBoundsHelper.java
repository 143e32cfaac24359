/*
 * Single shared helper that asks a View whether layout bounds are being drawn; @DoNotInline keeps
 * that View call inside its own method.
 */
package unnamed;

import android.view.View;

import androidx.annotation.DoNotInline;

import org.jetbrains.annotations.NotNull;

public final class LayoutBoundsHelper {

    public static final LayoutBoundsHelper INSTANCE = new LayoutBoundsHelper();

    @DoNotInline
    public final boolean isShowingLayoutBounds(@NotNull View view) {
        return view.isShowingLayoutBounds();
    }
}
