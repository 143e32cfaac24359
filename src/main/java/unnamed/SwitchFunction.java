/*
 * Acts as one shared Function1 whose kind chooses among many unrelated one-argument lambdas.
 * Invoke casts the argument to the type its branch expects, so a mismatched argument throws
 * ClassCastException. Many branches only read a singleton and return Unit. Others choose a view
 * helper by platform version, return a configuration's reminder types, log throwables, pick the
 * dispatcher out of a coroutine context element, set a JSON option, or turn nested maps into
 * sequences. Kinds 27 and 28 and the default work together: 28 maps an inner map through a new
 * kind-27 instance, and the default maps a map through a TranslatorMapper.
 */
package unnamed;

import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.TextLayoutResult;

import com.velnoren.emersonthermostat.utils.SensiNetworkDetectorStreamError;
import com.velnoren.sensi.api.configuration.ServiceRemindersConfiguration;
import com.velnoren.sensi.api.events.ControlMode;
import com.velnoren.sensi.contractor.ContractorSettingsFragmentViewModel;
import com.velnoren.sensi.deleteaccount.composables.ComposableSingletons$SelectDeletionReasonScreenKt;
import com.velnoren.sensi.install.fragments.connection.ConnectToSensiWifiFragment;
import com.velnoren.sensi.scheduling_v2.composables.ComposableSingletons$EditEventScreenKt;
import com.velnoren.sensi.scheduling_v2.composables.ComposableSingletons$EditScheduleScreenKt;
import com.velnoren.sensi.scheduling_v2.composables.ComposableSingletons$ScheduleLandingScreenKt;
import com.velnoren.sensi.scheduling_v2.composables.ComposableSingletons$ScheduleSelectionScreenKt;
import com.velnoren.sensi.scheduling_v2.composables.EditEventAction;
import com.velnoren.sensi.scheduling_v2.viewmodels.ScheduleSelectionError;
import com.velnoren.sensi.util.CurrentUserPrefs;
import com.velnoren.shared.deleteaccount.DeleteReason;

import java.util.Map;
import java.util.Objects;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;
import kotlin.sequences.SequencesKt___SequencesKt;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.serialization.json.JsonBuilder;

import org.kodein.di.bindings.ContextTranslator;

import timber.log.Timber;

public final class SwitchFunction implements Function1 {
    /**
     * Picks the branch in invoke; values 0 to 28 have their own cases, and any other value,
     * including negatives, takes the default.
     */
    public final int kind;

    public SwitchFunction(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        // Stays null unless kind 25 finds a dispatcher, so kind 25 returns null for any other
        // context element.
        CoroutineContext.Element element = null;
        switch (i) {
            // Kinds 0 to 2 take an EditEventAction, read the edit-event singleton and return Unit;
            // the action itself is not used past the cast.
            case 0:
                EditEventAction action = (EditEventAction) obj;
                ComposableSingletons$EditEventScreenKt composableSingletons$EditEventScreenKt = ComposableSingletons$EditEventScreenKt.INSTANCE;
                return Unit.INSTANCE;
            case 1:
                EditEventAction action2 = (EditEventAction) obj;
                ComposableSingletons$EditEventScreenKt composableSingletons$EditEventScreenKt2 = ComposableSingletons$EditEventScreenKt.INSTANCE;
                return Unit.INSTANCE;
            case 2:
                EditEventAction action3 = (EditEventAction) obj;
                ComposableSingletons$EditEventScreenKt composableSingletons$EditEventScreenKt3 = ComposableSingletons$EditEventScreenKt.INSTANCE;
                return Unit.INSTANCE;
            case 3:
                SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) obj;
                ComposableSingletons$EditScheduleScreenKt composableSingletons$EditScheduleScreenKt = ComposableSingletons$EditScheduleScreenKt.INSTANCE;
                // Sets the accessibility content description on the semantics receiver passed in.
                SemanticsPropertiesKt.setContentDescription(semantics, "Add Event");
                return Unit.INSTANCE;
            // Kinds 4 to 14 share one pattern: the argument is cast or unboxed, which throws on a
            // wrong type or on a null Boolean or Integer, a singleton is read and Unit is
            // returned.
            case 4:
                ((Boolean) obj).booleanValue();
                ComposableSingletons$ScheduleLandingScreenKt composableSingletons$ScheduleLandingScreenKt = ComposableSingletons$ScheduleLandingScreenKt.INSTANCE;
                return Unit.INSTANCE;
            case 5:
                ControlMode mode = (ControlMode) obj;
                ComposableSingletons$ScheduleLandingScreenKt composableSingletons$ScheduleLandingScreenKt2 = ComposableSingletons$ScheduleLandingScreenKt.INSTANCE;
                return Unit.INSTANCE;
            case 6:
                ((Boolean) obj).booleanValue();
                ComposableSingletons$ScheduleLandingScreenKt composableSingletons$ScheduleLandingScreenKt3 = ComposableSingletons$ScheduleLandingScreenKt.INSTANCE;
                return Unit.INSTANCE;
            case 7:
                ControlMode mode2 = (ControlMode) obj;
                ComposableSingletons$ScheduleLandingScreenKt composableSingletons$ScheduleLandingScreenKt4 = ComposableSingletons$ScheduleLandingScreenKt.INSTANCE;
                return Unit.INSTANCE;
            case 8:
                ((Boolean) obj).booleanValue();
                ComposableSingletons$ScheduleLandingScreenKt composableSingletons$ScheduleLandingScreenKt5 = ComposableSingletons$ScheduleLandingScreenKt.INSTANCE;
                return Unit.INSTANCE;
            case 9:
                ControlMode mode3 = (ControlMode) obj;
                ComposableSingletons$ScheduleLandingScreenKt composableSingletons$ScheduleLandingScreenKt6 = ComposableSingletons$ScheduleLandingScreenKt.INSTANCE;
                return Unit.INSTANCE;
            case 10:
                ScheduleSelectionError selectionError = (ScheduleSelectionError) obj;
                ComposableSingletons$ScheduleSelectionScreenKt composableSingletons$ScheduleSelectionScreenKt = ComposableSingletons$ScheduleSelectionScreenKt.INSTANCE;
                return Unit.INSTANCE;
            case 11:
                ((Integer) obj).intValue();
                ComposableSingletons$ScheduleSelectionScreenKt composableSingletons$ScheduleSelectionScreenKt2 = ComposableSingletons$ScheduleSelectionScreenKt.INSTANCE;
                return Unit.INSTANCE;
            case 12:
                ((Integer) obj).intValue();
                ComposableSingletons$ScheduleSelectionScreenKt composableSingletons$ScheduleSelectionScreenKt3 = ComposableSingletons$ScheduleSelectionScreenKt.INSTANCE;
                return Unit.INSTANCE;
            case 13:
                ((Integer) obj).intValue();
                ComposableSingletons$ScheduleSelectionScreenKt composableSingletons$ScheduleSelectionScreenKt4 = ComposableSingletons$ScheduleSelectionScreenKt.INSTANCE;
                return Unit.INSTANCE;
            case 14:
                ((Integer) obj).intValue();
                ComposableSingletons$ScheduleSelectionScreenKt composableSingletons$ScheduleSelectionScreenKt5 = ComposableSingletons$ScheduleSelectionScreenKt.INSTANCE;
                return Unit.INSTANCE;
            case 15:
                DeleteReason reason = (DeleteReason) obj;
                ComposableSingletons$SelectDeletionReasonScreenKt composableSingletons$SelectDeletionReasonScreenKt = ComposableSingletons$SelectDeletionReasonScreenKt.INSTANCE;
                return Unit.INSTANCE;
            case 16:
                View view = (View) obj;
                // On API level 34 or higher the view is wrapped in Api34ViewHelper, and below that
                // in LegacyViewHelper; for example SDK_INT 33 gives the legacy helper.
                return Build.VERSION.SDK_INT >= 34 ? new Api34ViewHelper(view) : new LegacyViewHelper(view);
            case 17:
                ServiceRemindersConfiguration configuration = (ServiceRemindersConfiguration) obj;
                // Unlike most branches this returns data, the configuration's reminder types,
                // rather than Unit.
                return configuration.getReminderTypes();
            case 18:
                // The argument is cast to Throwable inline and logged at error level with a fixed
                // message.
                Log.e("@@", "ConfigurationRepository.configServiceEndpoint.getConfiguration: ", (Throwable) obj);
                return Unit.INSTANCE;
            case 19:
                Throwable throwable = (Throwable) obj;
                KProperty[] delegatedProperties = ConnectToSensiWifiFragment.diProperties;
                // requireNonNull makes a null throwable fail here with NullPointerException before
                // it would be wrapped in the error type and logged.
                Timber.Forest.e(new SensiNetworkDetectorStreamError(Objects.requireNonNull(throwable)));
                return Unit.INSTANCE;
            case 20:
                Throwable stateError = (Throwable) obj;
                Timber.Forest forest = Timber.Forest;
                // Logs through Timber with the throwable first and a fixed message naming its
                // source.
                forest.e(stateError, "ContractorModeBarcodeFragment.viewModel.stateObservable");
                return Unit.INSTANCE;
            case 21:
                Throwable contractorError = (Throwable) obj;
                ContractorSettingsFragmentViewModel.Companion companion = ContractorSettingsFragmentViewModel.Companion;
                // Logs at error level under the same tag as kinds 18 and 22.
                Log.e("@@", "contractorModeRepo.currentContractorObservable", contractorError);
                return Unit.INSTANCE;
            case 22:
                Log.e("@@", "CoolingMinimumSetpointPreferenceFragment.onCreatePreferences", (Throwable) obj);
                return Unit.INSTANCE;
            // Kinds 23 and 24 accept a text layout result or a placement scope and return Unit
            // without using it.
            case 23:
                TextLayoutResult result = (TextLayoutResult) obj;
                return Unit.INSTANCE;
            case 24:
                Placeable.PlacementScope scope = (Placeable.PlacementScope) obj;
                return Unit.INSTANCE;
            case 25:
                CoroutineContext.Element contextElement = (CoroutineContext.Element) obj;
                // Only a CoroutineDispatcher element is kept, so any other element type yields
                // null.
                if (contextElement instanceof CoroutineDispatcher) {
                    element = (CoroutineDispatcher) contextElement;
                }
                return element;
            case 26:
                JsonBuilder Json = (JsonBuilder) obj;
                CurrentUserPrefs.Companion companion2 = CurrentUserPrefs.Companion;
                // Configures the JSON builder to skip input keys that have no matching property
                // instead of failing on them.
                Json.setIgnoreUnknownKeys(true);
                return Unit.INSTANCE;
            case 27:
                Map.Entry entry = (Map.Entry) obj;
                // Each entry becomes a Triple of key, value and null.
                return new Triple(entry.getKey(), entry.getValue(), null);
            case 28:
                Map.Entry outerEntry = (Map.Entry) obj;
                // The outer entry's value must be a Map; its entries are mapped lazily through a
                // new kind-27 instance, giving a sequence of triples.
                return SequencesKt___SequencesKt.map(MapUtils2.asSequence((Map) outerEntry.getValue()), new SwitchFunction(27));
            default:
                // Expects a Triple whose second part is a Map and whose third is a
                // ContextTranslator; each map entry is mapped lazily through a kind-0
                // TranslatorMapper built from that translator.
                Triple triple = (Triple) obj;
                return SequencesKt___SequencesKt.map(MapUtils2.asSequence((Map) triple.component2()), new TranslatorMapper((ContextTranslator) triple.component3(), 0));
        }
    }
}
