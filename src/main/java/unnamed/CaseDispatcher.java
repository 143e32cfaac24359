/*
 * Wraps several unrelated callback interfaces in one object whose caseId, fixed at construction,
 * selects behavior in getType and test. Every other method behaves the same for any caseId. apply
 * crops a JPEG packet into a bitmap packet. get, size and obtainBounds treat a SparseArrayCompat
 * of AccessibilityNodeInfoCompat nodes as an indexed collection of bounded items. The remaining
 * members return fixed answers: no encoder profiles, no JVM arguments, unsupported thread CPU
 * time, hardware bitmaps allowed, and an always-successful task continuation.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;

import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.impl.EncoderProfilesProvider;
import androidx.camera.core.impl.EncoderProfilesProxy;
import androidx.camera.core.impl.utils.Exif;
import androidx.camera.core.impl.utils.TransformUtils;
import androidx.camera.core.processing.Operation;
import androidx.camera.core.processing.Packet;
import androidx.collection.SparseArrayCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.customview.widget.FocusStrategy$BoundsAdapter;
import androidx.customview.widget.FocusStrategy$CollectionAdapter;

import coil3.size.Size;
import coil3.util.HardwareBitmapService;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.common.base.FinalizableReferenceQueue;
import com.google.common.base.internal.Finalizer;
import com.google.firebase.heartbeatinfo.HeartBeatConsumer;
import com.polidea.rxandroidble2.internal.DeviceComponent;
import com.polidea.rxandroidble2.internal.cache.DeviceComponentWeakReference$Provider;

import io.reactivex.functions.Predicate;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.logging.Logger;

import kotlin.Lazy;
import kotlin.reflect.KProperty;

import org.junit.internal.management.RuntimeMXBean;
import org.junit.internal.management.ThreadMXBean;
import org.kodein.di.android.DIPropertyDelegateProvider;

public final class CaseDispatcher implements DIPropertyDelegateProvider, SuccessContinuation, DeviceComponentWeakReference$Provider, Predicate, EncoderProfilesProvider, FocusStrategy$BoundsAdapter, FocusStrategy$CollectionAdapter, RuntimeMXBean, ThreadMXBean, ClassProvider, ResultTransformer, HeartBeatConsumer, HardwareBitmapService, Operation {
    public final int caseId;

    public CaseDispatcher(int i) {
        this.caseId = i;
    }

    @Override
    public final Class getType() {
        int i = this.caseId;
        Class<?> clsPreload2 = null;
        switch (i) {
            case 17:
                try {
                    // Lets the catch below stand for a class lookup that may fail
                    if (false) {
                        throw (ClassNotFoundException) null;
                    }
                    // Reading this static field initializes Finalizer, if that has not happened
                    // yet, before its Class is returned below.
                    Logger logger = Finalizer.logger;
                } catch (ClassNotFoundException e) {
                    ThrowHelper.assertionFailure(e);
                    return clsPreload2;
                }
                clsPreload2 = Finalizer.class;
                return clsPreload2;
            default:
                ClassLoader systemClassLoader;
                try {
                    // Any case other than 17 loads Finalizer by name through the system class
                    // loader, so the Class may come from a different loader than the one returned
                    // in case 17.
                    systemClassLoader = ClassLoader.getSystemClassLoader();
                    if (systemClassLoader == null) {
                        // A null loader, a SecurityException or a missing class each yield null,
                        // so callers of getType must handle a null Class.
                        return null;
                    }
                } catch (SecurityException e) {
                    FinalizableReferenceQueue.logger.info("Not allowed to access system class loader.");
                    return null;
                }
                try {
                    clsPreload2 = systemClassLoader.loadClass("com.google.common.base.internal.Finalizer");
                } catch (ClassNotFoundException e) {
                    // Finalizer is not reachable through the system class loader
                }
                return clsPreload2;
        }
    }

    @Override
    public final boolean allowHardwareMainThread(Size size) {
        return true;
    }

    @Override
    public final boolean allowHardwareWorkerThread() {
        return true;
    }

    @Override
    public final Object apply(Object obj) throws ImageCaptureException {
        Packet packetOf;
        // The packet's data must be a JPEG byte array; a decode failure is rethrown as
        // ImageCaptureException with error code 1 and the IOException as cause.
        Packet packet = (Packet) obj;
        Rect cropRect = packet.getCropRect();
        byte[] bArr = (byte[]) packet.getData();
        BitmapRegionDecoder bitmapRegionDecoderNewInstance;
        try {
            bitmapRegionDecoderNewInstance = BitmapRegionDecoder.newInstance(bArr, 0, bArr.length, false);
        } catch (IOException e) {
            throw new ImageCaptureException(1, "Failed to decode JPEG.", e);
        }
        BitmapRegionDecoder bitmapRegionDecoder = bitmapRegionDecoderNewInstance;
        // Only the cropRect region is decoded, so the bitmap's width and height equal the crop's
        // width and height.
        Bitmap bitmapDecodeRegion = bitmapRegionDecoder.decodeRegion(cropRect, new BitmapFactory.Options());
        Object exif = packet.getExif();
        // getClass() throws NullPointerException here if the packet has no Exif, before any new
        // packet is built.
        exif.getClass();
        // The new crop rect covers the whole decoded bitmap: a crop of (10, 20, 110, 220) gives a
        // 100 by 200 bitmap and crop rect (0, 0, 100, 200). Rotation is kept, and TransformUtils
        // adjusts the sensor-to-buffer transform for the original cropRect.
        packetOf = Packet.of(bitmapDecodeRegion, (Exif) exif, new Rect(0, 0, bitmapDecodeRegion.getWidth(), bitmapDecodeRegion.getHeight()), packet.getRotationDegrees(), TransformUtils.updateSensorToBufferTransform(packet.getSensorToBufferTransform(), cropRect), packet.getCameraCaptureResult());
        return packetOf;
    }

    @Override
    public final Object get(Object obj, int i) {
        // Position i indexes the SparseArrayCompat in storage order through valueAt, not by key;
        // valid positions run from 0 to size(obj) - 1, matching size below.
        return (AccessibilityNodeInfoCompat) ((SparseArrayCompat) obj).valueAt(i);
    }

    @Override
    public final EncoderProfilesProxy getAll(int i) {
        // getAll returns null and hasProfile returns false for every quality value.
        return null;
    }

    @Override
    public final List getInputArguments() {
        // Reports no JVM input arguments; thread CPU time is reported unsupported, and
        // getThreadCpuTime throws UnsupportedOperationException for any thread id.
        return Collections.EMPTY_LIST;
    }

    @Override
    public final long getThreadCpuTime(long j) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasProfile(int i) {
        return false;
    }

    @Override
    public final boolean isThreadCpuTimeSupported() {
        return false;
    }

    /**
     * Fills rect with the node's bounds relative to its parent, not its screen position.
     */
    @Override
    public final void obtainBounds(Object obj, Rect rect) {
        ((AccessibilityNodeInfoCompat) obj).getBoundsInParent(rect);
    }

    @Override
    public final DeviceScopedComponent provide(DeviceComponent deviceComponent) {
        return new DeviceScopedComponent(deviceComponent);
    }

    @Override
    public final Lazy provideDelegate(Object obj, KProperty kProperty) {
        // The owner is cast to Context, so a non-Context owner throws ClassCastException before
        // any lazy value is created.
        ContextProvider contextProvider = new ContextProvider((Context) obj, 2);
        Lazy lazy = LazyExtensionsKt.lazy(contextProvider);
        return lazy;
    }

    @Override
    public final int size(Object obj) {
        return ((SparseArrayCompat) obj).size();
    }

    @Override
    public final boolean test(Object obj) {
        // caseId 3 negates a Boolean, so TRUE gives false and FALSE gives true, and a non-Boolean
        // input throws ClassCastException. caseId 25 rejects every input, and all other ids accept
        // every input.
        switch (this.caseId) {
            case 3:
                return !((Boolean) obj).booleanValue();
            case 25:
                return false;
            default:
                return true;
        }
    }

    @Override
    public final Task then(Object obj) {
        // The Void result of the previous task is cast but not read; the continuation succeeds
        // with TRUE every time.
        Void result = (Void) obj;
        return Tasks.forResult(Boolean.TRUE);
    }
}
