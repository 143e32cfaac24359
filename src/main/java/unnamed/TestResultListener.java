/*
 * Bridges JUnit 4 run notifications into a JUnit 3 TestResult. Each started, failed or finished
 * description is turned into a Test through the adapter cache and reported to the result as a
 * start, an error or an end.
 */
package unnamed;

import junit.framework.JUnit4TestAdapterCache;
import junit.framework.Test;
import junit.framework.TestResult;

import org.junit.runner.Description;
import org.junit.runner.notification.Failure;
import org.junit.runner.notification.RunListener;

public final class TestResultListener extends RunListener {
    public final JUnit4TestAdapterCache adapterCache;
    public final TestResult result;

    public TestResultListener(JUnit4TestAdapterCache jUnit4TestAdapterCache, TestResult testResult) {
        this.adapterCache = jUnit4TestAdapterCache;
        this.result = testResult;
    }

    @Override // org.junit.runner.notification.RunListener
    public final void testFailure(Failure failure) {
        // Every failure, assertion failures included, is reported through addError rather than
        // addFailure.
        this.result.addError(this.adapterCache.asTest(failure.getDescription()), failure.getException());
    }

    @Override // org.junit.runner.notification.RunListener
    public final void testFinished(Description description) {
        // The cache looks up or creates the Test for the description, so endTest refers to the
        // same test that startTest began.
        this.result.endTest(this.adapterCache.asTest(description));
    }

    @Override // org.junit.runner.notification.RunListener
    public final void testStarted(Description description) {
        this.result.startTest(this.adapterCache.asTest(description));
    }
}
