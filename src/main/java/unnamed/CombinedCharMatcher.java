/*
 * Combines two Guava CharMatchers into one. Variant 0 matches a character only when both inner
 * matchers do (AND), and any other variant matches when either does (OR). matches, setBits and
 * toString all branch on the same variant, so their behaviour stays consistent.
 */
package unnamed;

import com.google.common.base.CharMatcher;
import com.google.common.base.Preconditions;

import java.util.BitSet;

public final class CombinedCharMatcher extends CharMatcher {
    public final int variant;
    public final CharMatcher first;
    public final CharMatcher second;

    public CombinedCharMatcher(CharMatcher charMatcher, CharMatcher charMatcher2, int i) {
        this.variant = i;
        // checkNotNull makes a null matcher fail here with NullPointerException rather than at
        // first use.
        this.first = Preconditions.checkNotNull(charMatcher);
        this.second = Preconditions.checkNotNull(charMatcher2);
    }

    @Override // com.google.common.base.Predicate
    @Deprecated
    public final boolean apply(Character ch) {
        switch (this.variant) {
            case 0:
                return super.apply(ch);
            default:
                return super.apply(ch);
        }
    }

    @Override // com.google.common.base.CharMatcher
    public final void setBits(BitSet bitSet) {
        switch (this.variant) {
            case 0:
                // For AND, each matcher fills its own scratch BitSet, and only their intersection
                // is OR-ed into the caller's set, so bits already in bitSet are kept. Example:
                // first sets {a,b}, second sets {b,c}; only b is added.
                BitSet bitSet2 = new BitSet();
                this.first.setBits(bitSet2);
                BitSet bitSet3 = new BitSet();
                this.second.setBits(bitSet3);
                bitSet2.and(bitSet3);
                bitSet.or(bitSet2);
                break;
            default:
                // For OR, both matchers write straight into the caller's set, since a union needs
                // no scratch copy.
                this.first.setBits(bitSet);
                this.second.setBits(bitSet);
                break;
        }
    }

    @Override // com.google.common.base.CharMatcher
    public final boolean matches(char c) {
        switch (this.variant) {
            case 0:
                return this.first.matches(c) && this.second.matches(c);
            default:
                return this.first.matches(c) || this.second.matches(c);
        }
    }

    @Override // com.google.common.base.CharMatcher
    public final String toString() {
        switch (this.variant) {
            case 0:
                return "CharMatcher.and(" + String.valueOf(this.first) + ", " + String.valueOf(this.second) + ")";
            default:
                return "CharMatcher.or(" + String.valueOf(this.first) + ", " + String.valueOf(this.second) + ")";
        }
    }
}
