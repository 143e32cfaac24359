/*
 * A Hamcrest matcher that accepts a JUnit PrintableResult whose failure count equals the number
 * given at construction. Its description reads like "has 2 failures" in mismatch reports.
 */
package unnamed;

import org.hamcrest.Description;
import org.hamcrest.TypeSafeMatcher;
import org.junit.experimental.results.PrintableResult;

public final class FailureCountMatcher extends TypeSafeMatcher {
    public final int expectedCount;

    public FailureCountMatcher(int expectedCount) {
        this.expectedCount = expectedCount;
    }

    @Override // org.hamcrest.SelfDescribing
    public final void describeTo(Description description) {
        description.appendText("has " + this.expectedCount + " failures");
    }

    @Override // org.hamcrest.TypeSafeMatcher
    public final boolean matchesSafely(Object item) {
        // Exact equality: a result with more or fewer failures does not match.
        return ((PrintableResult) item).failureCount() == this.expectedCount;
    }
}
