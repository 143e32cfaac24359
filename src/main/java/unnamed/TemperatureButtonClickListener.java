/*
 * Click handler for the temperature control whose kind picks the event: 0 emits TempUp, 1 emits
 * TempDown, 2 emits HeatSetpointSelected, and any other value emits CoolSetpointSelected. Each
 * event is sent to the control's click subject. The two setpoint kinds also mark the clicked view
 * selected and clear selection on the opposite setpoint view before emitting. Only the up and down
 * kinds write a Timber log line.
 */
package unnamed;

import android.view.View;

import com.velnoren.sensi.environmentalcontrols.CoolSetpointSelected;
import com.velnoren.sensi.environmentalcontrols.HeatSetpointSelected;
import com.velnoren.sensi.environmentalcontrols.TempDown;
import com.velnoren.sensi.environmentalcontrols.TempUp;
import com.velnoren.sensi.environmentalcontrols.TemperatureControl;

import timber.log.Timber;

public final class TemperatureButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final TemperatureControl control;

    public TemperatureButtonClickListener(TemperatureControl temperatureControl, int i) {
        this.kind = i;
        this.control = temperatureControl;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Timber.i("TemperatureControl.tempUpButton:click");
                this.control.getClickSubject().onNext(TempUp.INSTANCE);
                return;
            case 1:
                Timber.i("TemperatureControl.tempDownButton:click");
                this.control.getClickSubject().onNext(TempDown.INSTANCE);
                return;
            case 2:
                // The view passed in is the one clicked; if the cool setpoint view is null, it is
                // simply not cleared.
                view.setSelected(true);
                TemperatureControl temperatureControl = this.control;
                View view2 = temperatureControl.getCoolSetpointView();
                if (view2 != null) {
                    view2.setSelected(false);
                }
                temperatureControl.getClickSubject().onNext(HeatSetpointSelected.INSTANCE);
                return;
            // Any kind other than 0, 1 or 2 lands here.
            default:
                view.setSelected(true);
                TemperatureControl temperatureControl2 = this.control;
                View view3 = temperatureControl2.getHeatSetpointView();
                if (view3 != null) {
                    view3.setSelected(false);
                }
                temperatureControl2.getClickSubject().onNext(CoolSetpointSelected.INSTANCE);
                return;
        }
    }
}
