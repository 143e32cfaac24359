/*
 * Shows energy programs in a list grouped by thermostat. In onViewCreated it combines the latest
 * thermostat list with the latest energy-program list and turns them into one flat sequence of
 * header and program items. It hands that sequence to the injected adapter, which calls
 * launchProgramUrl when an eligible row is tapped. The subscription is held in the shared
 * disposables and cleared when the view or the fragment is destroyed, so each new view starts a
 * fresh subscription.
 */
package com.velnoren.sensi.energyprograms

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velnoren.sensi.R
import com.velnoren.sensi.api.events.EnergyPrograms
import com.velnoren.sensi.api.events.ProgramStatus
import com.velnoren.sensi.dashboard.NetworkServiceModel
import com.velnoren.sensi.thermostat.Thermostat
import com.velnoren.sensi.util.InAppBrowserLauncher
import com.velnoren.sensi.util.date.LocalDateHelper
import com.velnoren.sensi.util.observables.onMainThread
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.net.URL
import java.util.Locale
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance
import timber.log.Timber

class EnergyProgramFragment : Fragment(), DIAware, EnergyProgramsAdapter.OnProgramSelectedListener {
    /**
     * Kodein finds the nearest DI container for this fragment, and the injected properties below
     * are resolved lazily through it.
     */
    override val di: DI by closestDI()
    private val adapter: EnergyProgramsAdapter by instance()
    private val serviceStateModel: NetworkServiceModel by instance()
    private val inAppBrowserLauncher: InAppBrowserLauncher = InAppBrowserLauncher()
    private val localDateHelper = LocalDateHelper()
    /**
     * Holds the list subscription made in onViewCreated, and is cleared in onDestroyView and onDestroy.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()
    var descriptionText: TextView? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.energy_program_fragment, container, false)
    }

    override fun onDestroy() {
        // clear, unlike dispose, ends the held subscriptions but leaves the container open, so
        // onViewCreated can add to it again later.
        disposables.clear()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Stops list updates for this view; onViewCreated subscribes again for the next view.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        descriptionText = view.findViewById(R.id.energy_program_description_message_text)
        val recyclerView: RecyclerView = view.findViewById(R.id.energy_program_recycler_view)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.itemAnimator = DefaultItemAnimator()

        // Taps on eligible rows reach launchProgramUrl through this listener.
        adapter.onProgramSelectedListener = this

        // combineLatest waits until both the thermostat stream and the energy-program stream have
        // emitted, then rebuilds the whole list whenever either one emits again.
        disposables.add(
            Observable.combineLatest(
                serviceStateModel.thermostatObservable,
                serviceStateModel.energyProgramsObservable
            ) { thermos, eProgs: List<EnergyPrograms> ->

                val byThermostatName = thermostatName(thermos)
                // Each emission builds both lookups from the current thermostat list. Each
                // thermostat's programs are sorted by lowercase name and then stably by whether
                // they are not eligible. For example, Zeta (eligible), alpha (enrolled) and Beta
                // (eligible) become Beta, Zeta, alpha.
                val groupProgramsUnderThermostatHeaders = groupProgramsUnderThermostatHeaders(thermos)

                // An unknown icdid gets an empty name, so those programs sort first. For example,
                // programs for Office, Den and an unknown thermostat come out as unknown, Den,
                // Office, and each becomes a header followed by its rows.
                eProgs
                    // Sort by thermostatName so we can assume sorted order farther downstream for programs under each thermostat
                    .sortedBy { byThermostatName(it) }
                    // We don't want to show thermostats with no programs
                    .filter { it.programs.isNotEmpty() }
                    // Turn the energy programs into a list of ListItems
                    .flatMap(groupProgramsUnderThermostatHeaders)
            }
                .onMainThread()
                .subscribe() { list ->
                    adapter.consolidatedList = list
                }
        )
    }

    // Looks up the name of the thermostat the energy programs belong to
    private fun thermostatName(thermostats: List<Thermostat>): (EnergyPrograms) -> String =
        { energyPrograms ->
            thermostats.firstOrNull { it.icd == energyPrograms.icdid }?.name ?: ""
        }

    // A header with the thermostat name followed by its programs, eligible ones first, each group alphabetical
    private fun groupProgramsUnderThermostatHeaders(thermostats: List<Thermostat>): (EnergyPrograms) -> List<ListItem> =
        { energyPrograms ->
            listOf<ListItem>(HeaderItem(thermostatName(thermostats)(energyPrograms))) +
                energyPrograms.programs
                    .sortedBy { it.name.lowercase(Locale.getDefault()) }
                    .sortedBy { it.status != ProgramStatus.ELIGIBLE }
                    .map { ProgramItem(it.id, it.name, it.status, it.url, it.expirationDate?.toString()) }
        }

    /**
     * If there is no context, the tap does nothing and nothing is logged. A null URL only logs an
     * error.
     */
    override fun launchProgramUrl(programURL: URL?) {

        context?.let {
            if (programURL != null) {
                // The URL is turned into text and parsed into a Uri for the in-app browser
                // launcher.
                inAppBrowserLauncher.launchURL(it, Uri.parse(programURL.toString()))
            } else {
                Timber.e("Failed to launch energy program url, param was missing")
            }
        }
    }

}
