/*
 * After-statement for parameterized runs that calls each method with a null receiver, so the
 * methods must be static. A method that declares parameters receives the runner's i array as its
 * arguments, and any other method receives none.
 */
package unnamed;

import java.util.List;

import org.junit.internal.runners.statements.RunAfters;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.Statement;
import org.junit.runners.parameterized.BlockJUnit4ClassRunnerWithParameters;

public final class ParameterizedAfters extends RunAfters {
    public final BlockJUnit4ClassRunnerWithParameters runner;

    public ParameterizedAfters(BlockJUnit4ClassRunnerWithParameters runnerWithParameters, Statement statement, List list) {
        super(statement, list, null);
        runner = runnerWithParameters;
    }

    @Override
    public final void invokeMethod(FrameworkMethod frameworkMethod) throws Throwable {
        Object[] params = frameworkMethod.getMethod().getParameterTypes().length != 0 ? runner.i : null;
        frameworkMethod.invokeExplosively(null, params);
    }
}
