/*
 * Pairs an int index with a Bundle of extras, in two final fields set by the constructor.
 */
package unnamed;

import android.os.Bundle;

public final class IndexedBundle {
    public final int index;
    public final Bundle extras;

    public IndexedBundle(int n, Bundle bundle) {
        this.index = n;
        this.extras = bundle;
    }
}
