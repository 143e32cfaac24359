/*
 * Base for Guava CharMatcher subclasses: negate wraps this matcher in a NegatedCharMatcher, and
 * precomputed returns the same matcher unchanged.
 */
package unnamed;

import com.google.common.base.CharMatcher;

public abstract class BaseCharMatcher extends CharMatcher {
    @Override
    public CharMatcher negate() {
        return new NegatedCharMatcher(this);
    }

    @Override
    public final CharMatcher precomputed() {
        return this;
    }
}
