/*
 * Shows thermostat details and a live runtime fed by AboutThermostatViewModel. Once the view
 * exists and the icd id callback runs, it gets the view model, looks up each text view, hides the
 * content group and subscribes to two streams on the main thread. Full view data goes to
 * AboutViewData.update, and each runtime string goes to AboutThermostatBinder. Both subscriptions
 * sit in one CompositeDisposable that onDestroyView clears, so updates stop reaching views that no
 * longer exist.
 */
package com.velnoren.sensi.settings.aboutthermostat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.velnoren.sensi.R
import com.velnoren.sensi.util.InAppBrowserLauncher
import com.velnoren.sensi.util.extensions.requiresIcdId
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import unnamed.AboutThermostatBinder

class AboutThermostatFragment : Fragment() {
    lateinit var actionButton: MaterialButton
    lateinit var batteryLevelMessageText: MaterialTextView
    lateinit var wifiStrengthText: MaterialTextView
    lateinit var batteryLevelText: MaterialTextView
    lateinit var modelText: MaterialTextView
    lateinit var firmwareVersionText: MaterialTextView
    lateinit var macAddressText: MaterialTextView
    lateinit var currentRuntimeText: MaterialTextView
    lateinit var indoorConfigText: MaterialTextView
    lateinit var indoorStagesText: MaterialTextView
    lateinit var outdoorConfigText: MaterialTextView
    lateinit var outdoorStagesText: MaterialTextView
    lateinit var viewModel: AboutThermostatViewModel
    lateinit var contentGroup: Group
    val urlLauncher = InAppBrowserLauncher()
    /**
     * It is cleared rather than disposed in onDestroyView, so it stays usable when the view is
     * created again; a disposed CompositeDisposable would dispose anything added later at once.
     */
    private val disposeOnDestroyViewWhenNull = CompositeDisposable()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_about_thermostat, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All setup runs inside this callback, so if it never runs the lateinit fields stay unset
        // and reading them throws. ViewModelProvider scoped to this fragment returns the same view
        // model across configuration changes, and the factory is used only when none exists yet.
        requiresIcdId { icdId ->
            viewModel = ViewModelProvider(this, AboutThermostatViewModelFactory(icdId)).get(AboutThermostatViewModel::class.java)
            // Each field holds the view of the same id, which AboutThermostatBinder fills (see its
            // comments).
            outdoorStagesText = view.findViewById(R.id.outdoor_stages)
            batteryLevelMessageText = view.findViewById(R.id.battery_level_message)
            wifiStrengthText = view.findViewById(R.id.wifi_strength)
            batteryLevelText = view.findViewById(R.id.battery_level)
            modelText = view.findViewById(R.id.model)
            firmwareVersionText = view.findViewById(R.id.version)
            macAddressText = view.findViewById(R.id.mac_address)
            currentRuntimeText = view.findViewById(R.id.current_runtime)
            indoorConfigText = view.findViewById(R.id.indoor_config)
            indoorStagesText = view.findViewById(R.id.indoor_stages)
            outdoorConfigText = view.findViewById(R.id.outdoor_config)
            actionButton = view.findViewById(R.id.learn_how_to_change_batteries)
            contentGroup = view.findViewById(R.id.battery_group)
            // The group is hidden before any data has been bound.
            contentGroup.visibility = View.INVISIBLE
            // The view data stream replays its latest value, so a recreated view is filled at
            // once. observeOn moves delivery to the main thread because views may only be touched
            // there, and an error is printed and ends this subscription.
            disposeOnDestroyViewWhenNull += viewModel.viewDataObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(
                { it.update(this) },
                { it.printStackTrace() }
            )
            disposeOnDestroyViewWhenNull += viewModel.currentRuntimeObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(
                {
                    // A new binder is built for each runtime string, which arrives about once a
                    // second.
                    AboutThermostatBinder(this, 1).invoke(it)
                },
                { it.printStackTrace() }
            )
        }
    }

    override fun onDestroyView() {
        // Clearing before super stops pending emissions from writing to views that are being torn
        // down.
        disposeOnDestroyViewWhenNull.clear()
        super.onDestroyView()
    }
}
