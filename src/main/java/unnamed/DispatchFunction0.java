/*
 * Wraps one target object and a type code into a no-argument Kotlin function; invoke switches on
 * the code, casts the target to the class that case expects and runs one small action on it.
 * Several cases invalidate or rebuild Compose node state, some read a value from the target, and a
 * few drive installation screens. Codes 23, 24 and any other value dereference a soft,
 * thread-local or weak reference. Side-effect cases return Unit or a Boolean, and a target that
 * does not match its code fails with ClassCastException when invoked.
 */
package unnamed;

import android.app.RemoteAction;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Vibrator;
import android.widget.EditText;

import androidx.collection.MutableScatterSet;
import androidx.compose.foundation.text.TextDelegate;
import androidx.compose.foundation.text.TextFieldDelegateKt;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuData;
import androidx.compose.foundation.text.contextmenu.internal.TextClassificationHelperApi28;
import androidx.compose.foundation.text.contextmenu.modifier.TextContextMenuModifierKt;
import androidx.compose.foundation.text.contextmenu.modifier.TextContextMenuToolbarHandlerNode;
import androidx.compose.foundation.text.input.internal.TextLayoutState;
import androidx.compose.foundation.text.input.internal.selection.TextFieldMagnifierNodeImpl28;
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode;
import androidx.compose.foundation.text.modifiers.TextStringSimpleNode;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.WideNavigationRailStateImpl;
import androidx.compose.material3.WideNavigationRailValue;
import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.runtime.snapshots.SnapshotStateObserver;
import androidx.compose.ui.node.DrawModifierNodeKt;
import androidx.compose.ui.node.LayoutModifierNodeKt;
import androidx.compose.ui.node.SemanticsModifierNodeKt;
import androidx.compose.ui.test.TestMonotonicFrameClock;
import androidx.compose.ui.text.style.TextForegroundStyle;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntRect;
import androidx.compose.ui.unit.IntSize;
import androidx.window.core.Version;

import com.velnoren.sensi.R;
import com.velnoren.sensi.install.InstallationActivity;
import com.velnoren.sensi.install.fragments.InstallFragmentListener;
import com.velnoren.sensi.install.fragments.installation.WirePickerFragment;
import com.velnoren.sensi.install.fragments.registration.TransferToMyAccountFragment;
import com.velnoren.sensi.splash.SplashActivity;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.math.BigInteger;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.test.TestCoroutineScheduler;
import kotlinx.coroutines.test.TestCoroutineScheduler$a;
import kotlinx.coroutines.test.TestCoroutineSchedulerKt;

import org.kodein.di.threadLocal$make$threadLocal$1;

public final class DispatchFunction0 implements Function0 {
    /**
     * The code is fixed at construction; codes 0 through 24 have their own case, and every other
     * code is treated as a WeakReference target.
     */
    public final int type;
    public final Object target;

    public DispatchFunction0(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0: {
                // Case 0 runs one pass over the entries of f, feeding every element stored in each
                // entry's set g to that entry's callback a, then clearing g.
                SnapshotStateObserver snapshotStateObserver = (SnapshotStateObserver) this.target;
                do {
                    // Holding g's monitor while c is checked and raised means a nested invoke on
                    // the same thread, which re-enters the lock, sees c set and skips the pass;
                    // finally lowers c even when a callback throws.
                    synchronized (snapshotStateObserver.g) {
                        if (!snapshotStateObserver.c) {
                            snapshotStateObserver.c = true;
                            try {
                                MutableVector scopeMaps = snapshotStateObserver.f;
                                Object[] content = scopeMaps.content;
                                int size = scopeMaps.getSize();
                                for (int index = 0; index < size; index++) {
                                    androidx.compose.runtime.snapshots.d scopeMap = (androidx.compose.runtime.snapshots.d) content[index];
                                    MutableScatterSet invalidated = scopeMap.g;
                                    Function1 function1 = scopeMap.a;
                                    // walk the occupied slots of the set's hash table, eight slots per metadata word
                                    Object[] elements = invalidated.elements;
                                    long[] metadata = invalidated.metadata;
                                    // lastGroup indexes the final word scanned, and with fewer
                                    // than two words the scan is skipped.
                                    int lastGroup = metadata.length - 2;
                                    if (lastGroup >= 0) {
                                        int group = 0;
                                        while (true) {
                                            long slots = metadata[group];
                                            // Words that fail this test are scanned slot by slot;
                                            // the others are passed over whole.
                                            if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                                // slotCount is 8 for every word before the last and
                                                // 7 for the last. For group 1 with lastGroup 2,
                                                // ~(-1) is 0, giving 8; at group 2, ~0 is -1, whose
                                                // top bit gives 1.
                                                int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                                for (int slot = 0; slot < slotCount; slot++) {
                                                    // A low byte under 128 marks a slot whose element
                                                    // goes to the callback; shifting right by 8 brings
                                                    // the next slot's byte down.
                                                    if ((slots & 0xffL) < 128L) {
                                                        function1.invoke(elements[(group << 3) + slot]);
                                                    }
                                                    slots >>= 8;
                                                }
                                                // Only the last word yields fewer than eight slots,
                                                // so this ends the scan after it.
                                                if (slotCount != 8) {
                                                    break;
                                                }
                                            }
                                            if (group == lastGroup) {
                                                break;
                                            }
                                            group++;
                                        }
                                    }
                                    // g is cleared after the callback has seen every element, so
                                    // the same elements are not handed over again on the next
                                    // pass.
                                    invalidated.clear();
                                }
                            } finally {
                                snapshotStateObserver.c = false;
                            }
                        }
                    }
                } while (snapshotStateObserver.a());
                return Unit.INSTANCE;
            }
            case 1:
                ((SplashActivity) this.target).loginWithStoredCredentials();
                return Unit.INSTANCE;
            case 2:
                return StringsKt.iterator((CharSequence) this.target);
            case 3:
                return IteratorSources.iterator((IteratorSource) this.target);
            case 4:
                return TestCoroutineSchedulerKt._access$none(((TestCoroutineScheduler) this.target).b,
                        TestCoroutineScheduler$a.INSTANCE);
            case 5:
                return (CoroutineDispatcher) this.target;
            case 6: {
                TestMonotonicFrameClock testMonotonicFrameClock = (TestMonotonicFrameClock) this.target;
                long frameTimeNanos;
                ArrayList arrayList;
                synchronized (testMonotonicFrameClock.f) {
                    // Case 6 requires n to be set; n is cleared under the lock, so one scheduled
                    // dispatch runs the callbacks once.
                    if (!testMonotonicFrameClock.n) {
                        throw new IllegalStateException("frame dispatch not scheduled");
                    }
                    // The current time is scaled by 1000000, so a reading of 16 becomes 16000000,
                    // and that value is passed to every callback.
                    frameTimeNanos = testMonotonicFrameClock.d.getCurrentTime() * 1000000;
                    testMonotonicFrameClock.n = false;
                    // Swapping g with m under the lock hands the current list out for running
                    // while g holds the other list, so the callbacks run outside the lock.
                    arrayList = testMonotonicFrameClock.g;
                    testMonotonicFrameClock.g = testMonotonicFrameClock.m;
                    testMonotonicFrameClock.m = arrayList;
                }
                int size = arrayList.size();
                for (int index = 0; index < size; index++) {
                    ((Function1) arrayList.get(index)).invoke(frameTimeNanos);
                }
                // The list is emptied after running so it is ready to be swapped back in.
                arrayList.clear();
                // c gets the same frame time after all list callbacks have run.
                testMonotonicFrameClock.c.invoke(frameTimeNanos);
                return Unit.INSTANCE;
            }
            case 7: {
                TextAnnotatedStringNode textAnnotatedStringNode = (TextAnnotatedStringNode) this.target;
                // Case 7 drops the substitution, then invalidates semantics, measurement and draw
                // so all three are recomputed for the node; TRUE is returned.
                textAnnotatedStringNode.clearSubstitution$foundation();
                SemanticsModifierNodeKt.invalidateSemantics(textAnnotatedStringNode);
                LayoutModifierNodeKt.invalidateMeasurement(textAnnotatedStringNode);
                DrawModifierNodeKt.invalidateDraw(textAnnotatedStringNode);
                return Boolean.TRUE;
            }
            case 8:
                TextClassificationHelperApi28.INSTANCE.sendPendingIntent(((RemoteAction) this.target).getActionIntent());
                return Unit.INSTANCE;
            case 9: {
                TextContextMenuToolbarHandlerNode textContextMenuToolbarHandlerNode = (TextContextMenuToolbarHandlerNode) this.target;
                // A detached node yields the empty menu data rather than collecting it from the
                // node.
                return textContextMenuToolbarHandlerNode.isAttached() ? TextContextMenuModifierKt.collectTextContextMenuData(textContextMenuToolbarHandlerNode) : TextContextMenuData.Companion.getEmpty();
            }
            case 10:
                return ((TextFieldColors) this.target).k;
            case 11: {
                TextDelegate textDelegate = (TextDelegate) this.target;
                // The computed size is boxed as IntSize because invoke returns Object.
                return IntSize.box_impl(TextFieldDelegateKt.computeSizeForDefaultText$default(textDelegate.getStyle(), textDelegate.getDensity(), textDelegate.getFontFamilyResolver(), null, 0, 24, null));
            }
            case 12:
                return androidx.compose.foundation.text.input.internal.selection.a.a((TextFieldMagnifierNodeImpl28) this.target);
            case 13:
                return ((ColorHolder) this.target).color;
            case 14:
                return (TextForegroundStyle) this.target;
            case 15:
                return ((TextLayoutState) this.target).a.getValue();
            case 16:
                return IntOffset.box_impl(((IntRect) this.target).getTopLeft_nOcc_ac());
            case 17: {
                TextStringSimpleNode textStringSimpleNode = (TextStringSimpleNode) this.target;
                // Resets F, then invalidates the same three aspects as case 7.
                textStringSimpleNode.F = null;
                SemanticsModifierNodeKt.invalidateSemantics(textStringSimpleNode);
                LayoutModifierNodeKt.invalidateMeasurement(textStringSimpleNode);
                DrawModifierNodeKt.invalidateDraw(textStringSimpleNode);
                return Boolean.TRUE;
            }
            case 18: {
                SwitchToggle toggle = (SwitchToggle) this.target;
                // Passes the opposite of the current checked state, so a checked toggle asks for
                // false.
                toggle.onCheckedChange.invoke(!toggle.checked);
                return Unit.INSTANCE;
            }
            case 19: {
                TransferToMyAccountFragment transferToMyAccountFragment = (TransferToMyAccountFragment) this.target;
                EditText codeEditText = transferToMyAccountFragment.codeEditText;
                // Nothing is sent without the code field, and either way FALSE is returned.
                if (codeEditText != null) {
                    transferToMyAccountFragment.setInputEnabled(false);
                    String code = codeEditText.getText().toString();
                    // Hyphens are stripped before registering, so "AB-12-CD" is sent as "AB12CD".
                    // The request runs on the io scheduler, and its result is delivered on the
                    // Android main thread.
                    Single single = transferToMyAccountFragment.getInstallationActivity().getRegistrationModel().registerThermostat(StringReplacer.replace$default(code, "-", "", false, 4, null)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                    // The subscription is stored in disposable, replacing whatever that field held
                    // before.
                    transferToMyAccountFragment.disposable = single.subscribe(new ConsumerAdapter(new FragmentCallback(transferToMyAccountFragment, 0), 22), new ConsumerAdapter(new FragmentCallback(transferToMyAccountFragment, 1), 23));
                }
                return Boolean.FALSE;
            }
            case 20: {
                Version version = (Version) this.target;
                // packs major, minor and patch into one comparable number, 32 bits each
                return BigInteger.valueOf((long) version.a).shiftLeft(32).or(BigInteger.valueOf((long) version.b)).shiftLeft(32).or(BigInteger.valueOf((long) version.c));
            }
            case 21:
                // Only a value of exactly 1.0f reads as Expanded; 0.99f or any other value reads
                // as Collapsed.
                return ((Number) ((WideNavigationRailStateImpl) this.target).c.getValue()).floatValue() == 1.0f ? WideNavigationRailValue.Expanded : WideNavigationRailValue.Collapsed;
            case 22: {
                WirePickerFragment wirePickerFragment = (WirePickerFragment) this.target;
                boolean isValidWires = wirePickerFragment.getWirePickerModel().isValidWires();
                // Invalid wires trigger a 250 ms vibration, the invalid-wire banner and the
                // listener's message banner; valid wires just return true.
                if (!isValidWires) {
                    ContextWrapper activity = wirePickerFragment.getActivity();
                    Context baseContext;
                    // The vibrator is looked up through the activity's base context; a missing
                    // activity, or a service that is not a Vibrator, skips the vibration.
                    Object systemService = (activity == null || (baseContext = activity.getBaseContext()) == null) ? null : baseContext.getSystemService("vibrator");
                    Vibrator vibrator = systemService instanceof Vibrator ? (Vibrator) systemService : null;
                    if (vibrator != null) {
                        vibrator.vibrate(250L);
                    }
                    InstallationActivity installationActivity = wirePickerFragment.getInstallationActivity();
                    // The banner is made visible only when the model reports too little power.
                    installationActivity.setBannerVisible(!wirePickerFragment.getWirePickerModel().hasEnoughPower(), wirePickerFragment.getResources().getString(R.string.install_text_invalid_wire_picker_banner), wirePickerFragment.getResources().getString(R.string.help_me), R.color.warning_red, true);
                    InstallFragmentListener installFragmentListener = wirePickerFragment.getInstallFragmentListener();
                    if (installFragmentListener != null) {
                        installFragmentListener.setupMessageBanner(true, false, wirePickerFragment.getResources().getString(R.string.install_config_banner_text_valid), wirePickerFragment.getResources().getString(R.string.install_config_banner_text_invalid), R.color.warning_red, true, wirePickerFragment.getResources().getString(R.string.wire_picker_help_url_text), wirePickerFragment.getResources().getString(R.string.wire_picker_help_url));
                    }
                }
                return Boolean.valueOf(isValidWires);
            }
            case 23:
                // A cleared soft reference yields null.
                return ((SoftReference) this.target).get();
            case 24:
                return ((threadLocal$make$threadLocal$1) this.target).get();
            default:
                // A cleared weak reference likewise yields null; this default catches every code
                // above 24.
                return ((WeakReference) this.target).get();
        }
    }
}
