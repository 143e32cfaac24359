/*
 * Makes an accessibility node report text taken from a string resource. The resource id and the
 * Resources used to look it up are fixed when the delegate is built.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityDescriptionDelegate extends View.AccessibilityDelegate {
    public final Resources resources;
    public final int descriptionResId;

    public AccessibilityDescriptionDelegate(Resources resources, int descriptionResId) {
        this.resources = resources;
        this.descriptionResId = descriptionResId;
    }

    @Override // android.view.View.AccessibilityDelegate
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        // The superclass fills the node first, so only its text is replaced and every other
        // default property stays.
        super.onInitializeAccessibilityNodeInfo(host, info);
        // The string is looked up on each node initialization. An id the Resources cannot resolve
        // throws Resources.NotFoundException here.
        info.setText(this.resources.getString(this.descriptionResId));
    }
}
