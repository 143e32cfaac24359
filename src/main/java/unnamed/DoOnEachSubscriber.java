/*
 * Subscriber stage that runs side-effect callbacks on each signal before passing it on, including
 * values the downstream pulls through fused poll. The done flag from the base class is shared by
 * every path: once it is set, onNext and tryOnNext drop values and a late onError goes to
 * RxJavaPlugins. A callback that fails on onNext or onComplete goes through fail, which cancels
 * upstream and reports the error. onAfterTerminate runs after the downstream has received its
 * terminal signal.
 */
package unnamed;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.fuseable.ConditionalSubscriber;
import io.reactivex.internal.subscribers.BasicFuseableConditionalSubscriber;
import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.plugins.RxJavaPlugins;

public final class DoOnEachSubscriber<T> extends BasicFuseableConditionalSubscriber<T, T> {
    public final Action onAfterTerminate;
    public final Action onCompleteAction;
    public final Consumer onErrorAction;
    public final Consumer onNextAction;

    public DoOnEachSubscriber(ConditionalSubscriber<? super T> conditionalSubscriber, Consumer<? super T> consumer, Consumer<? super Throwable> consumer2, Action action, Action action2) {
        super(conditionalSubscriber);
        this.onNextAction = consumer;
        this.onErrorAction = consumer2;
        this.onCompleteAction = action;
        this.onAfterTerminate = action2;
    }

    @Override
    public final void onNext(T t) {
        if (this.done) {
            return;
        }
        // A non-zero sourceMode means the stage is fused; the null only tells the downstream to
        // poll, and the callbacks then run inside poll.
        if (this.sourceMode != 0) {
            this.downstream.onNext(null);
            return;
        }
        try {
            this.onNextAction.accept(t);
        } catch (Throwable th) {
            fail(th);
            return;
        }
        this.downstream.onNext(t);
    }

    @Override
    public final void onError(Throwable th) {
        if (this.done) {
            RxJavaPlugins.onError(th);
            return;
        }
        this.done = true;
        // Records whether the CompositeException path already sent the terminal event, so the
        // downstream receives exactly one onError.
        boolean errorDelivered = false;
        try {
            this.onErrorAction.accept(th);
        } catch (Throwable th2) {
            Exceptions.throwIfFatal(th2);
            // A failing error callback yields one CompositeException that holds both the original
            // error and the callback's error.
            this.downstream.onError(new CompositeException(th, th2));
            errorDelivered = true;
        }
        if (!errorDelivered) {
            this.downstream.onError(th);
        }
        try {
            // Runs only after the downstream has terminated, so its failure can only be reported
            // to RxJavaPlugins.
            this.onAfterTerminate.run();
        } catch (Throwable th3) {
            Exceptions.throwIfFatal(th3);
            RxJavaPlugins.onError(th3);
        }
    }

    @Override
    public final void onComplete() {
        if (this.done) {
            return;
        }
        // done is set only after the action succeeds. If it throws, fail calls onError, which then
        // runs onErrorAction and onAfterTerminate on that path.
        try {
            this.onCompleteAction.run();
        } catch (Throwable th2) {
            fail(th2);
            return;
        }
        this.done = true;
        this.downstream.onComplete();
        try {
            this.onAfterTerminate.run();
        } catch (Throwable th) {
            Exceptions.throwIfFatal(th);
            RxJavaPlugins.onError(th);
        }
    }

    @Override
    public final T poll() {
        try {
            Consumer<? super Throwable> consumer = this.onErrorAction;
            T value;
            try {
                // A failure while pulling from the fused queue is passed to onErrorAction and
                // rethrown; if that callback also fails, both errors are wrapped in a
                // CompositeException.
                value = this.qs.poll();
            } catch (Throwable th3) {
                Exceptions.throwIfFatal(th3);
                try {
                    consumer.accept(th3);
                } catch (Throwable th4) {
                    throw new CompositeException(th3, th4);
                }
                throw ExceptionHelper.throwIfThrowable(th3);
            }
            Action action = this.onAfterTerminate;
            if (value != null) {
                try {
                    this.onNextAction.accept(value);
                } catch (Throwable th) {
                    try {
                        Exceptions.throwIfFatal(th);
                        try {
                            consumer.accept(th);
                        } catch (Throwable th2) {
                            throw new CompositeException(th, th2);
                        }
                        throw ExceptionHelper.throwIfThrowable(th);
                    } finally {
                        action.run();
                    }
                }
                action.run();
                return value;
            }
            // A null in sourceMode 1 marks the end of a synchronous source, which sends no
            // onComplete, so the complete and after-terminate actions run here.
            if (this.sourceMode == 1) {
                this.onCompleteAction.run();
                action.run();
            }
            return value;
        } catch (Throwable thrown) {
            // Action and Consumer may throw checked exceptions, and sneakyThrow lets them leave
            // poll without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final boolean tryOnNext(T t) {
        if (this.done) {
            // Returning false means the value was not consumed; the same happens when onNextAction
            // fails.
            return false;
        }
        try {
            this.onNextAction.accept(t);
        } catch (Throwable th) {
            fail(th);
            return false;
        }
        return this.downstream.tryOnNext(t);
    }

    // Rethrows any throwable unchanged without declaring it on poll().
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
