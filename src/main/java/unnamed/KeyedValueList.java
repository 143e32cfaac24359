/*
 * Shows the values stored under one key of a LinkedListMultimap as a sequential list. Iteration
 * uses a new KeyValueListIterator on each call. size reads the count from that key's KeyValueChain
 * in keyToKeyList on every call, so both follow later changes to the multimap.
 */
package unnamed;

import com.google.common.collect.LinkedListMultimap;

import java.util.AbstractSequentialList;
import java.util.ListIterator;

public final class KeyedValueList extends AbstractSequentialList {
    public final Object key;
    public final LinkedListMultimap multimap;

    public KeyedValueList(LinkedListMultimap linkedListMultimap, Object key) {
        this.key = key;
        this.multimap = linkedListMultimap;
    }

    @Override
    public final ListIterator listIterator(int index) {
        return new KeyValueListIterator(this.multimap, this.key, index);
    }

    @Override
    public final int size() {
        KeyValueChain keyValueChain = (KeyValueChain) this.multimap.keyToKeyList.get(this.key);
        // A key with no chain has no values, so the view reports size 0 instead of failing.
        if (keyValueChain == null) {
            return 0;
        }
        return keyValueChain.count;
    }
}
