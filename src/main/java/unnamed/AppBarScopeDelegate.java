/*
 * Exposes one AppBarScopeImpl through three interfaces by forwarding each call shown here, with
 * the same arguments, to that object. Items added through clickableItem, toggleableItem or
 * customItem are therefore the ones that getItems and getItemsCount report.
 */
package unnamed;

import androidx.compose.material3.AppBarColumnScope;
import androidx.compose.material3.AppBarItemProvider;
import androidx.compose.material3.AppBarScope;
import androidx.compose.material3.AppBarScopeImpl;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AppBarScopeDelegate implements AppBarColumnScope, AppBarScope, AppBarItemProvider {
    /**
     * Holds all item state, and the wrapper keeps none of its own, so several wrappers around one
     * delegate see the same items.
     */
    public final AppBarScopeImpl delegate;

    public AppBarScopeDelegate(AppBarScopeImpl delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void clickableItem(Function0 onClick, Function2 icon, String label, boolean enabled) {
        delegate.clickableItem(onClick, icon, label, enabled);
    }

    @Override
    public final void customItem(Function2 content, Function3 menuContent) {
        delegate.customItem(content, menuContent);
    }

    @Override
    public final List getItems() {
        // Returns the delegate's list as it is.
        return delegate.getItems();
    }

    @Override
    public final int getItemsCount() {
        return delegate.getItemsCount();
    }

    @Override
    public final void toggleableItem(boolean checked, Function1 onCheckedChange, Function2 icon, String label,
            boolean enabled) {
        delegate.toggleableItem(checked, onCheckedChange, icon, label, enabled);
    }
}
