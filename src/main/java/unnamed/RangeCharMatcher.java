/*
 * A Guava CharMatcher that matches characters falling inside a set of inclusive ranges. The ranges
 * are kept as parallel, sorted start and end arrays, so each lookup is a binary search.
 */
package unnamed;

import com.google.common.base.CharMatcher;
import com.google.common.base.Preconditions;

import java.util.Arrays;

public abstract class RangeCharMatcher extends CharMatcher {
    public final String description;
    public final char[] rangeStarts;
    public final char[] rangeEnds;

    /**
     * Throws IllegalArgumentException if the arrays differ in length, if any start is above its
     * end, or if any range does not end before the next one starts; adjacent ranges are allowed.
     * The arrays are stored without copying, so changing them later can break these rules.
     */
    public RangeCharMatcher(String description, char[] rangeStarts, char[] rangeEnds) {
        this.description = description;
        this.rangeStarts = rangeStarts;
        this.rangeEnds = rangeEnds;
        Preconditions.checkArgument(rangeStarts.length == rangeEnds.length);
        int i = 0;
        while (i < rangeStarts.length) {
            Preconditions.checkArgument(rangeStarts[i] <= rangeEnds[i]);
            int next = i + 1;
            if (next < rangeStarts.length) {
                Preconditions.checkArgument(rangeEnds[i] < rangeStarts[next]);
            }
            i = next;
        }
    }

    @Override
    public final boolean matches(char c) {
        int index = Arrays.binarySearch(this.rangeStarts, c);
        if (index >= 0) {
            return true;
        }
        // The insertion point minus one gives the last range that starts below c. For example,
        // with starts {'a','x'} and ends {'f','z'}, c='c' gives index -2, ~index 1 and i 0, and
        // since 'c' <= 'f' it matches. A c below 'a' gives i -1 and does not match.
        int i = ~index - 1;
        return i >= 0 && c <= this.rangeEnds[i];
    }

    @Override
    public final String toString() {
        return this.description;
    }
}
