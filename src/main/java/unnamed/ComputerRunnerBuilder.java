package unnamed;

import org.junit.runner.Computer;
import org.junit.runner.Runner;
import org.junit.runners.model.RunnerBuilder;

/**
 * a builder for {@link Computer}'s {@link RunnerBuilder}.
 */
public final class ComputerRunnerBuilder extends RunnerBuilder {
    public final Computer computer;

    public final RunnerBuilder delegateBuilder;

    /**
     * @param computer        a {@link Computer}.
     * @param delegateBuilder a {@link RunnerBuilder}
     */
    public ComputerRunnerBuilder(Computer computer, RunnerBuilder delegateBuilder) {
        this.computer = computer;
        this.delegateBuilder = delegateBuilder;
    }

    /**
     * a proxy for {@link org.junit.runner.Computer#getRunner(RunnerBuilder, Class)}.
     *
     * @param testClass a test class.
     */
    @Override
    public final Runner runnerForClass(Class<?> testClass) throws Throwable {
        // The computer chooses the runner for testClass, normally by asking delegateBuilder. Any
        // Throwable raised while building it propagates unchanged to the caller.
        return computer.getRunner(delegateBuilder, testClass);
    }
}
