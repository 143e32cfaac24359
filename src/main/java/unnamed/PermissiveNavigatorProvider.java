/*
 * Resolves navigators by name without ever failing on an unknown name. The constructor registers a
 * graph navigator with the base provider, and getNavigator returns the single fallback navigator
 * whenever the base lookup throws IllegalStateException.
 */
package unnamed;

import androidx.navigation.NavDeepLinkBuilder$PermissiveNavigatorProvider$mDestNavigator$1;
import androidx.navigation.NavGraphNavigator;
import androidx.navigation.Navigator;
import androidx.navigation.NavigatorProvider;

public final class PermissiveNavigatorProvider extends NavigatorProvider {
    /**
     * Created once in the constructor; the same instance answers every unregistered name.
     */
    public final NavDeepLinkBuilder$PermissiveNavigatorProvider$mDestNavigator$1 fallbackNavigator ;

    public PermissiveNavigatorProvider() {
        NavDeepLinkBuilder$PermissiveNavigatorProvider$mDestNavigator$1 navigator = new NavDeepLinkBuilder$PermissiveNavigatorProvider$mDestNavigator$1();
        this.fallbackNavigator = navigator;
        // Registering the graph navigator lets graph destinations resolve through the base
        // provider instead of the fallback.
        this.addNavigator((Navigator)(new NavGraphNavigator((NavigatorProvider)this)));
    }

    @Override
    public final Navigator getNavigator(String name) {
        Navigator navigator;
        try {
            navigator = super.getNavigator(name);
        } catch (IllegalStateException exception) {
            // Unknown navigator names fall back to the permissive destination navigator
            navigator = (Navigator)this.fallbackNavigator;
        }

        return navigator;
    }
}
