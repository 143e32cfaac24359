/*
 * Menu click handler whose kind decides how the two captured objects are read. Kind 0 runs a text
 * context menu item's click action with the session from a payload. Kind 1 opens the system mode
 * bottom sheet for a thermostat. Any other kind sends a legacy intent for a text classification.
 * Each path returns true, which marks the click as handled.
 */
package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.textclassifier.TextClassification;

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem;
import androidx.compose.foundation.text.contextmenu.internal.TextClassificationHelperApi28;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.velnoren.sensi.environmentalcontrols.EnvironmentalControlFragment;
import com.velnoren.sensi.environmentalcontrols.systemmode.AdapterBuilder;
import com.velnoren.sensi.environmentalcontrols.systemmode.BottomSheetAdapter;
import com.velnoren.sensi.environmentalcontrols.systemmode.BottomSheetFragment;
import com.velnoren.sensi.environmentalcontrols.systemmode.SystemModeSelectionButton;
import com.velnoren.sensi.environmentalcontrols.systemmode.SystemModeSelectionButtonKt;
import com.velnoren.sensi.thermostat.Thermostat;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public final class MenuItemClickHandler implements MenuItem.OnMenuItemClickListener {
    public final int kind;
    public final Object primary;

 public final Object secondary;

/**
 * The casts in onMenuItemClick decide what primary and secondary must hold for each kind. A
 * mismatch throws ClassCastException, but only when the item is clicked.
 */
public MenuItemClickHandler(int i, Object obj, Object obj2) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
    }

@Override // android.view.MenuItem.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int i = this.kind;
        Object obj = this.secondary;
        Object obj2 = this.primary;
        switch (i) {
            case 0:
                ((TextContextMenuItem) obj2).getOnClick().invoke(((TextMenuPayload) obj).session);
                return true;
            case 1:
                EnvironmentalControlFragment fragment = (EnvironmentalControlFragment) obj2;
                Thermostat thermostat = (Thermostat) obj;
                EnvironmentalControlFragment.Companion companion = EnvironmentalControlFragment.Companion;
                // Each click gets a fresh composite that collects this sheet's subscriptions. The
                // composite is also passed to the mode change handler and the completion action.
                CompositeDisposable compositeDisposable = new CompositeDisposable();
                // The item is disabled before the sheet is set up, so further taps cannot start a
                // second setup. The same item is handed to the handlers below.
                menuItem.setEnabled(false);
                BottomSheetFragment bottomSheetFragment = fragment.systemModeBottomSheet;
                // A new adapter is built on every click and set on the sheet fragment held by the
                // fragment. requireActivity throws if the fragment is not attached.
                BottomSheetAdapter createBottomSheetAdapter = ((AdapterBuilder) fragment.adapterBuilder.getValue()).createBottomSheetAdapter(fragment.requireActivity());
                bottomSheetFragment.setAdapter(createBottomSheetAdapter);
                SystemModeSelectionButton[] values = SystemModeSelectionButton.values();
                // Of all system mode values, only the buttons enabled by this thermostat's
                // capabilities are offered.
                createBottomSheetAdapter.setButtons(SystemModeSelectionButtonKt.enabledButtons(values, thermostat.getCapabilitiesModel()));
                Observable modeChangeObservable = createBottomSheetAdapter.getModeChangeObservable();
                ModeChangeHandler modeChangeHandler = new ModeChangeHandler(thermostat, 17, compositeDisposable, menuItem);
                ConsumerAdapter2 onNext = new ConsumerAdapter2(modeChangeHandler, 21);
                ErrorHandlerFunction errorHandler = new ErrorHandlerFunction(10);
                // Mode changes from the sheet go to the handler built around the thermostat,
                // errors go to a separate handler, and completion goes to an action given the
                // composite and the item.
                compositeDisposable.add(modeChangeObservable.subscribe(onNext, new ConsumerAdapter2(errorHandler, 22), new CharacteristicCompleteAction(2, compositeDisposable, menuItem)));
                Observable systemModeObservable = thermostat.getModeModel().getSystemModeObservable();
                CaseDispatchFunction systemModeHandler = new CaseDispatchFunction(createBottomSheetAdapter, 21);
                // The thermostat's system mode stream is subscribed with a function built around
                // the adapter, and that subscription joins the same composite.
                Disposable subscribe = systemModeObservable.subscribe(new ConsumerAdapter2(systemModeHandler, 23));
                compositeDisposable.add(subscribe);
                FragmentActivity activity = fragment.getActivity();
                // The sheet is shown only when the fragment has an activity and that activity
                // returns a fragment manager. It is shown under the tag BOTTOM_SHEET_FRAGMENT.
                if (activity != null) {
                    FragmentManager it = activity.getSupportFragmentManager();
                    if (it != null) {
                        bottomSheetFragment.show(it, "BOTTOM_SHEET_FRAGMENT");
                    }
                }
                return true;
            default:
                TextClassificationHelperApi28.INSTANCE.sendLegacyIntent((Context) obj2, (TextClassification) obj);
                return true;
        }
    }
}
