/*
 * Shows runtime usage reports in two tabs over one RecyclerView: daily at position 0 and monthly
 * at position 1. The tab change swaps which adapter the list uses. onViewCreated resolves the view
 * models and adapters through Kodein, then subscribes to a daily row stream, a daily error stream
 * and a monthly single. Each result is stored in dailyViewState or monthlyViewState and drawn
 * through showLoaded. The tab listener redraws from those stored states, so a result for the
 * hidden tab is kept until that tab is chosen. Tabs stay disabled until the first result arrives,
 * and every subscription is held in one CompositeDisposable that is cleared with the view.
 */
package com.velnoren.sensi.usagereports

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.common.IAnalyticsWrapper
import com.velnoren.sensi.R
import com.velnoren.sensi.SensiApplication
import com.velnoren.sensi.api.runtime.RuntimeDataInterval
import com.velnoren.sensi.dashboard.NetworkServiceModel
import com.velnoren.sensi.environmentalcontrols.ECFragmentModel
import com.velnoren.sensi.util.EXTRAS_EC_FRAGMENT_MODEL
import com.velnoren.sensi.util.InAppBrowserLauncher
import com.velnoren.sensi.util.extensions.visible
import com.velnoren.sensi.util.observables.onMainThread
import com.google.android.material.tabs.TabLayout
import com.wang.avi.AVLoadingIndicatorView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.direct
import org.kodein.di.instance
import org.kodein.di.android.x.closestDI
import timber.log.Timber
import unnamed.ApplicationDI

class UsageReportsFragment : Fragment(), DIAware {

    override val di by closestDI()

    private val analyticsWrapper by instance<IAnalyticsWrapper>()
    private val inAppBrowserLauncher = InAppBrowserLauncher()
    private val NetworkServiceModel: NetworkServiceModel = ApplicationDI.directDI(SensiApplication).instance()
    
    lateinit var dailyAdapter: UsageReportsAdapter
    lateinit var monthlyAdapter: UsageReportsAdapter
    lateinit var usageReportsDailyViewModel: UsageReportsDailyViewModel
    lateinit var usageReportMonthlyModelObservable: UsageReportMonthlySingleObservable
    lateinit var pulse: AVLoadingIndicatorView
    lateinit var tryAgainButton: Button
    /**
     * Held separately so the try-again button can dispose the running monthly request before
     * starting a new one; it is also added to disposables.
     */
    var monthlyDisposable: Disposable?  = null
    var tabLayout: TabLayout? = null
    
    private val disposables = CompositeDisposable()
    
    //default view
    var monthlyViewState: UsageReportViewState = UsageReportViewState.NO_DATA
    var dailyViewState: UsageReportViewState = UsageReportViewState.NO_DATA
    
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_usage_reports, container, false)
    }
    
    override fun onDestroyView() {
        // Disposes every stream subscription so no callback touches a destroyed view; clear()
        // leaves the container usable if the view is created again.
        disposables.clear()
        tabLayout = null
        super.onDestroyView()
    }
    
    override fun onPause() {
        // The listener is attached only while resumed: it is added in onViewCreated and onResume
        // and removed here.
        tabLayout?.removeOnTabSelectedListener(tabChangeListener)
        super.onPause()
    }
    
    override fun onResume() {
        super.onResume()
        
        tabLayout?.addOnTabSelectedListener(tabChangeListener)
    }
    
    /**
     * Swaps the shared list's adapter and the no-data message to match the tab, then redraws from
     * the stored state instead of reloading.
     */
    private val tabChangeListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            val data = view?.findViewById<RecyclerView>(R.id.data_available)
            val errorMessage = view?.findViewById<TextView>(R.id.error_message)
            when (tab.position) {
                0 -> {
                    analyticsWrapper.addEvent("Runtime Report - Daily selected")
                    data?.adapter = dailyAdapter
                    errorMessage?.text = getString(R.string.daily_no_usage_data_error)
                    showState(dailyViewState)
                    // showState has no branch for LOADING, so all three result layouts are hidden
                    // and the pulse is the only thing shown while daily data loads.
                    if (dailyViewState == UsageReportViewState.LOADING) {
                        pulse.visibility = View.VISIBLE
                    }
                }
                1 -> {
                    analyticsWrapper.addEvent("Runtime Report - Monthly selected")
                    data?.adapter = monthlyAdapter
                    errorMessage?.text = getString(R.string.monthly_no_usage_data_error)
                    showState(monthlyViewState)
                    if (dailyViewState == UsageReportViewState.LOADING) {
                        pulse.visibility = View.GONE
                    }
                }
                else -> Timber.e("UsageReportsFragment.tabChangeListener.onTabSelected Failed to switch to tab position ${tab.position}")
            }
        }
        
        override fun onTabReselected(tab: TabLayout.Tab) {
            //Do Nothing
        }
        
        override fun onTabUnselected(tab: TabLayout.Tab) {
            //Do Nothing
        }
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    
        // Precondition: arguments must hold an ECFragmentModel under EXTRAS_EC_FRAGMENT_MODEL;
        // otherwise both lateinit models stay unset and the read of usageReportsDailyViewModel
        // below throws.
        val args = arguments
        if (args != null) {
            val icd = args.getParcelable<ECFragmentModel>(EXTRAS_EC_FRAGMENT_MODEL)
            icd?.let {
                // The daily view model and the monthly single are built from the same icd_id and
                // timezone.
                usageReportsDailyViewModel = di.direct.instance(arg = UsageReportsFragmentArgs(it.icd_id, it.timezone))
                usageReportMonthlyModelObservable = di.direct.instance(arg = UsageReportsFragmentArgs(it.icd_id, it.timezone))
            }
        }

        // Adapters are resolved by interval tag; each exposes clickObservable, whose pairs are
        // routed to onRowClicked.
        dailyAdapter = di.direct.instance(tag = RuntimeDataInterval.DAILY)
        monthlyAdapter = di.direct.instance(tag = RuntimeDataInterval.MONTHLY)

        view.findViewById<RecyclerView>(R.id.data_available).run {
            adapter = dailyAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }

        disposables.add(dailyAdapter.clickObservable.subscribe(
            { pair -> onRowClicked(pair) },
            {}))
        disposables.add(monthlyAdapter.clickObservable.subscribe(
            { pair -> onRowClicked(pair) },
            {}))

        tryAgainButton = view.findViewById(R.id.try_again_button)
        pulse = view.findViewById(R.id.pulse)
        view.findViewById<TextView>(R.id.help_link).setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.thermostat.example/landing-page/"));
            context?.let {
                startActivity(intent);
            }
        }
        
        //Tab layout setup
        setTabsEnabled(false)
        // Tabs were just disabled; they become tappable only when showLoaded runs for the first
        // result of either stream.
        val tabs = view.findViewById<TabLayout>(R.id.tab_layout)
        tabs.addOnTabSelectedListener(tabChangeListener)
        tabLayout = tabs
        
        tryAgainButton.setOnClickListener {
            // Disposing first keeps a slower earlier request from overwriting the result of the
            // new one.
            monthlyDisposable?.dispose()
            subscribeToMonthlyReport()
        }

        // doOnSubscribe hides all result layouts through showState(LOADING). Each emitted row list
        // replaces the daily adapter's rows and sets NORMAL only when some row has online above
        // zero.
        usageReportsDailyViewModel.runtimeDateObservable.onMainThread()
            .doOnSubscribe { showState(UsageReportViewState.LOADING) }
            .subscribe {
                Timber.d("UsageReportsFragment runtimeObservable subscribed Successfully")
                dailyAdapter.runtimeRows = it
                dailyViewState = if (it.hasOnlineRows()) UsageReportViewState.NORMAL else UsageReportViewState.NO_DATA
                showLoaded(0, dailyViewState)
            }
            .let(disposables::add)

        // Failures arrive on this separate stream, so it marks the daily tab ERROR, which is shown
        // only if tab 0 is selected.
        usageReportsDailyViewModel.errorObservable.onMainThread()
            .subscribe {
                Timber.e("UsageReportsFragment errorObservable error ${it?.message}")
                dailyViewState = UsageReportViewState.ERROR
                showLoaded(0, dailyViewState)
            }
            .let(disposables::add)
        
        //Subscribe to Monthly usage....
        subscribeToMonthlyReport()
    }

    /**
     * pair.first is logged as the tab and pair.second as the row type. Only the learn-more type
     * opens the string-resource URL in the in-app browser, and only while a context is attached.
     */
    private fun onRowClicked(pair: Pair<String, String>) {
        analyticsWrapper.addEvent("Runtime Report Cell Tapped", mapOf("type" to pair.second, "tab" to pair.first))
        if (pair.second == ANALYTICS_EVENT_LEARN_MORE) {
            this.context?.let {
                val uri = Uri.parse(getString(R.string.insufficient_usage_data_url))
                inAppBrowserLauncher.launchURL(it, uri)
            }
        }
    }
    
    /**
     * Each call subscribes to the monthly single once. Runtimes are mapped to rows with one shared
     * Builder and then reversed, so the last entry of data.runtimes becomes the first row.
     */
    fun subscribeToMonthlyReport() {
        monthlyDisposable = usageReportMonthlyModelObservable.onMainThread()
            .doOnSubscribe{ showState(UsageReportViewState.LOADING) }
            .subscribe(
                { data ->
                    Timber.d("UsageReportsFragment MonthlyObservable subscribed Successfully")
                    val builder = RuntimeRowViewModel.Builder()
                    monthlyAdapter.runtimeRows = data.runtimes
                        .map { builder.build(RuntimeDataInterval.MONTHLY, it, data.lastSnapshot) }.reversed()
                    monthlyViewState = if (monthlyAdapter.runtimeRows.hasOnlineRows()) UsageReportViewState.NORMAL else UsageReportViewState.NO_DATA
                    showLoaded(1, monthlyViewState)
                },
                {
                    Timber.e("UsageReportsFragment MonthlyObservable error ${it.stackTrace}")
                    // Any failure of the single marks the monthly tab ERROR; the try-again button
                    // starts a fresh subscription.
                    monthlyViewState = UsageReportViewState.ERROR
                    showLoaded(1, monthlyViewState)
                }
            )

        monthlyDisposable?.let { disposables.add(it) }
    }

    /**
     * Shows exactly one of the error, list and no-data views for ERROR, NORMAL and NO_DATA; any
     * other state, such as LOADING, hides all three. Does nothing once the view is gone.
     */
    fun showState(viewState: UsageReportViewState) {
        view?.run {
            findViewById<ConstraintLayout>(R.id.error_layout)?.visible(viewState == UsageReportViewState.ERROR)
            findViewById<RecyclerView>(R.id.data_available)?.visible(viewState == UsageReportViewState.NORMAL)
            findViewById<ConstraintLayout>(R.id.no_data_layout)?.visible(viewState == UsageReportViewState.NO_DATA)
        }
    }
    
    /** Shows [state] when its tab is the selected one, and lets the tabs switch. */
    private fun showLoaded(tab: Int, state: UsageReportViewState) {
        // With tabLayout null, the daily tab counts as selected. Example: a monthly result
        // arriving while tab 0 is selected gives 1 != 0, so only monthlyViewState is kept, and the
        // listener shows it when tab 1 is picked; the tabs are enabled in either case.
        if ((tabLayout?.selectedTabPosition ?: 0) == tab) {
            pulse.visibility = View.GONE
            showState(state)
        }
        setTabsEnabled(true)
    }

    /**
     * Enables or disables each tab view in the strip rather than the TabLayout itself, which
     * blocks taps on tabs.
     */
    fun setTabsEnabled(enabled: Boolean) {
        view?.run {
            findViewById<TabLayout>(R.id.tab_layout)?.run {
                // The first child of a TabLayout is the strip holding the tab views
                val tabStrip = getChildAt(0) as ViewGroup
                (0 until tabStrip.childCount).forEach {
                    tabStrip.getChildAt(it).isEnabled = enabled
                }
            }
        }
    }
    
    companion object {
        /**
         * True when any row has online above zero; an empty list gives false, so an empty report
         * shows as NO_DATA.
         */
        fun List<RuntimeRowViewModel>.hasOnlineRows(): Boolean = this.any { it.online > 0 }
    }
}
