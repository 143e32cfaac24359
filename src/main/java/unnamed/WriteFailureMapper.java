/*
 * Turns a long-write failure into an Observable that emits nothing but the failure's cause as an
 * error.
 */
package unnamed;

import com.polidea.rxandroidble2.RxBleConnection;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class WriteFailureMapper implements Function {
    @Override // io.reactivex.functions.Function
    public final Object apply(Object longWriteFailure) {
        return Observable.error(((RxBleConnection.WriteOperationRetryStrategy.LongWriteFailure) longWriteFailure).getCause());
    }
}
