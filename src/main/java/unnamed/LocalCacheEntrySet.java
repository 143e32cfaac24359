/*
 * A live Set view over a Guava LocalCache, so changes made through either side show in the other.
 * size, isEmpty and clear ignore kind and act on the whole map. contains, remove and iterator
 * branch on kind.
 */
package unnamed;

import com.google.common.cache.LocalCache;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

// kind 0 views the cache's entries, any other kind its keys
public final class LocalCacheEntrySet extends AbstractSet {
   public final int kind;
   public final LocalCache cache;
   /**
    * This field always refers to the same instance as cache.
    */
   public final LocalCache map;

   public LocalCacheEntrySet(LocalCache cache, int kind) {
      this.kind = kind;
      this.cache = cache;
      this.map = cache;
   }

   @Override
   public final void clear() {
      this.map.clear();
   }

   @Override
   public final boolean contains(final Object obj) {
      switch (this.kind) {
         case 0:
            if(!(obj instanceof Map.Entry)) {
               return false;
            } else {
               Map.Entry entry = (Map.Entry)obj;
               Object key = entry.getKey();
               // A null key returns false here instead of reaching cache.get.
               if(key == null) {
                  return false;
               } else {
                  Object value = cache.get(key);
                  // An absent key makes get return null, and then contains is false. Otherwise the
                  // values are compared with the cache's valueEquivalence, not equals.
                  return value != null && cache.valueEquivalence.equivalent(entry.getValue(), value);
               }
            }
         default:
            return cache.containsKey(obj);
      }
   }

   @Override
   public final boolean isEmpty() {
      return this.map.isEmpty();
   }

   @Override
   public final Iterator iterator() {
      switch (this.kind) {
         case 0:
            // The set's own kind is passed to CacheViewIterator, so iteration yields the same kind
            // of element that contains and remove accept.
            return new CacheViewIterator(cache, 0);
         default:
            return new CacheViewIterator(cache, 1);
      }
   }

   @Override
   public final boolean remove(final Object obj) {
      switch (this.kind) {
         case 0:
            if(!(obj instanceof Map.Entry)) {
               return false;
            } else {
               Map.Entry entry = (Map.Entry)obj;
               Object key = entry.getKey();
               if(key == null) {
                  return false;
               } else {
                  // The two-argument remove deletes the mapping only when the stored value still
                  // matches, so an entry whose value has since changed is left in place.
                  return cache.remove(key, entry.getValue());
               }
            }
         default:
            // remove returns the previous value, and null means there was no mapping to remove.
            return cache.remove(obj) != null;
      }
   }

   @Override
   public final int size() {
      return this.map.size();
   }
}
