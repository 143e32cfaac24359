/*
 * Composable body of one context-menu item, run with the menu's ContextMenuColors. It resolves the
 * label text, rejects a blank label and passes the modifier, label, enabled flag, colors, leading
 * icon and click action to scope.a. When Compose reports no change, it skips all of this.
 */
package unnamed;

import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuScope;
import androidx.compose.foundation.internal.InlineClassHelperKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt__StringsKt;

public final class ContextMenuItemContent implements Function3 {
    public final Function2 label;
    public final ContextMenuScope scope;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function3 leadingIcon;
    public final Function0 onClick;

    public ContextMenuItemContent(Function2 label, ContextMenuScope scope, Modifier modifier, boolean enabled, Function3 leadingIcon, Function0 onClick) {
        this.label = label;
        this.scope = scope;
        this.modifier = modifier;
        this.enabled = enabled;
        this.leadingIcon = leadingIcon;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object colors, Object composer, Object num) {
        ContextMenuColors colors2 = (ContextMenuColors) colors;
        Composer $composer = (Composer) composer;
        int $changed2 = (Integer) num;
        // With mask 6 clear, the caller gave no state for colors, so it is set here: 4 if colors
        // changed, else 2.
        if (($changed2 & 6) == 0) {
            $changed2 |= $composer.changed(colors2) ? 4 : 2;
        }
        // Skips only when the masked bits equal 18, that is, 2 and 16 set and force bit 1 clear;
        // for example, 18 skips, while 19 and 20 run.
        if ($composer.shouldExecute(($changed2 & 19) != 18, $changed2 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1789283891, $changed2, -1, "androidx.compose.foundation.contextmenu.ContextMenuScope.item.<anonymous> (ContextMenuUi.kt:297)");
            }
            String resolve = (String) this.label.invoke($composer, 0);
            // Whitespace-only labels such as "  " count as blank and throw IllegalStateException.
            if (StringsKt__StringsKt.isBlank(resolve)) {
                InlineClassHelperKt.throwIllegalStateException("Label must not be blank");
            }
            // Moves the colors bits (mask 14) left by nine into mask 7168, their place as the
            // fourth argument; for example, 4 becomes 2048 and every other bit is dropped.
            this.scope.a.invoke(this.modifier, resolve, Boolean.valueOf(this.enabled), colors2, this.leadingIcon, this.onClick, $composer, Integer.valueOf(($changed2 << 9) & 7168));
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
