/*
 * Adapts an AppBarScopeImpl to the row-scope, scope and item-provider interfaces by forwarding
 * every call unchanged to the wrapped instance. Items added through any of the three interfaces
 * land in the same list that getItems and getItemsCount report.
 */
package unnamed;

import androidx.compose.material3.AppBarItemProvider;
import androidx.compose.material3.AppBarRowScope;
import androidx.compose.material3.AppBarScope;
import androidx.compose.material3.AppBarScopeImpl;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AppBarScopeDelegate2 implements AppBarRowScope, AppBarScope, AppBarItemProvider {
    /**
     * Holds all item state; this class keeps none of its own, so wrappers sharing one delegate see
     * the same items.
     */
    public final AppBarScopeImpl delegate;

    public AppBarScopeDelegate2(AppBarScopeImpl appBarScopeImpl) {
        this.delegate = appBarScopeImpl;
    }

    @Override
    public final void clickableItem(Function0 function0, Function2 function2, String str, boolean z) {
        this.delegate.clickableItem(function0, function2, str, z);
    }

    @Override
    public final void customItem(Function2 function2, Function3 function3) {
        this.delegate.customItem(function2, function3);
    }

    @Override
    public final List getItems() {
        return this.delegate.getItems();
    }

    @Override
    public final int getItemsCount() {
        return this.delegate.getItemsCount();
    }

    @Override
    public final void toggleableItem(boolean z, Function1 function1, Function2 function2, String str, boolean z2) {
        this.delegate.toggleableItem(z, function1, function2, str, z2);
    }
}
