/*
 * Handles one of two callbacks for OutdoorSensorFragment, chosen by kind. Kind 0 takes a
 * Thermostat, records its outdoor sensor's id in icdId and fills the fragment's name, temperature
 * and icon views from that sensor. Any other kind takes a Throwable, logs it through Timber and
 * resets the temperature text to the double-dash string. Neither path touches views when the
 * fragment's binding is null.
 */
package unnamed;

import android.widget.TextView;

import com.velnoren.sensi.api.models.OutdoorSensor;
import com.velnoren.sensi.databinding.FragmentOutdoorSensorBinding;
import com.velnoren.sensi.environmentalcontrols.weather.OutdoorSensorFragment;
import com.velnoren.sensi.thermostat.Thermostat;
import com.velnoren.shared.restclient.models.Sensor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

public final class OutdoorSensorObserver implements Function1 {
   public final int kind;
   public final OutdoorSensorFragment fragment;

   public OutdoorSensorObserver(OutdoorSensorFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public Object invoke(Object p1) {
      Unit result;
      switch (this.kind) {
         case 0: {
            Thermostat thermostat = (Thermostat)p1;
            FragmentOutdoorSensorBinding binding = this.fragment.binding;
            // A null binding means the views are not available, so the whole update is skipped,
            // including the icdId assignment.
            if (binding != null) {
               OutdoorSensorFragment fragment = this.fragment;
               OutdoorSensor sensor = (OutdoorSensor)thermostat.getOutdoorSensor();
               if (sensor != null) {
                  // The id and name are set for any sensor, connected or not; only the temperature
                  // and icon depend on its state.
                  fragment.icdId = sensor.getId();
                  binding.nameTextView.setText(sensor.getName());
                  // Only a connected sensor shows a temperature
                  if (sensor.getState() != Sensor.State.connected) {
                     sensor = null;
                  }

                  if (sensor != null) {
                     TextView tempView = binding.outdoorTempTextView;
                     Double temperature = (Double)sensor.getTemperature();
                     String text = null;
                     if (temperature != null) {
                        // The cast truncates toward zero, so 72.9 shows as 72 and -3.7 as -3.
                        text = String.valueOf((int)temperature.doubleValue());
                     }

                     // A connected sensor with no temperature reading shows the double dash but
                     // still gets the info icon.
                     if (text == null) {
                        text = fragment.getString(com.velnoren.sensi.R.string.double_dash);
                        text.getClass();
                     }

                     tempView.setText((CharSequence)text);
                     binding.infoIcon.setImageResource(com.velnoren.sensi.R.drawable.ic_info_outline);
                  } else {
                     binding.outdoorTempTextView.setText((CharSequence)fragment.getString(com.velnoren.sensi.R.string.double_dash));
                     binding.infoIcon.setImageResource(com.velnoren.sensi.R.drawable.ic_error_outline);
                  }
               } else {
                  // With no outdoor sensor, the view shows the same dash and error icon as a
                  // disconnected one.
                  binding.outdoorTempTextView.setText((CharSequence)fragment.getString(com.velnoren.sensi.R.string.double_dash));
                  binding.infoIcon.setImageResource(com.velnoren.sensi.R.drawable.ic_error_outline);
               }
            }

            result = Unit.INSTANCE;
            return result;
         }
         default: {
            Throwable error = (Throwable)p1;
            OutdoorSensorFragment.Companion companion = OutdoorSensorFragment.Companion;
            Timber.Forest.e(Texts.concat("Unexpected error listening for outdoor sensors ", error));
            FragmentOutdoorSensorBinding binding = this.fragment.binding;
            if (binding != null) {
               TextView tempView = binding.outdoorTempTextView;
               if (tempView != null) {
                  tempView.setText((CharSequence)this.fragment.getString(com.velnoren.sensi.R.string.double_dash));
               }
            }

            result = Unit.INSTANCE;
            return result;
         }
      }
   }
}
