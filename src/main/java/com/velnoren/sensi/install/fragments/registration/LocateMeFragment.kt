/*
 * Shows a registration step that offers to look up the device's location or skip ahead. The host
 * activity and a permission-result callback are bound on attach, views are found once the layout
 * exists, and the screen content is rebuilt on each start. A button click either asks for fine
 * location permission or subscribes to a location stream. The location stream calls back into
 * LocateMeCallback, and its subscription is held in a CompositeDisposable that is cleared on
 * destroy.
 */
package com.velnoren.sensi.install.fragments.registration

import android.widget.Toast
import com.velnoren.sensi.install.models.GeocoderWrapper

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout

import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.common.IAnalyticsWrapper
import com.velnoren.sensi.R
import com.velnoren.sensi.install.InstallationActivity
import com.velnoren.sensi.install.fragments.InstallFragment
import com.velnoren.sensi.install.models.LocationObserver
import com.velnoren.sensi.util.Country
import com.velnoren.sensi.util.observables.onMainThread
import com.velnoren.sensi.util.permissions.IPermissionHelperWrapper
import com.google.android.material.snackbar.Snackbar

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.io.IOException

import kotlinx.coroutines.launch

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance
import unnamed.LocateMeCallback

/*
The 'LocateMeFragment' allows the user to locate their thermostat or not - that answer is saved into the
Registration write model.
 */

class LocateMeFragment : InstallFragment(), DIAware {

    override val di: DI by closestDI()
    private val permissionHelperWrapper: IPermissionHelperWrapper by instance()
    val analyticsWrapper: IAnalyticsWrapper by instance()
    /**
     * Built on first access from this fragment's DI container, not at construction.
     */
    val geocoderWrapper by lazy { GeocoderWrapper(di) }
    private val locationObserver: LocationObserver by instance()
    /**
     * Set only when the host context is an InstallationActivity; otherwise reading it in the click
     * handlers or in onStart throws UninitializedPropertyAccessException.
     */
    lateinit var installationActivity: InstallationActivity
    lateinit var progressSpinner: View
    private lateinit var locateMeButton: Button
    private lateinit var installContentContainer: LinearLayout
    private var bottomStack: LinearLayout? = null
    private var mainHolder: LinearLayout? = null
    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null
    val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * An in-memory instance flag, so a later onStart on the same fragment does not overwrite the
     * country chosen since, but a newly created fragment defaults again.
     */
    private var countryDefaulted = false


    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is InstallationActivity) {
            installationActivity = context
        }
        // Registered here, before the fragment starts, so the locate button can launch it; a
        // granted result starts observing directly, without showing the spinner that the click
        // path shows.
        permissionLauncher = permissionHelperWrapper.registerForPermissionsResult(this) { result ->
            if (result) {
                observeLocation()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.install_core_fragment, container, false)

    override fun onDestroy() {
        // clear() disposes the held subscriptions but keeps the composite usable for later
        // additions.
        disposables.clear()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // The container was looked up in onViewCreated, which runs before onStart, so the lateinit
        // field is set by now; old content is removed so repeated starts don't stack views.
        installContentContainer.removeAllViews()
        //to center free form content
        installContentContainer.gravity = Gravity.CENTER
        installContentContainer.setBackgroundResource(R.drawable.install_image_border)
        installContentContainer.setBackgroundColor(Color.WHITE)
        mainHolder = null

        bottomStack?.removeAllViews()

        // Inflated without a parent; it becomes visible only when added to mainHolder further
        // down.
        val free = View.inflate(activity, R.layout.fragment_locate_me, null) as LinearLayout
        locateMeButton = free.findViewById(R.id.locate_me_button)
        progressSpinner = free.findViewById(R.id.locate_me_progress_spinner)
        val noThanksBtn = free.findViewById<Button>(R.id.no_thank_location_link)
        noThanksBtn.setOnClickListener { installationActivity.showNextFragment() }
        locateMeButton.setOnClickListener {
            // Without permission the click only launches the request; the answer arrives in the
            // onAttach callback. If no launcher was registered, nothing happens.
            if (!permissionHelperWrapper.isFineLocationsPermissionGranted()) {
                permissionLauncher?.let {
                    permissionHelperWrapper.requestForegroundLocationPermissions(it)
                }
            } else {
                progressSpinner.visibility = View.VISIBLE
                analyticsWrapper.addEvent("LocateMe button clicked")
                observeLocation()
            }
        }
        // When no listener is set, the title, progress, banner and subtitle bars are left as they
        // were.
        installFragmentListener?.let {
            it.setupTitleBar(true, requireActivity().getString(R.string.register_sensi_tstat_title),
                true, true, false, true)
            it.setupProgressBar(true)
            it.setupMessageBanner(false, false, "", "", 0, false, "", "")
            it.setupSubtitleBar(requireActivity().getString(R.string.register_sensi), true)
        }

        if (mainHolder == null) {
            mainHolder =
                View.inflate(activity, R.layout.view_main_holder_padded, null) as LinearLayout
            installContentContainer.addView(mainHolder)
        } else {
            mainHolder!!.removeAllViews()
        }
        installContentContainer.gravity = Gravity.TOP
        installContentContainer.setBackgroundColor(Color.TRANSPARENT)
        mainHolder!!.addView(free)

        // Defaults the country on the first start only. A successful reverse geocode in observeLocation
        // replaces it.
        if (!countryDefaulted) {
            installationActivity.registrationModel.country = Country.USA
            countryDefaulted = true
        }
    }

    /**
     * Success values go to LocateMeCallback with 0 and errors with 1, both delivered through
     * onMainThread so the handlers can touch views.
     */
    private fun observeLocation() {
        // Subscriptions are cleared after every response, so each lookup answers once.
        val disposable: Disposable = locationObserver.locationObservable.onMainThread()
            .subscribe({ LocateMeCallback(this, 0)(it) }, { LocateMeCallback(this, 1)(it) })
        disposables.add(disposable)
    }

    /**
     * Public so that code outside this method can end a failed lookup; it uses the activity as the
     * toast context and hides the spinner shown by the click path.
     */
    fun locationNotFound() {
        Toast.makeText(installationActivity, getString(R.string.register_location_not_found), Toast.LENGTH_LONG).show()
        progressSpinner.visibility = View.GONE
        analyticsWrapper.addEvent("LocateMe location not found")
    }

    /**
     * Only finds the container and the optional bottom stack; all content is built later in
     * onStart.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        installContentContainer = view.findViewById(R.id.install_content_container)
        bottomStack = view.findViewById(R.id.bottom_stack)
    }

}
