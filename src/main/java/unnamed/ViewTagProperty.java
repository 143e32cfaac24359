/*
 * Sets an accessibility-related view property selected by type, passing the value to a per-type
 * setter at SDK levels at or above minSdk and keeping it as a view tag below that level. On the
 * tag path, the old value is read back and compared with the new one under a per-type equality
 * rule. Only a real change installs an accessibility delegate, stores the tag, and passes
 * contentChangeType and the view to ViewCompat.b.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;

public final class ViewTagProperty {
    /**
     * Types 0 and 3 carry Boolean values, and types 1 and 2 carry CharSequence values; any other
     * value, negative ones included, follows the Boolean default branch.
     */
    public final int type;
    public final int tagKey;
    public final Class valueType;
    public final int contentChangeType;
    public final int minSdk;

    public ViewTagProperty(int tagKey, Class valueType, int contentChangeType, int minSdk, int type) {
        this.type = type;
        this.tagKey = tagKey;
        this.valueType = valueType;
        this.contentChangeType = contentChangeType;
        this.minSdk = minSdk;
    }

    public final void setValue(final View view, final Object value) {
        // On this path the value goes straight to the type's setter, and no comparison or tag
        // write happens.
        if (Build.VERSION.SDK_INT >= this.minSdk) {
            switch (this.type) {
                case 0: {
                    androidx.core.view.d.j(view, (Boolean)value);
                    break;
                }
                case 1: {
                    androidx.core.view.d.h(view, (CharSequence)value);
                    break;
                }
                case 2: {
                    ViewCharSequenceAttribute.set(view, (CharSequence)value);
                    break;
                }
                default: {
                    androidx.core.view.d.g(view, (Boolean)value);
                    break;
                }
            }
            return;
        }
        Object current;
        if (Build.VERSION.SDK_INT >= this.minSdk) {
            switch (this.type) {
                case 0: {
                    current = androidx.core.view.d.d(view);
                    break;
                }
                case 1: {
                    current = androidx.core.view.d.b(view);
                    break;
                }
                case 2: {
                    current = ViewCharSequenceAttribute.get(view);
                    break;
                }
                default: {
                    current = androidx.core.view.d.c(view);
                    break;
                }
            }
        }
        else {
            // Older platforms keep the value as a view tag
            current = view.getTag(this.tagKey);
            // A missing tag, or a tag of another class, counts as null, so data of the wrong type
            // is treated as unset.
            if (!this.valueType.isInstance(current)) {
                current = null;
            }
        }
        boolean changed;
        switch (this.type) {
            case 0: {
                final Boolean oldValue = (Boolean)current;
                final Boolean newValue = (Boolean)value;
                // Null counts as false, so replacing null with false, or false with null, is not a
                // change and writes nothing.
                changed = (oldValue != null && oldValue) != (newValue != null && newValue);
                break;
            }
            case 1: {
                // TextUtils.equals treats two nulls as equal and otherwise compares contents, so
                // an equal string held in a different CharSequence class is not a change.
                changed = !TextUtils.equals((CharSequence)current, (CharSequence)value);
                break;
            }
            case 2: {
                changed = !TextUtils.equals((CharSequence)current, (CharSequence)value);
                break;
            }
            default: {
                final Boolean oldValue = (Boolean)current;
                final Boolean newValue = (Boolean)value;
                changed = (oldValue != null && oldValue) != (newValue != null && newValue);
                break;
            }
        }
        if (changed) {
            AccessibilityDelegateCompat delegate;
            // An existing delegate is kept and set again; a new AccessibilityDelegateCompat is
            // created only when the view has none.
            if ((delegate = ViewCompat.getAccessibilityDelegate(view)) == null) {
                delegate = new AccessibilityDelegateCompat();
            }
            ViewCompat.setAccessibilityDelegate(view, delegate);
            view.setTag(this.tagKey, value);
            ViewCompat.b(this.contentChangeType, view);
        }
    }
}
