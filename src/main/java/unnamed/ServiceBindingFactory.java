/*
 * Builds an Android system service, wrapper or helper from the stored Context, chosen by
 * switching_field. Only case 0 reads the argument, using it as the saved state for a new
 * NavController; the other cases ignore it. Cases 2 to 9 and 12 go through the application
 * context, while cases 0, 1, 10, 11, 13, 14 and the default pass the stored context directly. Each
 * call creates or looks up the object again, and nothing is cached here.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.location.Geocoder;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.app.NotificationManagerCompat;
import androidx.navigation.NavController;

import com.common.wrappers.GeocoderWrapper;
import com.velnoren.emersonthermostat.utils.WifiManagerWrapper;
import com.velnoren.sensi.dashboard.NewFeatureDialogParams;
import com.velnoren.sensi.scheduling.FusedLocationManagerWrapper;
import com.velnoren.sensi.scheduling.geofencing.GeofenceModel;
import com.velnoren.sensi.storage.SharedPrefsBase;
import com.velnoren.sensi.util.ReviewManagerWrapper;
import com.velnoren.sensi.util.wrappers.GoogleApiAvailabilityWrapper;
import com.velnoren.sensi.util.wrappers.NotificationManagerCompatWrapper;
import com.polidea.rxandroidble2.RxBleClient;

import java.util.Locale;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

public final class ServiceBindingFactory implements Function1 {
    // Selects which object invoke() builds
    public final int switching_field;
    /**
     * Context given to every case; some pass it on as is, so results may hold on to it.
     */
    public final Context context;

    public ServiceBindingFactory(Context context, int switchingField) {
        this.switching_field = switchingField;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.switching_field) {
            case 0:
                // The argument must be a Bundle or null; any other type throws ClassCastException.
                Bundle bundle = (Bundle) obj;
                NavController controller = NavControllerHelper.createNavController(this.context);
                controller.restoreState(bundle);
                return controller;
            case 1:
                String string = this.context.getString(com.velnoren.sensi.R.string.new_feature_title);
                String string2 = this.context.getString(com.velnoren.sensi.R.string.new_feature_first_paragraph);
                String string3 = this.context.getString(com.velnoren.sensi.R.string.new_feature_second_paragraph);
                String string4 = this.context.getString(com.velnoren.sensi.R.string.new_feature_help_button_title);
                String string5 = this.context.getString(com.velnoren.sensi.R.string.new_feature_help_button_url);
                // Strings are resolved at call time with the context's current resources, so a
                // later configuration change needs a new call.
                return new NewFeatureDialogParams(string, string2, string3, string4, string5);
            case 2:
                // Looked up by service-name string and cast to WifiManager before wrapping.
                Object systemService = this.context.getApplicationContext().getSystemService("wifi");
                return new WifiManagerWrapper((WifiManager) systemService);
            case 3:
                Object systemService2 = this.context.getApplicationContext().getSystemService("connectivity");
                return (ConnectivityManager) systemService2;
            case 4:
                Context applicationContext = this.context.getApplicationContext();
                Locale locale = Locale.getDefault();
                // The default locale is read at call time and fixed into this Geocoder.
                return new Geocoder(applicationContext, locale);
            case 5:
                Context applicationContext2 = this.context.getApplicationContext();
                Locale locale2 = Locale.getDefault();
                return new GeocoderWrapper(new Geocoder(applicationContext2, locale2));
            case 6:
                Object systemService3 = this.context.getApplicationContext().getSystemService("location");
                return (LocationManager) systemService3;
            case 7:
                // Throws NullPointerException if the application context is null.
                return new SharedPrefsBase(Objects.requireNonNull(this.context.getApplicationContext()));
            case 8:
                Context applicationContext3 = this.context.getApplicationContext();
                return new GoogleApiAvailabilityWrapper(applicationContext3, null, 2, null);
            case 9:
                return new NotificationManagerCompatWrapper(NotificationManagerCompat.from(this.context.getApplicationContext()));
            case 10:
                return new GeofenceModel(this.context, null, null, null, null, null, null, null, null, 510, null);
            case 11:
                return new FusedLocationManagerWrapper(this.context);
            case 12:
                Object systemService4 = this.context.getApplicationContext().getSystemService("notification");
                return (NotificationManager) systemService4;
            case 13:
                // Returns a future for the camera provider, not the provider itself; callers must
                // wait for it to complete.
                return ProcessCameraProvider.Companion.getInstance(this.context);
            case 14:
                return RxBleClient.create(this.context);
            default:
                // Index 15 and any out-of-range value, negatives included, fall through to this
                // case.
                return new ReviewManagerWrapper(this.context);
        }
    }
}
