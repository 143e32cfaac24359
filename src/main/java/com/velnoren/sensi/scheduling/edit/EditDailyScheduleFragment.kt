/*
 * Lets the user edit one daily schedule (a DailyResponse holding Steps and Days) through a list
 * and a touchable graph. In onCreateView, dailyResponseToEdit is loaded either from
 * ApplicationState or from saved-state JSON. Its Steps are converted to Setpoints for
 * EditDailyScheduleModel, whose dataSets flow into the graph model and then the graph view, while
 * the list adaptor is given the Steps list itself. Callbacks from the list, the graph, the models
 * and the add dialog replace Steps and rebuild the adaptor, the schedule model and the graph in
 * that order. onStart binds the network service to learn the temperature bounds and to build
 * saveCallback, which checkToSaveSchedules later uses to send the edited schedule.
 */
package com.velnoren.sensi.scheduling.edit

import android.content.ServiceConnection
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import com.velnoren.restfetcher.SharedPrefsBase
import com.velnoren.sensi.ApplicationState
import com.velnoren.sensi.connector
import com.velnoren.sensi.R
import com.velnoren.sensi.graph.cartesian.GraphDistanceModel
import com.velnoren.sensi.main.DetailsFragment
import com.velnoren.sensi.scheduling.edit.graph.EditDailyScheduleGraphModel
import com.velnoren.sensi.scheduling.edit.graph.EditDailyScheduleGraphModelParameters
import com.velnoren.sensi.scheduling.edit.graph.EditDailyScheduleGraphView
import com.velnoren.sensi.scheduling.toSchedule
import com.velnoren.sensi.util.AppseeWrapper
import com.velnoren.sensi.util.CurrentUserPrefs
import com.velnoren.sensi.util.FontUtilities
import com.velnoren.sensi.util.SensiUI
import com.velnoren.sensi.util.observables.getThermostat
import com.velnoren.sensinetwork.signalr.parser.DailyResponse
import com.velnoren.sensinetwork.signalr.parser.DailySchedule
import com.velnoren.sensinetwork.signalr.parser.ScheduleDay
import com.velnoren.sensinetwork.signalr.parser.ScheduleResponse
import com.velnoren.sensinetwork.signalr.parser.ScheduleType
import com.velnoren.sensinetwork.signalr.parser.Setpoint
import com.velnoren.sensinetwork.signalr.parser.SetpointResponse
import com.velnoren.sensinetwork.signalr.parser.SettingsResponse
import com.velnoren.sensinetwork.signalr.parser.Temperature
import com.velnoren.sensinetwork.util.TimeUtilities
import com.google.gson.Gson
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.Arrays
import java.util.Collections
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance

/**
 * Implements every collaborator's listener so they all call back into this one instance:
 * setupListeners registers it on the graph view and both models, and the list adaptor and add
 * dialog receive it at construction.
 */
class EditDailyScheduleFragment : DetailsFragment(),
    KodeinAware,
    EditDailyScheduleListAdaptor.EditDailyScheduleListAdaptorListener,
    EditDailyScheduleGraphView.EditDailyScheduleGraphViewListener,
    EditDailyScheduleModel.EditDailyScheduleModelListener,
    EditDailyScheduleGraphModel.EditDailyScheduleGraphModelListener,
    AddSetpointDialog.AddSetpointListener {
    //region properties

    lateinit var graphView: EditDailyScheduleGraphView

    /**
     * Created in onCreateView and used there only to read units.
     */
    var currentUserPrefs: CurrentUserPrefs? = null
    override val kodein: Kodein by closestKodein()
    val appseeWrapper: AppseeWrapper by instance()

    var listView: ListView? = null
    var daysTitle: TextView? = null
    var addSetPoint: LinearLayout? = null
    var dailyResponseToEdit: DailyResponse? = null
    private var units: SettingsResponse.Units? = null
    private var serviceConnection: ServiceConnection? = null

    //config
    internal var minTemp = 45
    /**
     * These defaults are replaced when capability info arrives. They are Ints passed by value, so
     * an update reaches only adaptors and dialogs constructed after it.
     */
    internal var maxTemp = 99

    //mvc
    private val applicationState = ApplicationState.instance
    var listAdapter: EditDailyScheduleListAdaptor? = null
    var graphModel: EditDailyScheduleGraphModel? = null
    var scheduleModel: EditDailyScheduleModel? = null

    /**
     * Set to true only by the scheduleHasBeenEdited callback, and checkToSaveSchedules saves only
     * while it is true.
     */
    var scheduleHasBeenEdited: Boolean = false

    companion object
    {
        // Bundle key for the thermostat id that onStart uses to find the thermostat.
        internal const val ICDID_KEY = "icdid_key"

        // Stores the id in the fragment arguments, which Android restores when it recreates the
        // fragment.
        fun create(icd: String): EditDailyScheduleFragment
        {
            val fragment = EditDailyScheduleFragment()

            val args = Bundle()
            args.putString(ICDID_KEY, icd)
            fragment.arguments = args

            return fragment
        }

        // Bundle key for the Gson JSON of dailyResponseToEdit written in onSaveInstanceState.
        private const val DAILY_SCHEDULE_BACKUP_KEY = "DailyScheduleBackup"
        // Marks that no setpoint is open; refreshEditDailyScheduleGraphModel skips selection for
        // any negative index.
        val INITIAL_OPENED_SUBVIEW_INDEX = -1
        // Cap on steps: with 7 steps the add button stays enabled, and with 8 it is disabled.
        val MAX_STEPS_AMOUNT = 8
    }

    /**
     * Rebuilt from scratch by getScheduleSetpoints on every call to setupEditDailyScheduleModel.
     */
    var setpoints: MutableList<Setpoint>? = null

    var subscription: Disposable? = null
    private var capabilitiesSubscription: Disposable? = null
    /**
     * Stays null until the thermostat emits, and it captures that thermostat to save through.
     */
    internal var saveCallback: Consumer<ScheduleResponse>? = null

    private var currentIndex: Int = 0
    //endregion

    override fun onStart() {
        super.onStart()

        // The returned connection is kept so onStop can unbind it.
        this.serviceConnection = connector(this.context, true) { networkService ->

            this.subscription = networkService.thermostatCollectionModel
                .observable.getThermostat(arguments!!.getString(ICDID_KEY))
                .subscribe(Consumer { thermostat ->
                    capabilitiesSubscription?.dispose()
                    capabilitiesSubscription = thermostat.capabilitiesModel.capabilitiesInfoObservable
                        .subscribe(Consumer { info ->
                            info.minHeatSetpoint?.let {
                                minTemp = it
                            }
                            info.maxCoolSetpoint?.let {
                                maxTemp = it
                            }
                        })

                    // saveSchedule sends nothing until this is assigned, which happens only after
                    // the thermostat has been emitted.
                    saveCallback = Consumer { response ->
                        val schedule = response.toSchedule(ApplicationState.instance?.activeResponse!!,
                            arguments!!.getString(ICDID_KEY),
                            thermostat.temperatureModel.scale!!.toLowerCase())

                        thermostat.scheduleModel.save(schedule)
                    }
                })
        }
    }

    /**
     * Undoes everything onStart set up; onStart assigns fresh connections and subscriptions each
     * time.
     */
    override fun onStop() {
        super.onStop()
        this.serviceConnection?.let {
            this.context?.unbindService(it)
        }
        this.subscription?.let {
            it.dispose()
        }
        this.capabilitiesSubscription?.dispose()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View? {
        val view = inflater.inflate(R.layout.fragment_edit_daily_schedule, null)

        currentUserPrefs = CurrentUserPrefs(SharedPrefsBase(this.activity))

        // Keeps an already loaded schedule when only the view is recreated. On first creation it
        // takes the schedule from ApplicationState, and after a restore it uses the JSON backup
        // instead.
        if(dailyResponseToEdit == null) {
            dailyResponseToEdit = if (savedInstanceState == null)
                applicationState!!.dailyScheduleToEdit else Gson().fromJson(savedInstanceState.getString(
                    DAILY_SCHEDULE_BACKUP_KEY), DailyResponse::class.java)
        }

        units = currentUserPrefs!!.units

        // The adaptor shares the Steps list instance rather than a copy.
        listAdapter = EditDailyScheduleListAdaptor(
            this.activity,
            dailyResponseToEdit!!.Steps,
            units,
            minTemp,
            maxTemp,
            this)

        graphModel = EditDailyScheduleGraphModel(EditDailyScheduleGraphModelParameters(this.activity), GraphDistanceModel())
        // Must run before setupViewHandles, which reads scheduleModel.dataSets. setupListeners
        // must come after setupViewHandles because graphView is lateinit and is assigned there.
        setupEditDailyScheduleModel()
        setupViewHandles(view)
        setupListeners()
        listView?.adapter = listAdapter
        updateListViewBounds()
        FontUtilities.setAllFonts(view)
        return view
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        savedInstanceState.putString(DAILY_SCHEDULE_BACKUP_KEY, Gson().toJson(dailyResponseToEdit))
        super.onSaveInstanceState(savedInstanceState)
    }

    private fun setupListeners() {
        graphView.setListener(this)
        graphModel?.setListener(this)
        scheduleModel?.setListener(this)
    }

    /**
     * Each call replaces scheduleModel with a new instance, so its listener must be registered
     * again through setupListeners.
     */
    private fun setupEditDailyScheduleModel() {
        getScheduleSetpoints()
        val schedule = DailySchedule(getScheduleType(), setpoints, dailyResponseToEdit!!.Days)
        scheduleModel = EditDailyScheduleModel(schedule, units)
    }

    override val title: String
        get() = getString(R.string.schedule)

    //region current day header
    private val headerText: String
        get() {
            // Walking a fixed Monday-to-Sunday order puts the title in week order whatever the
            // order of Days, e.g. Days [Friday, Monday] gives "Monday, Friday" once the trailing
            // ", " is cut.
            val days = ArrayList(
                Arrays.asList(
                    ScheduleDay.Monday,
                    ScheduleDay.Tuesday,
                    ScheduleDay.Wednesday,
                    ScheduleDay.Thursday,
                    ScheduleDay.Friday,
                    ScheduleDay.Saturday,
                    ScheduleDay.Sunday
                )
            )

            var results: String = ""

            for (i in 0 until days.size) {
                if (dailyResponseToEdit!!.Days.contains(days[i]))
                    results += days[i].toString() + ", "
            }

            return results.substring(0, results.length - 2)
        }
    //endregion

    override fun checkToSaveSchedules() {
        // Saves only after an edit and only while at least one step remains.
        if(scheduleHasBeenEdited && hasValidDailySchedule()) {
            saveSchedule()
        }
    }

    private fun hasValidDailySchedule(): Boolean {
        return !dailyResponseToEdit!!.Steps.isEmpty()
    }

    private fun saveSchedule(){
        appseeWrapper.addEvent("DailySchedule Saved")

        networkActivityStarted()

        val newScheduleToSave = ApplicationState.instance!!.currentScheduleToEdit

        //the schedule is not saved while a new one is being created
        val isCreatingNewSchedule = ApplicationState.instance!!.isCreatingNewSchedule
        // saveCallback is null until the thermostat has emitted, so nothing is sent before then.
        // The exception declared by Consumer.accept is rethrown as a RuntimeException.
        if (!isCreatingNewSchedule) {
            try {
                saveCallback?.accept(newScheduleToSave!!)
            } catch (ex: Exception) {
                throw RuntimeException(ex)
            }
        }
    }

    /**
     * Matches on the first edited day only. For example, with Days [Monday, Tuesday], every Daily
     * entry containing Monday is replaced, while an entry holding only Tuesday is left unchanged.
     * Throws if Days is empty.
     */
    fun updateEditedSchedule(newScheduleToSave: ScheduleResponse) {
        // replace every daily schedule that contains the first day of the edited schedule
        // with the edited schedule
        val scheduleDay = dailyResponseToEdit!!.Days.get(0)
        val indices = newScheduleToSave.Daily.indices.filter { newScheduleToSave.Daily.get(it).Days.contains(scheduleDay) }
        indices.forEach { newScheduleToSave.Daily.set(it, dailyResponseToEdit) }
    }

    //region view setup
    fun setupViewHandles(view: View) {
        listView = view.findViewById(R.id.edit_daily_schedule_listview)
        daysTitle = view.findViewById(R.id.daily_schedule_title)

        graphView = view.findViewById(R.id.edit_daily_schedule_graph_view)
        // Only ACTION_UP is handled, and y is flipped so it grows upward from the bottom: with
        // componentHeight 400, a touch at y 100 becomes 300. Returning true consumes ACTION_DOWN,
        // which Android requires before it delivers the later ACTION_UP.
        graphView.setOnTouchListener(View.OnTouchListener { view, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_UP -> touchedEvent(motionEvent.x, graphModel!!.parameters.componentHeight - motionEvent.y)
            }
            true
        })

        daysTitle!!.text = headerText

        //configure graph view
        graphModel!!.setUnscaledDatasets(scheduleModel!!.dataSets)
        graphView.refresh(graphModel!!.unscaledDatasets, graphModel!!.scaledDatasets)

        addSetPoint = view.findViewById(R.id.add_set_point_button)

        addSetPoint?.isEnabled = dailyResponseToEdit?.Steps?.size!! < MAX_STEPS_AMOUNT
        addSetPoint?.setOnClickListener {
            // set the clickable flag to false so multiple dialog boxes dont get added
            addSetPoint?.isClickable = false
            if (dailyResponseToEdit!!.Steps.size < EditDailyScheduleFragment.MAX_STEPS_AMOUNT) {
                appseeWrapper.addEvent("DailySchedule Add Button Pressed")
                showAddSetpointDialog()
            }
        }
    }

    /**
     * The dialog is given the current schedule type and the bounds as they stand at this moment.
     */
    fun getAddSetpointDialog(): AddSetpointDialog? {
        val context = activity
        return AddSetpointDialog(
            dailyResponseToEdit,
            getScheduleType(),
            units,
            minTemp,
            maxTemp,
            context,
            this)
    }

    private fun showAddSetpointDialog() {
        val dialog = getAddSetpointDialog()
        dialog?.show()
    }

    /**
     * Derived from the first step: no Cool gives Heat, no Heat gives Cool, and both give Auto. An
     * empty or missing schedule falls back to Heat.
     */
    fun getScheduleType(): ScheduleType? {
        if (dailyResponseToEdit == null || dailyResponseToEdit!!.Steps.isEmpty()) {
            return ScheduleType.Heat
        }
        return when {
            dailyResponseToEdit!!.Steps[0].Cool == null -> ScheduleType.Heat
            dailyResponseToEdit!!.Steps[0].Heat == null -> ScheduleType.Cool
            else -> ScheduleType.Auto
        }
    }

    /**
     * Records the open index in ApplicationState, which refreshWithNewSetpoint reads back, then
     * swaps in a new adaptor over the current Steps.
     */
    private fun setListAdapter(openedSubviewIndex: Int) {
        applicationState!!.dailyScheduleIndexToEdit = openedSubviewIndex
        listAdapter = EditDailyScheduleListAdaptor(activity, dailyResponseToEdit!!.Steps, units, minTemp, maxTemp, this)
        listView?.adapter = listAdapter
        updateListViewBounds()
    }

    /**
     * Sets the list's height to the pixel value from SensiUI.heightofListViewInPixels, recomputed
     * after each adaptor swap.
     */
    private fun updateListViewBounds() {
        val listView = listView
        val lparams = listView!!.layoutParams
        val height = SensiUI.heightofListViewInPixels(listView)
        lparams.height = height
        listView.layoutParams = lparams
    }
    //endregion

    //region EditDailyScheduleListAdaptor
    override fun refresh(newResponses: MutableList<out SetpointResponse>, openedSubviewIndex: Int) {
        // Stores the incoming list itself, which later becomes the adaptor's backing list.
        this.dailyResponseToEdit!!.Steps = newResponses as MutableList<SetpointResponse>
        this.addSetPoint?.isEnabled = newResponses.size < MAX_STEPS_AMOUNT
        this.addSetPoint?.isClickable = this.dailyResponseToEdit!!.Steps.size < EditDailyScheduleFragment.MAX_STEPS_AMOUNT

        // Order matters: the adaptor is rebuilt first, then the schedule model is rebuilt from the
        // new Steps, and only then is the graph refreshed from that model.
        setListAdapter(openedSubviewIndex)

        setupEditDailyScheduleModel()
        refreshEditDailyScheduleGraphModel(openedSubviewIndex)

        listView?.setSelection(openedSubviewIndex)
    }

    /**
     * openedSubviewIndex must be a valid index into the freshly rebuilt setpoints, or the lookup
     * throws.
     */
    override fun refreshGraphSetpoints(openedSubviewIndex: Int) {
        currentIndex = openedSubviewIndex
        setupEditDailyScheduleModel()

        scheduleModel?.stopEditingSetpoint()
        scheduleModel?.startEditingSetpoint(scheduleModel!!.setpoints[openedSubviewIndex])
        graphModel?.setUnscaledDatasets(scheduleModel?.dataSets)
        graphView.refresh(graphModel!!.unscaledDatasets, graphModel!!.scaledDatasets)
    }
    //endregion

    //region graph listeners
    override fun sizeChanged(width: Int, height: Int) {
        // componentHeight set here is the value the touch handler uses to flip y.
        val parameters = graphModel!!.parameters
        parameters.componentHeight = height
        parameters.componentWidth = width
        graphModel?.parameters = parameters
    }

    override fun refreshWithNewSetpoint(newResponses: MutableList<out SetpointResponse>) {
        // Sorts the list in place by SetpointResponse's natural ordering before it becomes the new
        // Steps.
        Collections.sort(newResponses)

        refresh(newResponses, applicationState!!.dailyScheduleIndexToEdit)
    }

    fun refreshEditDailyScheduleGraphModel(selectedIndex: Int) {
        // A negative index such as INITIAL_OPENED_SUBVIEW_INDEX skips selection but still redraws.
        if (selectedIndex >= 0) {
            setpointSelected(selectedIndex)
        }
        graphModel?.setUnscaledDatasets(scheduleModel?.dataSets)
        graphView.refresh(graphModel?.unscaledDatasets, graphModel?.scaledDatasets)
        setupListeners()
    }

    /**
     * Only the graph model is updated here; the view is not redrawn by this method.
     */
    override fun dataSetHasChanged() {
        graphModel?.setUnscaledDatasets(scheduleModel?.dataSets)
    }
    //endregion

    //region graph model listeners
    fun touchedEvent(x: Float, y: Float) {
        // Receives coordinates already flipped to a bottom-up y.
        graphModel?.touchGraphPosition(x, y)
    }

    override fun scaledSetpoints() {
        graphView.refresh(graphModel?.unscaledDatasets, graphModel?.scaledDatasets)
    }

    /**
     * Reopens the list at the index and moves editing to the matching setpoint, stopping the
     * previous edit first.
     */
    override fun setpointSelected(index: Int) {
        setListAdapter(index)

        scheduleModel?.stopEditingSetpoint()
        scheduleModel?.startEditingSetpoint(scheduleModel!!.setpoints[index])
    }

    /**
     * Closes every list row, then rebuilds the model and graph with nothing selected.
     */
    override fun setpointUnselected() {
        setListAdapter(EditDailyScheduleFragment.INITIAL_OPENED_SUBVIEW_INDEX)
        setupEditDailyScheduleModel()
        refreshEditDailyScheduleGraphModel(EditDailyScheduleFragment.INITIAL_OPENED_SUBVIEW_INDEX)
    }

    override fun scheduleHasBeenEdited() {
        scheduleHasBeenEdited = true
    }

    //endregion

    //region Schedule conversions
    private fun getScheduleSetpoints() {
        // A missing Heat or Cool becomes a default Temperature so each Setpoint gets both values.
        // Every setpoint takes the single type derived from the first step.
        setpoints = ArrayList()

        for (s in dailyResponseToEdit!!.Steps)
        {
            val time = TimeUtilities.createCalendarFromTime(s.Time)

            val heat = if (s.Heat != null) s.Heat else Temperature()
            val cool = if (s.Cool != null) s.Cool else Temperature()

            setpoints?.add(Setpoint(time, heat, cool, getScheduleType()))
        }
    }
    //endregion

    override fun addSetpointDialogClosed() {
        // Re-allows clicks only while below MAX_STEPS_AMOUNT, pairing with the click handler that
        // disables them.
        this.addSetPoint?.isClickable = this.dailyResponseToEdit!!.Steps.size < EditDailyScheduleFragment.MAX_STEPS_AMOUNT
    }
}
