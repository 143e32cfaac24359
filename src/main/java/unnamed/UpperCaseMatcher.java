/*
 * Guava CharMatcher that matches a char whenever Character.isUpperCase reports it as upper case;
 * it holds no state, so one shared INSTANCE serves all callers.
 */
package unnamed;

import com.google.common.base.CharMatcher;

public final class UpperCaseMatcher extends CharMatcher {
    public static final UpperCaseMatcher INSTANCE = new UpperCaseMatcher();

    @Override
    public boolean matches(char c) {
        return Character.isUpperCase(c);
    }

    @Override
    public String toString() {
        return "CharMatcher.javaUpperCase()";
    }
}
