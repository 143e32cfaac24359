/*
 * A single Function1 class stands in for many unrelated one-argument lambdas, choosing its
 * behaviour from the variant fixed at construction. invoke casts its argument to the type its
 * branch expects, so a mismatched argument throws ClassCastException. Branches convert packed
 * Compose geometry values, set semantics properties, walk the semantics tree for UI test
 * selectors, log subscriptions and errors, filter observable items, handle RxJava errors, and act
 * as Kodein providers that resolve Storage, AccessTokenCache and other bindings to build modules.
 * Variants outside 0 to 28 build a new WirePickerModel.
 */
package unnamed;

import androidx.compose.animation.core.AnimationVector2D;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.foundation.text.selection.SelectionMagnifierKt;
import androidx.compose.foundation.text.selection.SelectionRegistrarImpl;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SecureTextFieldKt;
import androidx.compose.material3.SegmentedButtonKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.semantics.Role;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.test.FiltersKt;
import androidx.compose.ui.test.SelectionResult;
import androidx.compose.ui.test.SelectorsKt;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntSize;

import com.common.Storage;
import com.velnoren.sensi.SensiApplication;
import com.velnoren.sensi.SensiApplicationKt$getConfig$lambda$0$8$$inlined$instance$default$1;
import com.velnoren.sensi.SensiApplicationKt$getConfig$lambda$0$91$$inlined$instance$default$1;
import com.velnoren.sensi.SensiApplicationKt$getConfig$lambda$0$92$$inlined$instance$default$1;
import com.velnoren.sensi.SensiApplicationKt$getConfig$lambda$0$92$$inlined$instance$default$2;
import com.velnoren.sensi.SensiApplicationKt$getConfig$lambda$0$92$$inlined$instance$default$3;
import com.velnoren.sensi.SensiApplicationKt$getConfig$lambda$0$93$$inlined$instance$default$1;
import com.velnoren.sensi.SensiApplicationKt$getConfig$lambda$0$93$$inlined$instance$default$2;
import com.velnoren.sensi.SensiApplicationKt$getConfig$lambda$0$94$$inlined$instance$default$1;
import com.velnoren.sensi.SensiApplicationKt$getConfig$lambda$0$94$$inlined$instance$default$2;
import com.velnoren.sensi.SensiApplicationKt$getConfig$lambda$0$95$$inlined$instance$default$1;
import com.velnoren.sensi.SensiApplicationKt$getConfig$lambda$0$95$$inlined$instance$default$2;
import com.velnoren.sensi.analytics.AnalyticsEvent;
import com.velnoren.sensi.analytics.RxJavaUnexpectedThrowable;
import com.velnoren.sensi.install.fragments.connection.SelectWifiNetworkFragment;
import com.velnoren.sensi.install.fragments.connection.SendingConfigurationFragment;
import com.velnoren.sensi.install.fragments.connection.viewModels.ConfigurationFragmentViewData;
import com.velnoren.sensi.install.fragments.connection.viewModels.KickOffToInternetConnection;
import com.velnoren.sensi.modules.DeleteAccountModuleKodein;
import com.velnoren.sensi.modules.SensorDetailsModuleKodein;
import com.velnoren.sensi.modules.SensorsListModuleKodein;
import com.velnoren.sensi.modules.VerifyPasswordModuleKodein;
import com.velnoren.sensi.settings.Connected;
import com.velnoren.sensi.settings.ServiceState;
import com.velnoren.sensi.storage.AccessTokenCollectorKodein;
import com.velnoren.sensi.util.CurrentUserPrefs;
import com.velnoren.shared.DispatchersKt;
import com.velnoren.shared.realtime.infrastructure.AccessTokenCache;
import com.velnoren.shared.sensors.SensorAggregateCalculator;
import com.velnoren.shared.sensors.SensorAggregateCalculatorInterface;
import com.velnoren.shared.wirepicker.WirePickerModel;
import com.polidea.rxandroidble2.exceptions.BleException;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.UndeliverableException;

import kotlin.Unit;
import kotlin.collections.CollectionsKt__CollectionsKt;
import kotlin.collections.CollectionsKt___CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

import org.kodein.di.DirectDIAware;
import org.kodein.di.bindings.NoArgBindingDI;
import org.kodein.type.GenericJVMTypeTokenDelegate;
import org.kodein.type.TypeTokensJVMKt;

import timber.log.Timber;

public final class SensiLambdaSwitch implements Function1 {
    /**
     * Fixed at construction, so each instance always runs the same branch; the class keeps no
     * other state.
     */
    public final int variant;

    public SensiLambdaSwitch(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object p) {
        // Branches that only log or set semantics return Unit.INSTANCE; predicates return a boxed
        // Boolean and the rest return the value or object they build.
        switch (this.variant) {
            case 0: {
                // For height 100, -100 / 2.0 is -50.0, giving the offset (0, -50); the mask stops
                // the negative y from sign-extending into the high half, where it would fill x
                // with ones.
                IntSize size = (IntSize) p;
                TextFieldColors searchBarColors = SearchBarKt.a;
                // x = 0, y = -height / 2 (height is the low 32 bits of the packed size)
                return IntOffset.box_impl(IntOffset.constructor_impl(FloatRounding.roundToInt(-(int) (size.unbox_impl()
                        & 0xffffffffL) / 2.0F) & 0xffffffffL | (long) 0 << 32));
            }
            case 1: {
                // Only casts the receiver and returns Unit, so this variant sets no semantics.
                SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) p;
                KeyboardOptions keyboardOptions = SecureTextFieldKt.a;
                return Unit.INSTANCE;
            }
            case 2: {
                SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) p;
                float segmentedButtonValue = SegmentedButtonKt.a;
                // Gives the node the radio-button role for accessibility services and tests.
                SemanticsPropertiesKt.setRole_kuIjeqM(receiver, Role.Companion.getRadioButton_o7Vup1c());
                return Unit.INSTANCE;
            }
            case 3: {
                // Receives the Disposable of a new subscription and logs at debug level that the
                // result-state stream is being subscribed to.
                Disposable disposable = (Disposable) p;
                KProperty[] properties = SelectWifiNetworkFragment.kProperties;
                Timber.Forest.d("SelectWifiNetworkViewModelInterface.stateObservable Subscribing to bluetooth result state");
                return Unit.INSTANCE;
            }
            case 4: {
                // Same as variant 3, for the dialog-state stream.
                Disposable disposable = (Disposable) p;
                KProperty[] properties = SelectWifiNetworkFragment.kProperties;
                Timber.Forest.d("SelectWifiNetworkViewModelInterface.dialogObservable Subscribing to bluetooth dialog state");
                return Unit.INSTANCE;
            }
            case 5:
                // Marks the node's children as one selectable group.
                SemanticsPropertiesKt.selectableGroup((SemanticsPropertyReceiver) p);
                return Unit.INSTANCE;
            case 6: {
                // Offset keeps x in the high 32 bits and y in the low 32 as raw float bits. The
                // mask clears both sign bits so a NaN of either sign matches; otherwise Offset(3f,
                // 4f) becomes AnimationVector2D(3f, 4f).
                Offset offset = (Offset) p;
                AnimationVector2D unspecifiedVector = SelectionMagnifierKt.a;
                // an unspecified offset (NaN in both halves) maps to the default vector
                return (offset.unbox_impl() & 0x7fffffff7fffffffL) != 9205357640488583168L
                        ? new AnimationVector2D(Float.intBitsToFloat((int) (offset.unbox_impl() >> 32)),
                        Float.intBitsToFloat((int) (0xffffffffL & offset.unbox_impl()))) : SelectionMagnifierKt.a;
            }
            case 7: {
                // Inverse of variant 6: v1 goes to the high half and v2 to the low half. Masking
                // the low half matters for a negative y such as -1f, whose sign-extended bits
                // would otherwise set every bit of x.
                AnimationVector2D vector = (AnimationVector2D) p;
                AnimationVector2D unspecifiedVector = SelectionMagnifierKt.a;
                float v1 = vector.getV1();
                float v2 = vector.getV2();
                long xBits = Float.floatToRawIntBits(v1);
                return Offset.box_impl(Offset.constructor_impl(Float.floatToRawIntBits(v2) & 0xffffffffL | xBits << 32));
            }
            case 8: {
                // Unboxing means a null argument throws NullPointerException; each call builds a
                // new registrar from the value.
                long longValue = (Long) p;
                return new SelectionRegistrarImpl(longValue);
            }
            case 9:
                // Variants 9 to 14 map a node to related nodes for selectors; 9 and 11 both return
                // its siblings, and 10 and 13 both return its children.
                return SelectorsKt.getSiblings((SemanticsNode) p);
            case 10:
                return ((SemanticsNode) p).getChildren();
            case 11:
                return SelectorsKt.getSiblings((SemanticsNode) p);
            case 12:
                // toList copies the ancestors into a List for the selector.
                return CollectionsKt___CollectionsKt.toList(FiltersKt.getAncestors((SemanticsNode) p));
            case 13:
                return ((SemanticsNode) p).getChildren();
            case 14:
                // A root node has no parent, so listOfNotNull yields an empty list rather than one
                // holding null.
                return CollectionsKt__CollectionsKt.listOfNotNull(((SemanticsNode) p).getParent());
            case 15: {
                Iterable iterable = (Iterable) p;
                // Keeps only the last node: three inputs yield a one-element list with the third,
                // and an empty input yields an empty list. The mask 2 leaves the second
                // constructor parameter at its default.
                return new SelectionResult(CollectionsKt___CollectionsKt.takeLast(CollectionsKt___CollectionsKt.toList(iterable),
                        1), null, 2, null);
            }
            case 16: {
                // Variants 16 to 18 are error callbacks that log the throwable at error level with
                // a tag naming the failing stream, then return Unit.
                Throwable error = (Throwable) p;
                KProperty[] properties = SendingConfigurationFragment.dependencyProperties;
                Timber.Forest.e(error, "SendingConfigurationFragment.viewModel");
                return Unit.INSTANCE;
            }
            case 17: {
                Throwable error = (Throwable) p;
                KProperty[] properties = SendingConfigurationFragment.dependencyProperties;
                Timber.Forest.e(error, "SendingConfigurationFragment.installationActivity.provisionSensi");
                return Unit.INSTANCE;
            }
            case 18: {
                Throwable error = (Throwable) p;
                Timber.Forest.e(error, "SendingConfigurationFragmentViewModel.connectivityObservable");
                return Unit.INSTANCE;
            }
            case 19: {
                ConfigurationFragmentViewData data = (ConfigurationFragmentViewData) p;
                // Logs every item at verbose level before testing it, so each value shows in the
                // log whether or not it passes.
                Timber.Forest.v("SendingConfigurationFragmentViewModel.viewDataObservable:filtering:" + data);
                // Only KickOffToInternetConnection values pass the filter; all other view data are
                // dropped.
                return data instanceof KickOffToInternetConnection;
            }
            case 20: {
                ServiceState state = (ServiceState) p;
                return state instanceof Connected;
            }
            case 21: {
                // Both paths return Unit; neither rethrows the error.
                Throwable error = (Throwable) p;
                SensiApplication.Companion companion = SensiApplication.Companion;
                Unit result;
                // BLE errors delivered after disposal are expected and ignored
                if (error instanceof UndeliverableException
                        && ((UndeliverableException) error).getCause() instanceof BleException) {
                    result = Unit.INSTANCE;
                } else {
                    // Any other throwable, including an UndeliverableException with a non-BLE
                    // cause, is sent to analytics and then logged at error level.
                    AnalyticsEvent.Companion.log(new RxJavaUnexpectedThrowable(error));
                    Timber.Forest.e(error,
                            "RxJava.ErrorHandler: Unexpected Throwable in RxJavaPlugins error handler, please investigate.");
                    result = Unit.INSTANCE;
                }
                return result;
            }
            case 22: {
                // Kodein provider that looks up CurrentUserPrefs in the direct container. Each
                // anonymous token class exposes its generic supertype so the token carries the
                // full type; the raw class goes beside it and null is the tag.
                DirectDIAware aware = (NoArgBindingDI) p;
                return (CurrentUserPrefs) aware.getDirectDI()
                        .Instance(new GenericJVMTypeTokenDelegate(TypeTokensJVMKt.typeToken(new SensiApplicationKt$getConfig$lambda$0$8$$inlined$instance$default$1()
                        .getSuperType()), CurrentUserPrefs.class), null);
            }
            case 23:
                // Builds a new calculator on every call, so no instance is shared between lookups.
                return new SensorAggregateCalculator();
            case 24: {
                DirectDIAware aware = (NoArgBindingDI) p;
                // Wraps the resolved Storage in a collector and that in a new AccessTokenCache;
                // the mask 2 leaves the cache's second constructor parameter at its default.
                return new AccessTokenCache(new AccessTokenCollectorKodein((Storage) aware.getDirectDI()
                        .Instance(new GenericJVMTypeTokenDelegate(TypeTokensJVMKt.typeToken(new SensiApplicationKt$getConfig$lambda$0$91$$inlined$instance$default$1()
                        .getSuperType()), Storage.class), null)), null, 2, null);
            }
            case 25: {
                DirectDIAware aware = (NoArgBindingDI) p;
                // Resolves Storage, AccessTokenCache and the aggregate calculator in argument
                // order and adds the IO dispatcher; if a lookup throws, the lookups after it never
                // run and no module is built.
                return new SensorsListModuleKodein((Storage) aware.getDirectDI()
                        .Instance(new GenericJVMTypeTokenDelegate(TypeTokensJVMKt.typeToken(new SensiApplicationKt$getConfig$lambda$0$92$$inlined$instance$default$1()
                        .getSuperType()), Storage.class), null),
                        (AccessTokenCache) aware.getDirectDI()
                        .Instance(new GenericJVMTypeTokenDelegate(TypeTokensJVMKt.typeToken(new SensiApplicationKt$getConfig$lambda$0$92$$inlined$instance$default$2()
                        .getSuperType()), AccessTokenCache.class), null), DispatchersKt.getIoDispatcher(),
                        (SensorAggregateCalculatorInterface) aware.getDirectDI()
                        .Instance(new GenericJVMTypeTokenDelegate(TypeTokensJVMKt.typeToken(new SensiApplicationKt$getConfig$lambda$0$92$$inlined$instance$default$3()
                        .getSuperType()), SensorAggregateCalculatorInterface.class), null));
            }
            case 26: {
                DirectDIAware aware = (NoArgBindingDI) p;
                // Same pattern as variant 25 with only Storage and AccessTokenCache and no
                // dispatcher.
                return new SensorDetailsModuleKodein((Storage) aware.getDirectDI()
                        .Instance(new GenericJVMTypeTokenDelegate(TypeTokensJVMKt.typeToken(new SensiApplicationKt$getConfig$lambda$0$93$$inlined$instance$default$1()
                        .getSuperType()), Storage.class), null),
                        (AccessTokenCache) aware.getDirectDI()
                        .Instance(new GenericJVMTypeTokenDelegate(TypeTokensJVMKt.typeToken(new SensiApplicationKt$getConfig$lambda$0$93$$inlined$instance$default$2()
                        .getSuperType()), AccessTokenCache.class), null));
            }
            case 27: {
                DirectDIAware aware = (NoArgBindingDI) p;
                // Same two lookups as variant 26, each through its own token class.
                return new DeleteAccountModuleKodein((Storage) aware.getDirectDI()
                        .Instance(new GenericJVMTypeTokenDelegate(TypeTokensJVMKt.typeToken(new SensiApplicationKt$getConfig$lambda$0$94$$inlined$instance$default$1()
                        .getSuperType()), Storage.class), null),
                        (AccessTokenCache) aware.getDirectDI()
                        .Instance(new GenericJVMTypeTokenDelegate(TypeTokensJVMKt.typeToken(new SensiApplicationKt$getConfig$lambda$0$94$$inlined$instance$default$2()
                        .getSuperType()), AccessTokenCache.class), null));
            }
            case 28: {
                DirectDIAware aware = (NoArgBindingDI) p;
                // Same two lookups as variant 26, plus the IO dispatcher as the third argument.
                return new VerifyPasswordModuleKodein((Storage) aware.getDirectDI()
                        .Instance(new GenericJVMTypeTokenDelegate(TypeTokensJVMKt.typeToken(new SensiApplicationKt$getConfig$lambda$0$95$$inlined$instance$default$1()
                        .getSuperType()), Storage.class), null),
                        (AccessTokenCache) aware.getDirectDI()
                        .Instance(new GenericJVMTypeTokenDelegate(TypeTokensJVMKt.typeToken(new SensiApplicationKt$getConfig$lambda$0$95$$inlined$instance$default$2()
                        .getSuperType()), AccessTokenCache.class), null), DispatchersKt.getIoDispatcher());
            }
            default:
                // A fresh model is returned for every such call.
                return new WirePickerModel();
        }
    }
}
