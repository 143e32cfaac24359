/*
 * Filtered view of a SetMultimap that reuses the entry-predicate filtering of
 * EntryFilteredMultimap. Each method that returns a collection is narrowed to Set. That holds
 * because createEntries filters the source's entry set with Sets.filter, so the results keep set
 * semantics.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.collect.Multimap;
import com.google.common.collect.SetMultimap;
import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.Set;

public final class FilteredSetMultimap extends EntryFilteredMultimap implements SetMultimapFilter {
    @Override
    public final SetMultimap unfiltered() {
        // This cast holds only when the multimap given to the constructor is a SetMultimap; the
        // constructor accepts any Multimap.
        return (SetMultimap) this.source;
    }

    @Override // com.google.common.collect.Multimap
    public final Set entries() {
        return (Set) super.entries();
    }

    @Override // com.google.common.collect.Multimap, com.google.common.collect.SetMultimap
    public final Set get(Object obj) {
        return (Set) super.get(obj);
    }

    @Override // com.google.common.collect.Multimap, com.google.common.collect.SetMultimap
    public final Set removeAll(Object obj) {
        return (Set) super.removeAll(obj);
    }

    @Override // com.google.common.collect.Multimap, com.google.common.collect.SetMultimap
    public final Set replaceValues(Object obj, Iterable iterable) {
        return (Set) super.replaceValues(obj, iterable);
    }

    @Override
    public final Collection createEntries() {
        // Sets.filter returns a live view, so entries added to or removed from the source show up
        // or disappear here without rebuilding.
        return Sets.filter(((SetMultimap) this.source).entries(), this.predicate);
    }

    public FilteredSetMultimap(Multimap multimap, Predicate predicate) {
        super(multimap, predicate);
    }
}
