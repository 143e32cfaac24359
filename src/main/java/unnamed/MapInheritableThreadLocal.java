/*
 * Gives each child thread its own HashMap copy of the parent's map, so adding or removing entries
 * on one thread does not affect the other; a null parent value stays null in the child.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class MapInheritableThreadLocal extends InheritableThreadLocal {
    @Override
    public final Object childValue(Object parentValue) {
        if (parentValue == null) {
            return null;
        }
        return new HashMap((Map) parentValue);
    }
}
