/*
 * Adapts MenuPresenter callbacks to the wrapped appcompat delegate: closing a menu hands the menu
 * to the delegate's j method, and opening a submenu is reported to the callback of the Window read
 * from the delegate's q field.
 */
package unnamed;

// Fields: delegate
// Methods: onCloseMenu, onOpenSubMenu
public final class AppCompatMenuCallback implements androidx.appcompat.view.menu.MenuPresenter.Callback {
    public final androidx.appcompat.app.e delegate;

    public AppCompatMenuCallback(androidx.appcompat.app.e delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onCloseMenu(androidx.appcompat.view.menu.MenuBuilder menu, boolean closeAllMenus) {
        androidx.appcompat.app.e d = this.delegate;
        ((androidx.appcompat.app.e) d).j(menu);
    }

    @Override
    public final boolean onOpenSubMenu(androidx.appcompat.view.menu.MenuBuilder menu) {
        androidx.appcompat.app.e d = this.delegate;
        android.view.Window w = d.q;
        android.view.Window.Callback cb = w.getCallback();
        // With no Window callback nothing is notified, yet true is still returned, so the result
        // never depends on whether a callback exists.
        if (cb == null) {
            return true;
        }
        cb.onMenuOpened(108, menu);
        return true;
    }
}
