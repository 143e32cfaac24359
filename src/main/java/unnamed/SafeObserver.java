/*
 * Adapts a stream of retrofit Response objects into their bodies for a downstream observer: a
 * successful response passes on its body, and the first unsuccessful one becomes an HttpException
 * that ends the stream. After that, terminated makes it drop onComplete and send any further
 * onError to RxJavaPlugins instead of downstream.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

import retrofit2.Response;
import retrofit2.adapter.rxjava2.HttpException;

public final class SafeObserver implements Observer {
    public final Observer downstream;
    public boolean terminated;

    public SafeObserver(Observer downstream) {
        this.downstream = downstream;
    }

    public final void onComplete() {
        if (!this.terminated) {
            this.downstream.onComplete();
        }
    }

    public final void onError(Throwable throwable) {
        if (this.terminated) {
            Throwable npe = new AssertionError("This should never happen! Report as a bug with the full stacktrace.");
            npe.initCause(throwable);
            RxJavaPlugins.onError(npe);
        } else {
            this.downstream.onError(throwable);
        }
    }

    public final void onNext(Object item) {
        Response response = (Response) item;
        if (response.isSuccessful()) {
            this.downstream.onNext(response.body());
        } else {
            // Set before calling downstream.onError so any later onComplete or onError from
            // upstream is kept away from the downstream.
            this.terminated = true;
            HttpException httpException = new HttpException(response);

            try {
                this.downstream.onError(httpException);
            } catch (Throwable throwable) {
                // Fatal errors are rethrown; anything else the downstream throws is reported
                // globally together with the HTTP error.
                Exceptions.throwIfFatal(throwable);
                RxJavaPlugins.onError(new CompositeException(httpException, throwable));
            }

        }
    }

    public final void onSubscribe(Disposable disposable) {
        this.downstream.onSubscribe(disposable);
    }
}
