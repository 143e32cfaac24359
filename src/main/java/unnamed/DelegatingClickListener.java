/*
 * Menu click listener whose mode is fixed at construction. Kind 0 invokes a reflected method held
 * in target on the delegate object. Kind 1 converts the clicked item through the wrapper in target
 * and passes it to a wrapped listener.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuItemWrapperICS;

import java.lang.reflect.Method;

public final class DelegatingClickListener implements MenuItem.OnMenuItemClickListener {
    public static final Class[] METHOD_PARAMS = new Class[]{MenuItem.class};
    public Object delegate;
    public Object target;
    public final int kind;

    public DelegatingClickListener() {
        kind = 0;
    }

    public DelegatingClickListener(MenuItemWrapperICS menuItemWrapperICS, MenuItem.OnMenuItemClickListener menuItemOnMenuItemClickListener) {
        this.kind = 1;
        this.target = menuItemWrapperICS;
        this.delegate = menuItemOnMenuItemClickListener;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem instance) {
        // Only the no-argument constructor sets kind 0, and it leaves target and delegate null.
        // Both must be set to a Method and its receiver before a click arrives.
        switch (kind) {
            case 0:
                Method method = (Method) this.target;
                try {
                    // A boolean-returning method decides whether the click counts as consumed. Any
                    // other return type counts as consumed.
                    if (method.getReturnType() == Boolean.TYPE) {
                        return (Boolean) method.invoke(this.delegate, instance);
                    } else {
                        method.invoke(this.delegate, instance);
                        return true;
                    }
                } catch (Exception e) {
                    ExceptionUtil.throwRuntime(e);
                    // Reached only if throwRuntime returns instead of throwing.
                    return false;
                }
            default:
                return ((MenuItem.OnMenuItemClickListener) this.delegate).onMenuItemClick(((MenuItemWrapperICS) this.target).a(instance));
        }
    }
}
