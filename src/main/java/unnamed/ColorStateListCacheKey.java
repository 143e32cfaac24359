/*
 * Bundles a color state list with the configuration and theme it was resolved under, so the three
 * can be kept together as one cache entry.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;

public final class ColorStateListCacheKey {
    public final Configuration configuration;
    public final int themeHash;
    public final ColorStateList tint;

    public ColorStateListCacheKey(ColorStateList colorStateList, Configuration configuration, Resources.Theme theme) {
        this.tint = colorStateList;
        this.configuration = configuration;
        // A null theme is stored as hash 0.
        this.themeHash = theme == null ? 0 : theme.hashCode();
    }
}
