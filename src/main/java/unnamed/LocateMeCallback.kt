/*
 * Handles the three outcomes of locating the user during registration, with kind picking the role.
 * Kind 0 receives a location response, kind 1 receives a location error, and any other kind
 * receives geocoder results. A valid location is passed to the geocoder with a new callback of
 * kind 2. A found address fills the registration model and advances to the next screen, while a
 * timeout or an empty geocode result posts locationNotFound to the main looper.
 */
package unnamed

import android.location.Address
import android.os.Handler
import android.os.Looper
import com.velnoren.sensi.install.fragments.registration.LocateMeFragment
import com.velnoren.sensi.install.models.LocationManagerResponse
import com.velnoren.sensi.install.models.NoLocationFoundInTime
import com.velnoren.sensi.install.models.ValidLocation
import com.velnoren.sensi.util.Country
import com.velnoren.sensi.util.extensions.visible
import timber.log.Timber

class LocateMeCallback(
    val fragment: LocateMeFragment,
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val response = p1 as LocationManagerResponse
                fragment.progressSpinner.visible(false)
                Timber.d(
                    "LocateMeFragment.locationObserver.locationObservable success : " +
                        response.javaClass + " ")
                if (response is NoLocationFoundInTime) {
                    Handler(Looper.getMainLooper())
                        .post(
                            fragment::locationNotFound
                        )
                } else if (response is ValidLocation) {
                    val location = response.location
                    fragment.geocoderWrapper.geolocate(location, LocateMeCallback(fragment, 2))
                }
                // Disposables are cleared on every response type. A response that is neither
                // NoLocationFoundInTime nor ValidLocation ends here with the spinner hidden and
                // nothing else done.
                fragment.disposables.clear()
            }
            1 -> {
                val error = p1 as Throwable
                Timber.e(error, "LocateMeFragment.locationObserver.locationObservable")
                fragment.disposables.clear()
            }
            else -> {
                val addressList = p1 as List<*>?
                if (addressList != null && !(addressList.isEmpty())) {
                    val address = addressList[0] as Address
                    // Only the first address is used. If both street parts are null, the template
                    // produces the text "null null".
                    fragment.installationActivity.registrationModel.address1 =
                        "${address.subThoroughfare} ${address.thoroughfare}"
                    fragment.installationActivity.registrationModel.city = address.locality
                    fragment.installationActivity.registrationModel.state = address.adminArea
                    fragment.installationActivity.registrationModel.zipCode = address.postalCode
                    fragment.installationActivity.registrationModel.country =
                        Country.getCountryForCode(address.countryCode)

                    fragment.analyticsWrapper.addEvent(
                        "ShowNextFragment",
                        mapOf("LocateMeFragment" to "Location found"))
                    fragment.installationActivity.showNextFragment()
                } else {
                    // A null or empty list is handled the same way as a location timeout.
                    Handler(Looper.getMainLooper())
                        .post(
                            fragment::locationNotFound
                        )
                }
            }
        }
    }
}
