/*
 * When an AutoCompleteTextView dropdown is dismissed, records on the shared Properties that it was
 * dismissed and when, then marks it inactive.
 */
package unnamed;

import android.os.SystemClock;
import android.widget.AutoCompleteTextView;

public final class DismissListener implements AutoCompleteTextView.OnDismissListener {

    public final Properties properties;

    public DismissListener(Properties properties) {
        this.properties = properties;
    }

    @Override // android.widget.AutoCompleteTextView.OnDismissListener
    public final void onDismiss() {
        Properties properties = this.properties;
        properties.dismissed = true;
        // Uptime clock, which pauses during deep sleep, so differences taken against it leave out
        // time asleep.
        properties.dismissTime = SystemClock.uptimeMillis();
        properties.setActive(false);
    }
}
