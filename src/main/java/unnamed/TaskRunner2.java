/*
 * Bundles many unrelated one-shot jobs into a single Runnable. kind, fixed at construction, picks
 * the action in run(), and target is cast to the type that action expects, so a kind paired with
 * the wrong target fails with ClassCastException. The actions range from UI refreshes for views
 * and menus, a serial executor drain, socket ping and disconnect steps and a future timeout, to
 * setting up measurement and upload components. Kind 15 reads the target of the TaskRunner2 that
 * kind 16 wraps, and kind 8 clears target so a second run does nothing.
 */
package unnamed;

import android.view.Menu;
import android.view.View;
import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.DecorToolbar;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.core.Logger;
import androidx.customview.widget.ViewDragHelper;
import androidx.databinding.ViewDataBinding;
import androidx.preference.PreferenceGroupAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.zaaw;
import com.google.android.gms.common.api.internal.zabq;
import com.google.android.gms.common.api.internal.zact;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzfy;
import com.google.android.gms.measurement.internal.zzhk;
import com.google.android.gms.measurement.internal.zzic;
import com.google.android.gms.measurement.internal.zzlj;
import com.google.android.gms.measurement.internal.zzmb;
import com.google.android.gms.measurement.internal.zznl;
import com.google.android.gms.measurement.internal.zznn;
import com.google.android.gms.measurement.internal.zzok;
import com.google.android.gms.measurement.internal.zzpg;
import com.google.android.gms.measurement.internal.zzph;
import com.google.android.gms.measurement.internal.zzpp;
import com.google.android.gms.measurement.internal.zzw;
import com.google.android.material.textfield.TextInputLayout;
import com.google.common.util.concurrent.ListenableFuture;

import io.socket.engineio.client.Socket;
import io.socket.engineio.client.transports.WebSocket;
import io.socket.parser.Packet;
import io.socket.thread.EventThread;

import java.lang.ref.Reference;
import java.util.ArrayDeque;
import java.util.Objects;
import java.util.concurrent.Delayed;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.logging.Level;

public final class TaskRunner2 implements Runnable {
    public final int kind;
    public Object target;

    public TaskRunner2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 8 with no target: run returns at once until a TimedFuture is assigned to target.
     */
    public TaskRunner2() {
        this.kind = 8;
    }

    /**
     * Fixed to kind 21, so running it calls H() on the given runner's controller field.
     */
    public TaskRunner2(UploadRunner uploadRunner, boolean flag) {
        this.kind = 21;
        this.target = uploadRunner;
    }

    /**
     * Fixed to kind 24, which runs the full component setup on the given zzpg.
     */
    public TaskRunner2(zzpg uploadController, zzph config) {
        this.kind = 24;
        this.target = uploadController;
    }

    // Runs queued tasks until the queue is empty, unless another worker is already running.
    public void drainQueue() {
        // hasSetRunning limits the RUNNING check, the sequence bump and the state change to the
        // first pass; later passes only poll.
        boolean hasSetRunning = false;
        boolean interrupted = false;
        try {
            while (true) {
                Runnable task;
                ArrayDeque queue = ((SerialExecutor) this.target).queue;
                // The state check, the state change and the poll all happen under the queue's
                // monitor, so other code holding that lock never sees them half done.
                synchronized (queue) {
                    if (!hasSetRunning) {
                        SerialExecutor serialExecutor = (SerialExecutor) this.target;
                        if (serialExecutor.state == ExecutorState.RUNNING) {
                            return;
                        }
                        // sequence rises once per drain that actually starts, not once per task.
                        serialExecutor.sequence++;
                        serialExecutor.state = ExecutorState.RUNNING;
                        hasSetRunning = true;
                    }
                    task = (Runnable) ((SerialExecutor) this.target).queue.poll();
                    // State goes back to IDLE inside the same lock that saw the empty queue,
                    // before the worker returns.
                    if (task == null) {
                        ((SerialExecutor) this.target).state = ExecutorState.IDLE;
                        return;
                    }
                }
                // Thread.interrupted() clears the flag before each task, so one task's interrupt
                // does not carry into the next; the recorded value is restored in finally.
                interrupted |= Thread.interrupted();
                try {
                    task.run();
                } catch (RuntimeException e) {
                    // A RuntimeException is logged and the loop carries on with the next task. An
                    // Error leaves drainQueue and is handled in case 2.
                    Logger.e("SequentialExecutor", "Exception while executing runnable " + task, e);
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((PreferenceGroupAdapter) this.target).b();
                return;
            case 1:
                RecyclerView recyclerView = (RecyclerView) this.target;
                if (!recyclerView.A || recyclerView.isLayoutRequested()) {
                    return;
                }
                if (!recyclerView.y) {
                    recyclerView.requestLayout();
                    return;
                } else if (recyclerView.D) {
                    recyclerView.C = true;
                    return;
                } else {
                    recyclerView.m();
                    return;
                }
            case 2:
                try {
                    drainQueue();
                    return;
                } catch (Error e) {
                    // An Error escaping the drain would otherwise leave state at RUNNING, and
                    // every later drain would return at the RUNNING check without running
                    // anything. So state is reset to IDLE under the lock before the Error is
                    // rethrown.
                    synchronized (((SerialExecutor) this.target).queue) {
                        ((SerialExecutor) this.target).state = ExecutorState.IDLE;
                        throw e;
                    }
                }
            case 3:
                final Socket socket = ((SocketTask) this.target).socket;
                java.util.logging.Logger logger = Socket.C;
                // The ping message is only built when FINE logging is enabled. The timeout it
                // reports is socket.k milliseconds, the same value later passed to Socket.a.
                if (logger.isLoggable(Level.FINE)) {
                    logger.fine("writing ping packet - expecting pong within " + socket.k + "ms");
                }
                EventThread.exec(new SocketTask(socket, 2));
                Socket.a(socket, socket.k);
                return;
            case 4:
                ((SocketTask) this.target).socket.emit("ping");
                return;
            case 5:
                // With c unset, only d() runs. With c set, the disconnect is logged and a Packet
                // is sent through h first, and f gets the reason text last if c is still set after
                // d().
                if (((io.socket.client.Socket) this.target).c) {
                    java.util.logging.Logger clientLogger = io.socket.client.Socket.l;
                    if (clientLogger.isLoggable(Level.FINE)) {
                        clientLogger.fine("performing disconnect (" + ((io.socket.client.Socket) this.target).e + ")");
                    }
                    ((io.socket.client.Socket) this.target).h(new Packet<>(1));
                }
                ((io.socket.client.Socket) this.target).d();
                if (((io.socket.client.Socket) this.target).c) {
                    ((io.socket.client.Socket) this.target).f("io client disconnect");
                    return;
                }
                return;
            case 6:
                ((StaggeredGridLayoutManager) this.target).m();
                return;
            case 7:
                // g is the view whose click is simulated; jumpDrawablesToCurrentState then snaps
                // its drawables to their new state instead of animating.
                View iconView = ((TextInputLayout) this.target).c.g;
                iconView.performClick();
                iconView.jumpDrawablesToCurrentState();
                return;
            case 8:
                TimedFuture timedFuture = (TimedFuture) this.target;
                ListenableFuture listenableFuture;
                // A null target or a target with no delegate ends the run quietly.
                if (timedFuture == null || (listenableFuture = timedFuture.delegate) == null) {
                    return;
                }
                // Clearing target before any work makes each runner act at most once, even if it
                // is scheduled again.
                this.target = null;
                // A delegate that has already finished is handed straight to setFuture, so its own
                // result or failure is kept. Only an unfinished delegate is timed out.
                if (!listenableFuture.isDone()) {
                    try {
                        Delayed delayed = timedFuture.timeout;
                        // The pending timeout handle is taken and cleared, so it is read only
                        // once.
                        timedFuture.timeout = null;
                        String str = "Timed out";
                        try {
                            if (delayed != null) {
                                // Example: a getDelay of -25 ms gives abs 25, above the 10 ms
                                // margin, so the message becomes "Timed out (timeout delayed by 25
                                // ms after scheduled time): " plus the delegate's text. A lateness
                                // of 10 ms or less keeps plain "Timed out".
                                long abs = Math.abs(delayed.getDelay(TimeUnit.MILLISECONDS));
                                if (abs > 10) {
                                    str = "Timed out (timeout delayed by " + abs + " ms after scheduled time)";
                                }
                            }
                            str = str + ": " + listenableFuture;
                        } catch (Throwable throwable) {
                            // If turning the delegate into text throws, the outer future still
                            // fails with the message built so far, and then the throwable
                            // propagates.
                            timedFuture.setException(new FutureTimeoutException(str, null));
                            throw throwable;
                        }
                        timedFuture.setException(new FutureTimeoutException(str, null));
                        return;
                    } finally {
                        // This runs after setException on both paths, so the delegate is cancelled
                        // with interruption only once the outer future has already failed.
                        listenableFuture.cancel(true);
                    }
                }
                timedFuture.setFuture(listenableFuture);
                return;
            case 9:
                ((Toolbar) this.target).showOverflowMenu();
                return;
            case 10:
                final androidx.appcompat.app.g actionBar = (androidx.appcompat.app.g) this.target;
                Window.Callback callback = actionBar.b;
                DecorToolbar decorToolbar = actionBar.a;
                // The menu callbacks are installed only while e is false, and e is then set, so
                // later runs skip this step.
                if (!actionBar.e) {
                    decorToolbar.setMenuCallbacks(new PanelMenuPresenterCallback(actionBar), new PanelMenuCallback(actionBar));
                    actionBar.e = true;
                }
                Menu menu = decorToolbar.getMenu();
                // Item-change dispatch is paused only when the menu is a MenuBuilder. The finally
                // block resumes it even if a callback throws.
                MenuBuilder menuBuilder = menu instanceof MenuBuilder ? (MenuBuilder) menu : null;
                if (menuBuilder != null) {
                    menuBuilder.stopDispatchingItemsChanged();
                }
                try {
                    menu.clear();
                    // onPreparePanel runs only if onCreatePanelMenu returned true. A false from
                    // either call leaves the menu empty rather than half filled.
                    if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu)) {
                        menu.clear();
                    }
                    return;
                } finally {
                    if (menuBuilder != null) {
                        menuBuilder.startDispatchingItemsChanged();
                    }
                }
            case 11:
                // This locks the runner itself, not the binding, while b is cleared.
                synchronized (this) {
                    ((ViewDataBinding) this.target).b = false;
                }
                while (true) {
                    // Drains the shared reference queue ViewDataBinding.A without blocking. Each
                    // enqueued BindingReference is released, and other reference types are
                    // skipped.
                    Reference reference = ViewDataBinding.A.poll();
                    if (reference == null) {
                        break;
                    } else if (reference instanceof BindingReference) {
                        ((BindingReference) reference).release();
                    }
                }
                // Bindings run now only when the root view is attached. Otherwise listener B is
                // removed and then added again, so repeated runs leave exactly one registration.
                if (((ViewDataBinding) this.target).e.isAttachedToWindow()) {
                    ((ViewDataBinding) this.target).executePendingBindings();
                    return;
                }
                ((ViewDataBinding) this.target).e.removeOnAttachStateChangeListener(ViewDataBinding.B);
                ((ViewDataBinding) this.target).e.addOnAttachStateChangeListener(ViewDataBinding.B);
                return;
            case 12:
                ((ViewDragHelper) this.target).k(0);
                return;
            case 13:
                ViewPager viewPager = (ViewPager) this.target;
                // Scroll state 0 is ViewPager's idle state, and it is set before o() is called.
                viewPager.setScrollState(0);
                viewPager.o();
                return;
            case 14:
                ((WebSocketEventHandler) this.target).transport.onClose();
                return;
            case 15:
                // Kind 15 expects target to be another TaskRunner2, as kind 16 posts it, and that
                // runner's own target must be a WebSocket.
                WebSocket webSocket = (WebSocket) ((TaskRunner2) this.target).target;
                webSocket.writable = true;
                webSocket.emit("drain");
                return;
            case 16:
                // Defers the drain signal to the event thread's next tick instead of emitting it
                // during the current one.
                EventThread.nextTick(new TaskRunner2(this, 15));
                return;
            case 17:
                zaaw connection = (zaaw) this.target;
                connection.d.cancelAvailabilityErrorNotifications(connection.c);
                return;
            case 18:
                ((zabq) this.target).f();
                return;
            case 19:
                ((zact) this.target).g.zae(new ConnectionResult(4));
                return;
            case 20:
                com.google.android.gms.common.api.internal.a connectionManager = (com.google.android.gms.common.api.internal.a) this.target;
                Lock lock = connectionManager.m;
                // The lock m is held for the whole static d call and is released in finally, even
                // when d throws.
                lock.lock();
                try {
                    com.google.android.gms.common.api.internal.a.d(connectionManager);
                    return;
                } finally {
                    lock.unlock();
                }
            case 21:
                ((UploadRunner) this.target).controller.H();
                return;
            case 22:
                ((zzmb) this.target).h = null;
                return;
            case 23:
                ((zznl) this.target).a();
                return;
            case 24:
                // Each component runs zzax() before it is stored on the controller. UploadRunner
                // is created after the others, and zzc() runs only after the flag m is set and the
                // ready message is logged.
                zzpg uploadController = (zzpg) this.target;
                uploadController.zzaW().zzg();
                uploadController.k = new zzhk(uploadController);
                UploadStorage storage = new UploadStorage(uploadController);
                storage.zzax();
                uploadController.c = storage;
                uploadController.zzd().c = Preconditions.checkNotNull(uploadController.a);
                zznn zznnComponent = new zznn(uploadController);
                zznnComponent.zzax();
                uploadController.i = zznnComponent;
                UploadScheduler scheduler = new UploadScheduler(uploadController);
                scheduler.zzax();
                uploadController.f = scheduler;
                UploadFilter filter = new UploadFilter(uploadController);
                filter.zzax();
                uploadController.h = filter;
                zzok zzokComponent = new zzok(uploadController);
                zzokComponent.zzax();
                uploadController.e = zzokComponent;
                uploadController.d = new UploadRunner(uploadController);
                // A mismatch between r and s is only logged with both values; setup still finishes
                // and m is still set.
                if (uploadController.r != uploadController.s) {
                    uploadController.zzaV().zzb().zzc("Not all upload components initialized", uploadController.r, uploadController.s);
                }
                uploadController.m.set(true);
                uploadController.zzaV().zzk().zza("UploadController is now fully initialized");
                uploadController.zzc();
                return;
            case 25:
                ((zzw) this.target).a.zzx().zzh((Long) zzfy.zzC.zzb(null));
                return;
            default:
                zzic measurement = (zzic) this.target;
                zzpp settings = measurement.zzk();
                settings.zzg();
                // Any value of o() other than 1 logs the not-eligible message and stops before the
                // trigger service is touched.
                if (settings.o() != 1) {
                    StringBuilderHelper.log(measurement, "registerTrigger called but app not eligible");
                    return;
                }
                zzlj triggerService = measurement.zzj();
                triggerService.zzg();
                PendingTrigger pendingTrigger = triggerService.j;
                // A pending trigger left from an earlier run is cancelled before a new one starts.
                if (pendingTrigger != null) {
                    pendingTrigger.cancel();
                }
                zzlj triggerService2 = measurement.zzj();
                // requireNonNull throws NullPointerException if zzj() returns null, before any
                // thread is made.
                Objects.requireNonNull(triggerService2);
                // Each eligible run starts a new plain thread for the kind 3 MeasurementTask; no
                // pool is used.
                Thread thread = new Thread(new MeasurementTask(triggerService2, 3));
                thread.start();
                return;
        }
    }
}
