/*
 * Serves as a single RxJava Function whose behavior is picked by the selector fixed at
 * construction and applied to the target object given with it. Most selectors cast the target to a
 * mapper type, call its invoke with the incoming value and cast the result to the type the stream
 * expects. The rest build streams or values directly: racing a subject against upstream, merging
 * with a completable, wrapping an error for a BLE characteristic, deciding a delayed retry, or
 * turning a legacy scan result into a public one. The retry selectors change a counter held on the
 * target, so that count is shared by every call using the same target.
 */
package unnamed;

import android.bluetooth.BluetoothGattCharacteristic;

import com.velnoren.emersonthermostat.network.SensiNetworkAvailability;
import com.velnoren.sensi.dashboard.NetworkServiceModel;
import com.velnoren.sensi.settings.ServiceState;
import com.velnoren.sensi.util.RetryWithDelayCompletable;
import com.velnoren.sensi.util.RetryWithDelayObservable;
import com.polidea.rxandroidble2.RxBleDevice;
import com.polidea.rxandroidble2.RxBleScanResult;
import com.polidea.rxandroidble2.exceptions.BleCannotSetCharacteristicNotificationException;
import com.polidea.rxandroidble2.internal.scan.RxBleInternalScanResultLegacy;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.reflect.KProperty;

public final class DispatchingFunction implements Function {

    /**
     * Values 0 to 28 pick an explicit case; any other value, negative ones included, falls to the
     * default branch.
     */
    public final int selector;
    public final Object target;

    public DispatchingFunction(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object apply(Object object) {
        // Only selectors 19 and 20 use this unit, so their retry delay is read as milliseconds.
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        Object target = this.target;
        switch (this.selector) {
            case 0:
                return (ObservableSource) ((ServiceMapper) target).invoke(object);
            case 1:
                return (ObservableSource) ((MultiActionFunction) target).invoke(object);
            case 2: {
                // Forces class initialization.
                KProperty[] properties = NetworkServiceModel.$$delegatedProperties;
                return (List) ((ServiceMapper) target).invoke(object);
            }
            case 3: {
                // Forces class initialization.
                KProperty[] properties = NetworkServiceModel.$$delegatedProperties;
                return (List) ((ListMapper) target).invoke(object);
            }
            case 4:
                return (ObservableSource) ((MultiActionFunction) target).invoke(object);
            case 5:
                return (ObservableSource) ((SourceMapper) target).invoke(object);
            case 6:
                return (ObservableSource) ((NetworkCallbacks) target).invoke(object);
            case 7:
                return (ServiceState) ((ServiceMapper) target).invoke(object);
            case 8:
                return (Pair) ((PairMapper) target).invoke(object);
            case 9:
                return (ObservableSource) ((SourceMapper) target).invoke(object);
            case 10:
                return (ObservableSource) ((ObservableMapper) target).invoke(object);
            case 11: {
                Observable[] sources = new Observable[2];
                Observable subject = (PublishSubject) target;
                Observable upstream = (Observable) object;
                // Observable.amb subscribes to both sources and keeps whichever signals first. An
                // item from the subject wins and is passed on cast to byte[], while the upstream
                // branch ends itself once the subject emits.
                sources[0] = subject.cast(byte[].class);
                sources[1] = upstream.takeUntil(subject);
                return Observable.amb(Arrays.asList(sources));
            }
            case 12: {
                final Completable completable = (Completable) target;
                final Observable observable = (Observable) object;
                // Errors of the completable become completion, so it cannot fail the merged
                // stream. The result emits only upstream items, because a Completable has none,
                // and it ends when both sources finish.
                return observable.mergeWith(completable.onErrorComplete());
            }
            case 13: {
                final Throwable ex = (Throwable) object;
                // The target must be the characteristic whose notification setup failed; it is
                // passed with the fixed value 3 and the original throwable.
                return Completable.error(new BleCannotSetCharacteristicNotificationException((BluetoothGattCharacteristic) target, 3, ex));
            }
            case 14:
                return (ObservableSource) ((AvailabilityMapper) target).invoke(object);
            case 15:
                return (ObservableSource) ((MultiActionFunction) target).invoke(object);
            case 16:
                return (Pair) ((ResultPairMapper) target).invoke(object);
            case 17:
                return (ObservableSource) ((StreamMapper) target).invoke(object);
            case 18:
                return (SensiNetworkAvailability) ((AvailabilityMapper) target).invoke(object);
            case 19: {
                final RetryWithDelayCompletable retry = (RetryWithDelayCompletable) target;
                final Throwable ex = (Throwable) object;
                // A maxRetries of -1 means no limit: the short-circuit skips the increment, so
                // retryCount never moves and every error schedules another timer.
                long maxRetries = retry.maxRetries;
                // With maxRetries 3, the first two errors raise retryCount to 1 and then 2, and
                // each waits retry.delay on retry.scheduler. The third error raises it to 3 and
                // re-emits the error. The count is not reset here, so a reused target keeps
                // counting.
                return maxRetries != -1L && ++retry.retryCount >= maxRetries ? Flowable.error(ex)
                        : Flowable.timer(retry.delay, timeUnit).subscribeOn(retry.scheduler);
            }
            case 20: {
                final RetryWithDelayObservable retry = (RetryWithDelayObservable) target;
                final Throwable ex = (Throwable) object;
                long maxRetries = retry.maxRetries;
                // Same counting rule as selector 19, returning Observable types instead of
                // Flowable.
                return maxRetries != -1L && ++retry.retryCount >= maxRetries ? Observable.error(ex)
                        : Observable.timer(retry.delay, timeUnit).subscribeOn(retry.scheduler);
            }
            case 21: {
                final com.polidea.rxandroidble2.g client = (com.polidea.rxandroidble2.g) target;
                final RxBleInternalScanResultLegacy scanResult = (RxBleInternalScanResultLegacy) object;
                // The device is looked up from the client by the scanned device's Bluetooth
                // address; RSSI and scan record are passed through as they are.
                final RxBleDevice bleDevice = client.getBleDevice(scanResult.getBluetoothDevice().getAddress());
                return new RxBleScanResult(bleDevice, scanResult.getRssi(), scanResult.getScanRecord());
            }
            case 22:
                return (ObservableSource) ((ConnectionReadMapper) target).invoke(object);
            case 23:
                return (SingleSource) ((NumericByteDecoder) target).invoke(object);
            case 24:
                return (SingleSource) ((AcceptAllEntries) target).invoke(object);
            case 25:
                return (SingleSource) ((ConnectionReadMapper) target).invoke(object);
            case 26:
                return (BluetoothGattCharacteristic) ((UuidMatcher) target).invoke(object);
            case 27:
                return (ObservableSource) ((AcceptAllEntries) target).invoke(object);
            case 28:
                return (SingleSource) ((NumericByteDecoder) target).invoke(object);
            default:
                return (ObservableSource) ((MultiCaseFunction) target).invoke(object);
        }
    }
}
