/*
 * Tracks prefetch progress across a non-empty list of states and keeps one nestedLists slot per
 * state, each null at construction. currentIndex, currentState and isRunning start at 0, 0 and
 * false.
 */
package unnamed;

import androidx.compose.foundation.internal.InlineClassHelperKt;

import java.util.List;

public final class NestedPrefetchController {
    public int currentIndex;
    public int currentState;
    public boolean isRunning;
    public final androidx.compose.foundation.lazy.layout.f itemProvider;
    public final List states;
    public final List[] nestedLists;

    public NestedPrefetchController(androidx.compose.foundation.lazy.layout.f fVar, List list) {
        this.itemProvider = fVar;
        this.states = list;
        this.nestedLists = new List[list.size()];
        // Any non-empty list returns early here, so throwIllegalArgumentException is reached only
        // when states is empty.
        if (!list.isEmpty()) {
            return;
        }
        InlineClassHelperKt.throwIllegalArgumentException("NestedPrefetchController shouldn't be created with no states");
    }
}
