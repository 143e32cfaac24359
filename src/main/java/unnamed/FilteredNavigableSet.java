/*
 * Presents a NavigableSet view of the inherited unfiltered collection that shows only the elements
 * the inherited predicate accepts. Range and descending methods wrap the matching view of the
 * backing set in Sets.filter, so those results stay live. Point lookups walk the backing set from
 * the requested position and return the first accepted element, or null. Every method casts
 * unfiltered to NavigableSet, so any other collection type throws ClassCastException once one of
 * these methods runs.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.google.common.collect.Iterators;
import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.Iterator;
import java.util.NavigableSet;

public final class FilteredNavigableSet extends PredicateFilteredSet implements NavigableSet {
   public FilteredNavigableSet(Collection unfiltered, Predicate predicate) {
      super(unfiltered, predicate);
   }

   @Override
   public final Object ceiling(Object element) {
      // With unfiltered {1,2,3,4,5} and an even-number predicate, ceiling(3) scans 3,4,5 and
      // returns 4; higher(4) scans only 5 and returns null.
      return Iterables.find(((NavigableSet)this.unfiltered).tailSet(element, true), this.predicate, (Object)null);
   }

   @Override
   public final Iterator descendingIterator() {
      return Iterators.filter(((NavigableSet)this.unfiltered).descendingIterator(), this.predicate);
   }

   @Override
   public final NavigableSet descendingSet() {
      return Sets.filter(((NavigableSet)this.unfiltered).descendingSet(), this.predicate);
   }

   @Override
   public final Object floor(Object element) {
      // Walking headSet downward makes the first match the greatest one: floor(3) visits 3,2,1 and
      // returns 2, and lower(2) visits only 1 and returns null.
      return Iterators.find(((NavigableSet)this.unfiltered).headSet(element, true).descendingIterator(), this.predicate, (Object)null);
   }

   @Override
   public final NavigableSet headSet(Object toElement, boolean inclusive) {
      return Sets.filter(((NavigableSet)this.unfiltered).headSet(toElement, inclusive), this.predicate);
   }

   @Override
   public final Object higher(Object element) {
      return Iterables.find(((NavigableSet)this.unfiltered).tailSet(element, false), this.predicate, (Object)null);
   }

   @Override
   public final Object last() {
      // No default is given, so when no element is accepted Iterators.find throws
      // NoSuchElementException instead of returning null.
      return Iterators.find(((NavigableSet)this.unfiltered).descendingIterator(), this.predicate);
   }

   @Override
   public final Object lower(Object element) {
      return Iterators.find(((NavigableSet)this.unfiltered).headSet(element, false).descendingIterator(), this.predicate, (Object)null);
   }

   @Override
   public final Object pollFirst() {
      return Iterables.a((NavigableSet)this.unfiltered, this.predicate);
   }

   @Override
   public final Object pollLast() {
      return Iterables.a(((NavigableSet)this.unfiltered).descendingSet(), this.predicate);
   }

   @Override
   public final NavigableSet subSet(Object fromElement, boolean fromInclusive, Object toElement, boolean toInclusive) {
      return Sets.filter(((NavigableSet)this.unfiltered).subSet(fromElement, fromInclusive, toElement, toInclusive), this.predicate);
   }

   @Override
   public final NavigableSet tailSet(Object fromElement, boolean inclusive) {
      return Sets.filter(((NavigableSet)this.unfiltered).tailSet(fromElement, inclusive), this.predicate);
   }
}
