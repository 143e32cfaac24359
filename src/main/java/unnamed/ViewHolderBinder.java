/*
 * Packs many unrelated callbacks into one class with two untyped slots, primary and secondary,
 * whose meaning is fixed by the constructor that built the object. Each interface method casts the
 * slots to the types it expects, so calling a method on an instance built for another role fails
 * with ClassCastException. Roles include a lazily resolved typed value, a RecyclerView child
 * bounds search, shared view-type bookkeeping, ViewPager inset dispatch, Play services location
 * calls that complete a TaskCompletionSource, and a messenger chosen by binder descriptor.
 */
package unnamed;

import android.app.PendingIntent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.NestedAdapterWrapper;
import androidx.recyclerview.widget.ViewTypeStorage$SharedIdRangeViewTypeStorage;
import androidx.recyclerview.widget.ViewTypeStorage$ViewTypeLookup;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.cloudmessaging.zzd;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.StatusCallback;
import com.google.android.gms.common.api.internal.zaad;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.location.zzaj;
import com.google.android.gms.internal.location.zzbi;
import com.google.android.gms.internal.location.zzdr;
import com.google.android.gms.internal.location.zzdz;
import com.google.android.gms.internal.location.zzg;
import com.google.android.gms.internal.location.zzv;
import com.google.android.gms.internal.measurement.zzda;
import com.google.android.gms.internal.measurement.zzo;
import com.google.android.gms.location.ActivityTransitionRequest;
import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.SleepSegmentRequest;
import com.google.android.gms.location.zzb;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzht;
import com.google.android.gms.measurement.internal.zzic;
import com.google.android.gms.measurement.internal.zzjp;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnTokenCanceledListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

import org.kodein.di.Typed;
import org.kodein.type.TypeToken;

// Shared implementation of several callbacks; kind selects which behaviour applies.
public final class ViewHolderBinder implements Typed, OnApplyWindowInsetsListener, ViewTypeStorage$ViewTypeLookup, OnCompleteListener, zzo, zzjp, RemoteCall, zzdr, OnTokenCanceledListener {
    /**
     * Second slot; its type depends on the role, as described at each constructor.
     */
    public Object secondary;
    /**
     * First slot; its type depends on the role, as described at each constructor.
     */
    public Object primary;
    /**
     * Set by every constructor; only accept branches on it, and every other method relies on the
     * slot types alone.
     */
    public final int kind;

    /**
     * kind 0: primary holds the type token for getType and secondary the lazy wrapper read by
     * getValue.
     */
    public ViewHolderBinder (TypeToken type, Function0 valueProvider) {
        this.kind = 0;

        // These getClass calls serve as null checks, throwing NullPointerException before any
        // field is set.
        valueProvider.getClass();
        type.getClass();

        this.primary = type;
        secondary = ym2.lazy(valueProvider);
    }

    /**
     * kind 2: pairs the helper with one reusable bounds object that findViewInRange and
     * isViewInBounds overwrite on every check.
     */
    public ViewHolderBinder (LayoutManagerHelper layoutManagerHelper) {
        this.kind = 2;
        this.primary = layoutManagerHelper;
        ViewBoundsRange viewBoundsRange = new ViewBoundsRange();
        viewBoundsRange.flags = 0;
        this.secondary = viewBoundsRange;
    }

    /**
     * Walks children from fromIndex toward toIndex, excluding toIndex, in whichever direction it
     * lies. A child matching snapPreference is returned at once; otherwise the last child matching
     * completelyVisibleSnapPreference is kept. Example: 0 to 3 checks 0, 1, 2; 3 to 0 checks 3, 2,
     * 1; equal indices check nothing and return null.
     */
    public View findViewInRange (int fromIndex, int toIndex, int snapPreference, int completelyVisibleSnapPreference) {

        final ViewBoundsRange boundsRange = (ViewBoundsRange) secondary;
        LayoutManagerHelper helper = (LayoutManagerHelper) this.primary;
        View result = null;

        int fromViewBounds = helper.getParentStart();
        int toViewBounds = helper.getParentEnd();

        final int increasing = toIndex > fromIndex ? 1 : -1;
        for (int pos = fromIndex; pos != toIndex; pos += increasing) {
            final View candidate = helper.getChildAt(pos);
            final int childStart = helper.getChildStart(candidate);
            final int childEnd = helper.getChildEnd(candidate);
            // All four bounds are written before each matches call, because the shared object
            // still holds values from the previous child or call.
            boundsRange.parentStart = fromViewBounds;
            boundsRange.parentEnd = toViewBounds;
            boundsRange.childStart = childStart;
            boundsRange.childEnd = childEnd;
            if (snapPreference != 0) {
                boundsRange.flags = snapPreference;
                if (boundsRange.matches()) {
                    return candidate;
                }
            }
            // Also checked after a snap miss; each later match replaces result, so the fallback is
            // the last qualifying child in walk order.
            if (completelyVisibleSnapPreference != 0) {
                boundsRange.flags = completelyVisibleSnapPreference;
                if (boundsRange.matches()) {
                    result = candidate;
                }
            }
        }

        return result;
    }

    @Override
    public void interceptEvent (String origin, String name, Bundle params, long timestamp) {
        try {
            ((zzda) primary).zze(origin, name, params, timestamp);
        } catch (RemoteException exception) {
            final zzic service = ((AppMeasurementDynamiteService) secondary).a;
            // The service can be null, in which case the failure goes unreported.
            if (service != null) {
                service.zzaV().zze().zzb("Event interceptor threw exception", exception);
            }
        }
    }

    @Override
    public void onCanceled() {
        try {
            ((zzdz) primary).zzw((ListenerHolder.ListenerKey) secondary, true, new TaskCompletionSource());
        } catch (RemoteException ignored) {
        }

    }

    @Override
    public int globalToLocal (int globalViewType) {
        return globalViewType;
    }

    @Override
    public void zzb (ListenerHolder listenerHolder) {
        throw new IllegalStateException();
    }

    @Override
    public String zza (String s) {
        Map map = (Map) ((zzht) secondary).b.get((String) this.primary);
        return map != null && map.containsKey(s) ? (String) map.get(s) : null;
    }

    @Override
    public int localToGlobal (int localViewType) {
        final NestedAdapterWrapper listener = (NestedAdapterWrapper) primary;
        final SparseArray<List<NestedAdapterWrapper>> viewTypeListeners
                = ((ViewTypeStorage$SharedIdRangeViewTypeStorage) secondary).mGlobalTypeToWrapper;
        List<NestedAdapterWrapper> listenersForType = viewTypeListeners.get(localViewType);
        if (listenersForType == null) {
            listenersForType = new ArrayList<>();
            viewTypeListeners.put(localViewType, listenersForType);
        }
        if (!listenersForType.contains(listener)) {
            listenersForType.add(listener);
        }
        return localViewType;
    }

    @Override
    public void accept (Object client, Object result) {
        TaskCompletionSource source = (TaskCompletionSource) result;
        switch (this.kind) {
            case 7:
                zzg transitionClient = (zzg) client;
                Api transitionApi = zzaj.zzb;
                TaskResultHolder transitionHolder = new TaskResultHolder(source);
                ActivityTransitionRequest activityTransitionRequest = (ActivityTransitionRequest) primary;
                // Each check throws NullPointerException with its message before the service is
                // reached.
                Preconditions.checkNotNull(activityTransitionRequest, "activityTransitionRequest must be specified.");
                PendingIntent pendingIntent = (PendingIntent) secondary;
                Preconditions.checkNotNull(pendingIntent, "PendingIntent must be specified.");
                Preconditions.checkNotNull(transitionHolder, "ResultHolder not provided.");
                zzv transitionService = (zzv) transitionClient.getService();
                StatusCallback transitionCallback = new StatusCallback(transitionHolder);
                transitionService.zzj(activityTransitionRequest, pendingIntent, transitionCallback);
                break;
            case 8:
                zzg sleepClient = (zzg) client;
                TaskSourceCallback sleepCallback = new TaskSourceCallback(source);
                zzv sleepService = (zzv) sleepClient.getService();
                // kind 8 keeps the pending intent in primary and the request in secondary, the
                // reverse of kind 7's order.
                sleepService.zzm((PendingIntent)this.primary, (SleepSegmentRequest)this.secondary, sleepCallback);
                break;
            case 9:
                zzg recognitionClient = (zzg) client;
                Api recognitionApi = zzaj.zzb;
                TaskResultHolder recognitionHolder = new TaskResultHolder(source);
                zzb recognitionRequest = (zzb) primary;
                Preconditions.checkNotNull(recognitionRequest, "ActivityRecognitionRequest can't be null.");
                PendingIntent recognitionIntent = (PendingIntent) secondary;
                Preconditions.checkNotNull(recognitionIntent, "PendingIntent must be specified.");
                Preconditions.checkNotNull(recognitionHolder, "ResultHolder not provided.");
                zzv recognitionService = (zzv) recognitionClient.getService();
                StatusCallback recognitionCallback = new StatusCallback(recognitionHolder);
                recognitionService.zzi(recognitionRequest, recognitionIntent, recognitionCallback);
                break;
            case 11:
                zzdz currentLocationClient = (zzdz) client;
                Api.ClientKey currentLocationKey = zzbi.j;
                // kind 11 passes the token and source straight to the client, with no callback
                // wrapper.
                currentLocationClient.zzr((CurrentLocationRequest)this.primary, (CancellationToken)this.secondary, source);
                break;
            case 12:
                zzdz updatesClient = (zzdz) client;
                Api.ClientKey updatesKey = zzbi.j;
                // kind 12 holds the pending intent in primary and the location request in
                // secondary.
                updatesClient.zzu((PendingIntent)this.primary, (LocationRequest)this.secondary, source);
                break;
            default:
                zzdz geofenceClient = (zzdz) client;
                geofenceClient.zzE((GeofencingRequest)this.primary, (PendingIntent)this.secondary, source);
        }

    }

    /**
     * Tests one child against the parent bounds with a fixed flag set, overwriting the same bounds
     * object that findViewInRange uses.
     */
    public boolean isViewInBounds(View child) {
        ViewBoundsRange boundsRange = (ViewBoundsRange) secondary;
        LayoutManagerHelper helper = (LayoutManagerHelper) primary;

        int fromViewBounds = helper.getParentStart();
        int toViewBounds = helper.getParentEnd();

        boundsRange.parentStart = fromViewBounds;
        boundsRange.parentEnd = toViewBounds;
        boundsRange.flags = 24579;
        boundsRange.childStart = helper.getChildStart(child);
        boundsRange.childEnd = helper.getChildEnd(child);
        return boundsRange.matches();
    }

    @Override
    public void zzc() {
        ((TaskCompletionSource) secondary).trySetResult((Object) null);
    }

    /**
     * Takes secondary before primary, the reverse of the (kind, primary, secondary) constructor;
     * flag does not affect any field.
     */
    public ViewHolderBinder (Object secondary,
                             int kind,
                             Object primary,
                             boolean flag) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    @Override
    public TypeToken getType () {
        return (TypeToken) this.primary;
    }

    @Override
    public ListenerHolder zza() {
        return (ListenerHolder) this.primary;
    }

    /**
     * kind 3: secondary is the pager and primary a scratch Rect reused by every inset pass.
     */
    public ViewHolderBinder (ViewPager viewPager) {
        this.kind = 3;
        this.secondary = viewPager;
        this.primary = new Rect();
    }

    @Override
    public Object getValue () {
        final Lazy lazy = (Lazy) secondary;
        return lazy.getValue();
    }

    @Override
    public void dispose () {
        final ViewTypeStorage$SharedIdRangeViewTypeStorage storage
                = (ViewTypeStorage$SharedIdRangeViewTypeStorage) secondary;
        final NestedAdapterWrapper wrapper = (NestedAdapterWrapper) this.primary;
        final SparseArray<List<NestedAdapterWrapper>> storageData = storage.mGlobalTypeToWrapper;
        int size = storageData.size();
        // Iterates backwards so that removeAt(i) cannot shift entries still to be visited.
        for (int i = size - 1; i >= 0; i--) {
            List<NestedAdapterWrapper> listeners = storageData.valueAt(i);
            boolean contains = listeners.remove(wrapper);
            // Only a removal that empties the list drops its entry; a list that was already empty
            // stays.
            if (contains && listeners.isEmpty()) {
                storageData.removeAt(i);
            }
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        ViewPager pager = (ViewPager) this.secondary;
        WindowInsetsCompat applied = ViewCompat.onApplyWindowInsets(v, insets);
        // Consumed insets are returned as they are, without reaching the children.
        if (applied.isConsumed()) {
            return applied;
        }

        Rect res = (Rect) this.primary;
        res.left = applied.getSystemWindowInsetLeft();
        res.top = applied.getSystemWindowInsetTop();
        res.right = applied.getSystemWindowInsetRight();
        res.bottom = applied.getSystemWindowInsetBottom();

        // Each child receives the full applied insets, not what earlier children returned.
        for (int i = 0, count = pager.getChildCount(); i < count; i++) {
            WindowInsetsCompat childInsets =
                    ViewCompat.dispatchApplyWindowInsets(pager.getChildAt(i), applied);
            res.left = Math.min(childInsets.getSystemWindowInsetLeft(), res.left);
            res.top = Math.min(childInsets.getSystemWindowInsetTop(), res.top);
            res.right = Math.min(childInsets.getSystemWindowInsetRight(), res.right);
            res.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), res.bottom);
        }

        return applied.replaceSystemWindowInsets(res.left, res.top, res.right, res.bottom);
    }

    /**
     * kind 8: client is not stored; the pending intent goes to primary and the request to
     * secondary, matching the kind 8 branch in accept.
     */
    public ViewHolderBinder (zzaj client, PendingIntent pendingIntent, SleepSegmentRequest request) {
        this.kind = 8;
        this.primary = pendingIntent;
        this.secondary = request;
    }

    /**
     * kind 10: both slots stay null.
     */
    public ViewHolderBinder () {
        this.kind = 10;
    }

    public ViewHolderBinder (int kind,
                             Object primary,
                             Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public void onComplete(Task task) {
        ((zaad) this.secondary).b.remove((TaskCompletionSource) this.primary);
    }

    /**
     * kind 19: wraps the binder in one of two messenger types chosen by its interface descriptor,
     * leaving the other slot null. Any other descriptor, including null, is logged and rejected
     * with RemoteException.
     */
    public ViewHolderBinder (IBinder binder) throws RemoteException {
        this.kind = 19;
        String interfaceDescriptor = binder.getInterfaceDescriptor();
        if (Objects.equals(interfaceDescriptor, "android.os.IMessenger")) {
            this.primary = new Messenger(binder);
            this.secondary = null;
        } else {
            if (!Objects.equals(interfaceDescriptor, "com.google.android.gms.iid.IMessengerCompat")) {
                StringBuilder interfaceName = new StringBuilder("Invalid interface descriptor: ");
                // String.valueOf turns a null descriptor into the text null for the log message.
                interfaceDescriptor = String.valueOf(interfaceDescriptor);
                interfaceName.append(interfaceDescriptor);
                Log.w("MessengerIpcClient", interfaceName.toString());
                throw new RemoteException();
            } else {
                this.secondary = new zzd(binder);
                this.primary = null;
            }
        }
    }
}
