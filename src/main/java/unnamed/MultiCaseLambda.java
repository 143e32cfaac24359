/*
 * One Function1 class whose kind, fixed at construction, selects one of many single-argument
 * callbacks. They include error handlers that log a Throwable through Timber, mappers that pull a
 * model or observable from a thermostat, a combiner that builds view data from a pair,
 * semantics-node predicates, a DataStore corruption handler, and callbacks that just return Unit.
 * Any kind outside 0 to 28 falls to the default branch, which casts its argument to a
 * PlacementScope and returns Unit.
 */
package unnamed;

import android.util.Log;

import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.datastore.core.CorruptionException;
import androidx.window.embedding.EmbeddingBackend;

import com.velnoren.sensi.environmentalcontrols.ECSpecificViewData;
import com.velnoren.sensi.environmentalcontrols.ECViewData;
import com.velnoren.sensi.environmentalcontrols.EnvironmentalControlFragment;
import com.velnoren.sensi.environmentalcontrols.TemperatureControl;
import com.velnoren.sensi.environmentalcontrols.fanmode.FanModeBottomSheet;
import com.velnoren.sensi.scheduling_v2.composables.EditScheduleAction;
import com.velnoren.sensi.thermostat.FanModeModel;
import com.velnoren.sensi.thermostat.Thermostat;
import com.google.firebase.sessions.settings.SessionConfigsSerializer;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.ExecutorCoroutineDispatcher;

import timber.log.Timber;

public final class MultiCaseLambda implements Function1 {
    public final int kind;

    public MultiCaseLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each case casts the argument to the type its kind expects; any other type throws
        // ClassCastException.
        switch (this.kind) {
            // Kind 0 unboxes the flag and ignores it, so a null argument throws
            // NullPointerException.
            case 0:
                ((Boolean) obj).booleanValue();
                return Unit.INSTANCE;
            // The getClass calls here and in later cases discard their result and serve only to
            // throw NullPointerException on a null argument.
            case 1:
                ((EditScheduleAction) obj).getClass();
                return Unit.INSTANCE;
            // Kinds 2 and 3 return the same backend they receive after the null check.
            case 2:
                EmbeddingBackend embeddingBackend = (EmbeddingBackend) obj;
                embeddingBackend.getClass();
                return embeddingBackend;
            case 3:
                EmbeddingBackend embeddingBackend2 = (EmbeddingBackend) obj;
                embeddingBackend2.getClass();
                return embeddingBackend2;
            // Kinds 4, 20, 22 and the default branch are placement blocks that place nothing.
            case 4:
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
                return Unit.INSTANCE;
            // Kinds 5, 6, 8 and 9 log the Throwable with a tag naming the failing subscription,
            // then return Unit.
            case 5:
                Throwable th = (Throwable) obj;
                EnvironmentalControlFragment.Companion companion = EnvironmentalControlFragment.Companion;
                Timber.Forest.e(th, "temperatureControlView.clickEventObservable", new Object[0]);
                return Unit.INSTANCE;
            case 6:
                Throwable th2 = (Throwable) obj;
                EnvironmentalControlFragment.Companion companion2 = EnvironmentalControlFragment.Companion;
                Timber.Forest.e(th2, "EnvironmentalControlFragment.scheduleProjection.clickObservable", new Object[0]);
                return Unit.INSTANCE;
            case 7:
                Throwable th3 = (Throwable) obj;
                EnvironmentalControlFragment.Companion companion3 = EnvironmentalControlFragment.Companion;
                // Kind 7 passes the Throwable only into the message built by messageWith, not as
                // Timber's throwable argument.
                Timber.Forest.e(Snippets.messageWith("Unexpected error on outdoor sensor observable: ", th3), new Object[0]);
                return Unit.INSTANCE;
            case 8:
                Throwable th4 = (Throwable) obj;
                EnvironmentalControlFragment.Companion companion4 = EnvironmentalControlFragment.Companion;
                Timber.Forest.e(th4, "EnvironmentalControlFragment.drOverlaySubscription", new Object[0]);
                return Unit.INSTANCE;
            case 9:
                Throwable th5 = (Throwable) obj;
                EnvironmentalControlFragment.Companion companion5 = EnvironmentalControlFragment.Companion;
                Timber.Forest.e(th5, "EnvironmentalControlFragment.thermostat", new Object[0]);
                return Unit.INSTANCE;
            // Kind 10 returns Unit without logging the Throwable.
            case 10:
                Throwable th6 = (Throwable) obj;
                EnvironmentalControlFragment.Companion companion6 = EnvironmentalControlFragment.Companion;
                return Unit.INSTANCE;
            // Kinds 11, 12, 16 and 18 map a thermostat to, in turn, its demand-response model,
            // temperature model, last running mode and system-mode observable.
            case 11:
                Thermostat thermostat = (Thermostat) obj;
                EnvironmentalControlFragment.Companion companion7 = EnvironmentalControlFragment.Companion;
                thermostat.getClass();
                return thermostat.getDemandResponseModel();
            case 12:
                Thermostat thermostat2 = (Thermostat) obj;
                thermostat2.getClass();
                return thermostat2.getTemperatureModel();
            case 13:
                Pair pair = (Pair) obj;
                pair.getClass();
                // The pair's second element becomes the first ECViewData argument and its first
                // element the second, so pair (view, specific) yields ECViewData(specific, view).
                return new ECViewData((ECSpecificViewData) pair.getSecond(), (TemperatureControl.ViewData) pair.getFirst());
            case 14:
                // Kinds 14, 15, 17 and 19 log view-model stream errors with a tag naming the
                // stream.
                Throwable th7 = (Throwable) obj;
                Timber.Forest.e(th7, "EnvironmentalControlFragmentViewModel.thermostatObservable", new Object[0]);
                return Unit.INSTANCE;
            case 15:
                Throwable th8 = (Throwable) obj;
                Timber.Forest.e(th8, "EnvironmentalControlFragmentViewModel.temperatureModel Observable", new Object[0]);
                return Unit.INSTANCE;
            case 16:
                Thermostat thermostat3 = (Thermostat) obj;
                thermostat3.getClass();
                return thermostat3.getDemandModel().getLastMode();
            case 17:
                Throwable th9 = (Throwable) obj;
                Timber.Forest.e(th9, "EnvironmentalControlFragmentViewModel.lastRunningMode Observable", new Object[0]);
                return Unit.INSTANCE;
            case 18:
                Thermostat thermostat4 = (Thermostat) obj;
                thermostat4.getClass();
                return thermostat4.getModeModel().getSystemModeObservable();
            case 19:
                Throwable th10 = (Throwable) obj;
                Timber.Forest.e(th10, "EnvironmentalControlFragmentViewModel.mode Observable", new Object[0]);
                return Unit.INSTANCE;
            case 20:
                Placeable.PlacementScope placementScope2 = (Placeable.PlacementScope) obj;
                return Unit.INSTANCE;
            case 21:
                CoroutineContext.Element element = (CoroutineContext.Element) obj;
                // Narrows a coroutine context element to ExecutorCoroutineDispatcher; any other
                // element, such as a Job, yields null.
                return element instanceof ExecutorCoroutineDispatcher ? (ExecutorCoroutineDispatcher) element : null;
            case 22:
                Placeable.PlacementScope placementScope3 = (Placeable.PlacementScope) obj;
                return Unit.INSTANCE;
            case 23:
                Throwable th11 = (Throwable) obj;
                FanModeBottomSheet.Companion companion8 = FanModeBottomSheet.Companion;
                // Kind 23 logs the same way as kind 7, with the Throwable carried only in the
                // message text.
                Timber.Forest.e(Snippets.messageWith("FanModeBottomSheet: Error on thermostat ", th11), new Object[0]);
                return Unit.INSTANCE;
            case 24:
                FanModeModel.Companion companion9 = FanModeModel.Companion;
                // Kind 24 only checks that the argument is non-null.
                obj.getClass();
                return Unit.INSTANCE;
            case 25:
                // Kinds 25 and 26 are complements. They test only whether the node's config
                // contains the Disabled key, not its value, so kind 25 is true exactly when kind
                // 26 is false.
                return Boolean.valueOf(!((SemanticsNode) obj).getConfig().contains(SemanticsProperties.INSTANCE.getDisabled()));
            case 26:
                return Boolean.valueOf(((SemanticsNode) obj).getConfig().contains(SemanticsProperties.INSTANCE.getDisabled()));
            case 27:
                // Kind 27 reports whether the node is the semantics root.
                return Boolean.valueOf(((SemanticsNode) obj).isRoot());
            case 28:
                CorruptionException corruptionException = (CorruptionException) obj;
                corruptionException.getClass();
                // Kind 28 logs a warning with the exception and returns the serializer's default
                // value as replacement data.
                Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", corruptionException);
                return SessionConfigsSerializer.INSTANCE.getDefaultValue();
            default:
                Placeable.PlacementScope placementScope4 = (Placeable.PlacementScope) obj;
                return Unit.INSTANCE;
        }
    }
}
