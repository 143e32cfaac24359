/*
 * Wraps AndroidX support menu items and submenus in platform MenuItem and SubMenu wrappers. Each
 * wrapper is cached, so one support object always maps to one wrapper instance. Objects that are
 * not support types are returned unchanged. Both caches are created lazily, on the first wrap of
 * their kind.
 */
package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

import androidx.appcompat.view.menu.MenuItemWrapperICS;
import androidx.collection.SimpleArrayMap;
import androidx.core.internal.view.SupportMenuItem;
import androidx.core.internal.view.SupportSubMenu;

public abstract class MenuWrapperFactory {
    public final Context context;
    /**
     * Keyed by the SupportMenuItem, and null until the first support item is wrapped.
     */
    public SimpleArrayMap wrappedMenuItems;
    /**
     * Keyed by the SupportSubMenu and kept separate from the menu-item cache.
     */
    public SimpleArrayMap wrappedSubMenus;

    public MenuWrapperFactory(Context context) {
        this.context = context;
    }

    public final MenuItem wrapMenuItem(MenuItem menuItem) {
        if (menuItem instanceof SupportMenuItem) {
            SupportMenuItem supportMenuItem = (SupportMenuItem) menuItem;
            if (this.wrappedMenuItems == null) {
                this.wrappedMenuItems = new SimpleArrayMap();
            }
            // On a cache hit the earlier wrapper is returned, so repeated calls for one item yield
            // the identical object.
            MenuItem menuItem2 = (MenuItem) this.wrappedMenuItems.get(supportMenuItem);
            if (menuItem2 != null) {
                return menuItem2;
            }
            MenuItemWrapperICS menuItemWrapperICS = new MenuItemWrapperICS(this.context, supportMenuItem);
            // The wrapper is stored before it is returned, so the next lookup for this item finds
            // it.
            this.wrappedMenuItems.put(supportMenuItem, menuItemWrapperICS);
            return menuItemWrapperICS;
        }
        return menuItem;
    }

    public final SubMenu wrapSubMenu(SubMenu subMenu) {
        if (subMenu instanceof SupportSubMenu) {
            SupportSubMenu supportSubMenu = (SupportSubMenu) subMenu;
            if (this.wrappedSubMenus == null) {
                this.wrappedSubMenus = new SimpleArrayMap();
            }
            // Same lookup-then-create order as wrapMenuItem, using the submenu cache.
            SubMenu subMenu2 = (SubMenu) this.wrappedSubMenus.get(supportSubMenu);
            if (subMenu2 != null) {
                return subMenu2;
            }
            SupportSubMenuWrapper wrapper = new SupportSubMenuWrapper(this.context, supportSubMenu);
            this.wrappedSubMenus.put(supportSubMenu, wrapper);
            return wrapper;
        }
        return subMenu;
    }
}
