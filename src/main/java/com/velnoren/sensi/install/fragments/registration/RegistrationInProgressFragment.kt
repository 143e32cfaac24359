/*
 * When the fragment resumes, it checks the registration model held by the host
 * InstallationActivity and, if the model is valid, runs registerThermostat on the IO scheduler,
 * with the result delivered on the main thread. A successful HTTP response marks success in the
 * navigation model. An unsuccessful response and a stream error both go through
 * reportRegistrationError, which logs an analytics event, stores the RestError on the registration
 * model and marks failure in the navigation model. In both cases the activity's showNextFragment
 * runs afterwards, so the navigation model is updated before it chooses the next screen. The
 * subscription is disposed in onPause, so a later resume starts a fresh attempt.
 */
package com.velnoren.sensi.install.fragments.registration

import retrofit2.Response

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.common.IAnalyticsWrapper
import com.velnoren.sensi.R
import com.velnoren.sensi.RestError
import com.velnoren.sensi.install.InstallationActivity
import com.velnoren.sensi.install.fragments.InstallFragment
import com.velnoren.shared.wirepicker.WirePickerModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance

/**
 * A fragment that kicks off an attempt to register/provision the thermostat against the REST API.  This fragment then
 * moves on to one of several different fragments.
 */
class RegistrationInProgressFragment : InstallFragment(), DIAware {
    /**
     * closestDI takes the Kodein container from the nearest DI-aware context, and the two
     * instance() delegates below resolve through it when first read.
     */
    override val di by closestDI()
    private val analyticsWrapper: IAnalyticsWrapper by instance()
    private val wirePickerModel: WirePickerModel by instance()

    /**
     * This is set in onAttach only when the host is an InstallationActivity, and onResume and both
     * report methods read it, so any other host would throw UninitializedPropertyAccessException.
     */
    lateinit var installationActivity: InstallationActivity
    lateinit var installContentContainer: LinearLayout
    lateinit var mainInflater: LayoutInflater
    var bottomStack: LinearLayout? = null
    var mainViewHolderPadded: LinearLayout? = null
    var mainViewHolder: LinearLayout? = null
    private var registrationDisposable: Disposable? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is InstallationActivity) {
            installationActivity = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.fragment_sending_configuration, container, false)
        // This clears the host's title bar, progress bar, banner and subtitle, so only the sending
        // layout is shown.
        installFragmentListener?.run {
            setupTitleBar(false, "", false, false, false, false)
            setupProgressBar(false)
            setupMessageBanner(false, false, "", "", 0, false, "", "")
            setupSubtitleBar("", false)
        }
        return view
    }

    override fun onPause() {
        // Disposing stops callbacks arriving after pause, and because onResume subscribes again,
        // returning to the fragment re-sends the registration.
        registrationDisposable?.dispose()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        if (installationActivity.registrationModel.isModelValid()) {
            val registrationSingle = installationActivity.registrationModel.registerThermostat()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

            // The error lambda wraps any thrown error in a RestError with
            // RegistrationErrorFragment.DEFAULT_ERROR_CODE, using "Unknown Error" when the
            // throwable has no message.
            registrationDisposable =
                registrationSingle.subscribe(::reportRegistrationResult) { reportRegistrationError(RestError(RegistrationErrorFragment.DEFAULT_ERROR_CODE, it.message ?: "Unknown Error")) }
        } else {
            // For an invalid model no request is made, and the user stays on this screen after
            // dismissing the dialog.
            MaterialAlertDialogBuilder(requireActivity())
                .setCancelable(false)
                .setTitle(R.string.registration_in_progress_error_title)
                .setMessage(R.string.registration_in_progress_error_message)
                .setPositiveButton(R.string.ok_label) { _, _ ->
                }.create().show()
        }
    }

    private fun reportRegistrationResult(response: Response<Void>) {
        // Retrofit delivers non-2xx responses as successes, so the HTTP code and message are
        // turned into a RestError here; for example, a 409 becomes RestError(409, message).
        if (!response.isSuccessful) return reportRegistrationError(RestError(response.code(), response.message()))
        installationActivity.installPathNavigationModel.thermostatRegistrationSuccess()
        installationActivity.showNextFragment()
    }

    private fun reportRegistrationError(it: RestError) {
        // The analytics event records the failure's reason and code.
        analyticsWrapper.addEvent("Failed Provisioning", mapOf("reason" to it.reason, "code" to it.code))
        // Set flag in activity using model that registration failed
        installationActivity.registrationModel.registrationError = it

        // Tell the model that the registration failed so that it returns the correct location.
        installationActivity.installPathNavigationModel.thermostatRegistrationError()
        analyticsWrapper.addEvent("ShowNextFragment",
            mapOf("RegistrationInProgressFragment" to "Register thermostat failure"))
        // This runs after thermostatRegistrationError, so the activity navigates to the failure
        // path rather than the success path.
        installationActivity.showNextFragment()
    }
}
