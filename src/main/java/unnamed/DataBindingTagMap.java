/*
 * Static SparseArray from integer id to tag name, seeded with 0 mapped to "_all".
 */
package unnamed;

import android.util.SparseArray;

public abstract class DataBindingTagMap {
	public static final SparseArray tagNames = new SparseArray(1);

	static {
		DataBindingTagMap.tagNames.put(0, "_all");
    }
}
