/*
 * Picks one of thirty finishing functions by the kind number fixed at construction. Kinds 0 to 17
 * turn a Guava builder, a mutable collection or an accumulator into its immutable result. Kinds 18
 * to 28 and every other value read a palette from a DynamicScheme or compute a tone from its
 * isDark flag and contrast level. The input is cast to the type each kind expects, so a mismatched
 * object throws ClassCastException.
 */
package unnamed;

import com.google.android.material.color.utilities.ContrastCurve;
import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;
import com.google.common.collect.ImmutableBiMap;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableMultiset;
import com.google.common.collect.ImmutableRangeMap;
import com.google.common.collect.ImmutableRangeSet;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableSetMultimap;
import com.google.common.collect.ImmutableSortedMap;
import com.google.common.collect.ImmutableSortedSet;
import com.google.common.collect.ListMultimap;
import com.google.common.collect.Multiset;
import com.google.common.collect.SetMultimap;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.TreeMap;
import java.util.function.Function;

public final class ImmutableCollectionFinisher implements Function {
   public final int kind;

   public ImmutableCollectionFinisher(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object apply(Object input) {
      double tone;
      switch (this.kind) {
         case 0:
            // buildOrThrow rejects duplicate keys with IllegalArgumentException, as do kinds 11
            // and 16.
            return ((ImmutableBiMap.Builder)input).buildOrThrow();
         case 1: {
            EnumSetAccumulator accumulator = (EnumSetAccumulator)input;
            EnumSet set = accumulator.set;
            ImmutableSet result;
            // A null set means nothing was accumulated, so the empty immutable set is returned.
            // After wrapping, the accumulator's set is cleared, so a second call on the same
            // accumulator also yields the empty set rather than the same set again.
            if (set == null) {
               result = ImmutableSet.of();
            } else {
               result = ImmutableEnumSets.asImmutable(set);
               accumulator.set = null;
            }
            return result;
         }
         case 2:
            return ((ImmutableRangeSet.Builder)input).build();
         case 3:
            return ((ImmutableList.Builder)input).build();
         case 4:
            return ((ImmutableSet.Builder)input).build();
         case 5:
            return ImmutableListMultimap.copyOf((ListMultimap)input);
         case 6:
            return ImmutableMultiset.copyFromEntries(((Multiset)input).entrySet());
         case 7:
            return ((ImmutableRangeMap.Builder)input).build();
         case 8:
            return ImmutableSetMultimap.copyOf((SetMultimap)input);
         case 9:
            return ImmutableSortedMap.copyOfSorted((TreeMap)input);
         case 10: {
            EnumMap map = ((EnumMapAccumulator)input).map;
            // Unlike kind 1, the map field is left in place, so finishing twice wraps the same map
            // twice.
            return map == null ? ImmutableMap.of() : com.google.common.collect.ImmutableEnumMap.asImmutable(map);
         }
         case 11:
            return ((ImmutableMap.Builder)input).buildOrThrow();
         case 12:
            return ((ImmutableSortedSet.Builder)input).build();
         case 13:
            return ((ImmutableListMultimap.Builder)input).build();
         case 14:
            return ((ImmutableSetMultimap.Builder)input).build();
         case 15:
            return ImmutableMap.copyOf((LinkedHashMap)input);
         case 16:
            return ((ImmutableSortedMap.Builder)input).buildOrThrow();
         case 17:
            return ((CollectorState)input).finish();
         case 18:
            return ((DynamicScheme)input).neutralPalette;
         case 19:
            return ((DynamicScheme)input).secondaryPalette;
         case 20: {
            DynamicScheme scheme = (DynamicScheme)input;
            // In dark schemes the tone is 10 when MaterialDynamicColors.b holds and 20 otherwise;
            // light schemes get 100 either way.
            if (MaterialDynamicColors.b(scheme)) {
               tone = scheme.isDark ? 10.0 : 100.0;
            } else {
               tone = scheme.isDark ? 20.0 : 100.0;
            }

            return Double.valueOf(tone);
         }
         case 21:
            return ((DynamicScheme)input).secondaryPalette;
         case 22:
            // The double constants are autoboxed to Double here, matching the explicit
            // Double.valueOf in kind 20. The default branch yields the same 80 or 40.
            return ((DynamicScheme)input).isDark ? 80.0 : 40.0;
         case 23:
            return ((DynamicScheme)input).neutralPalette;
         case 24: {
            DynamicScheme scheme = (DynamicScheme)input;
            // Dark schemes evaluate the contrast curve at the scheme's contrast level. This gives
            // 4.0 at the standard level 0 and falls to 0.0 as contrast rises to 1. Light schemes
            // always get 100.
            return scheme.isDark ? new ContrastCurve(4.0, 4.0, 2.0, 0.0).get(scheme.contrastLevel) : 100.0;
         }
         case 25:
            return ((DynamicScheme)input).neutralVariantPalette;
         case 26:
            return ((DynamicScheme)input).isDark ? 60.0 : 50.0;
         case 27:
            return ((DynamicScheme)input).neutralPalette;
         case 28:
            return ((DynamicScheme)input).primaryPalette;
         default:
            return ((DynamicScheme)input).isDark ? 80.0 : 40.0;
      }
   }
}
