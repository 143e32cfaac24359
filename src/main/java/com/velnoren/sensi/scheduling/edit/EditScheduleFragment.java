/*
 * Edits a thermostat schedule's name and its groups of days, shows a warning banner while the
 * schedule is incomplete, and saves through the thermostat's schedule model. onCreateView loads
 * the schedule, either from ApplicationState or, when none is set there, from the JSON saved in
 * the instance state. onStart binds the service and subscribes to the thermostat whose id is in
 * the arguments. On the first emission it fills the name and the list, and on each emission it
 * rebuilds the save callback. Row edits come back through refresh. Adding a group asks
 * DefaultScheduleModel for setpoints, and defaultSetpointSuccess appends the result.
 * checkToSaveSchedules runs the callback only when something changed and the schedule is valid.
 */
package com.velnoren.sensi.scheduling.edit;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.velnoren.restfetcher.SharedPrefsBase;
import com.velnoren.sensi.ApplicationState;
import com.velnoren.sensi.ConnectorKt;
import com.velnoren.sensi.R;
import com.velnoren.sensi.api.events.Schedule;
import com.velnoren.sensi.main.DetailsFragment;
import com.velnoren.sensi.scheduling.DefaultScheduleModel;
import com.velnoren.sensi.scheduling.ScheduleActivity;
import com.velnoren.sensi.scheduling.ScheduleFragmentType;
import com.velnoren.sensi.scheduling.ScheduleResponseExtensionsKt;
import com.velnoren.sensi.util.AppseeWrapper;
import com.velnoren.sensi.util.CurrentUserPrefs;
import com.velnoren.sensi.util.FontUtilities;
import com.velnoren.sensi.util.SensiUI;
import com.velnoren.sensi.util.observables.ObservableExtensionsKt;
import com.velnoren.sensinetwork.api.endpoints.primitives.Step;
import com.velnoren.sensinetwork.signalr.parser.DailyResponse;
import com.velnoren.sensinetwork.signalr.parser.ScheduleDay;
import com.velnoren.sensinetwork.signalr.parser.ScheduleResponse;
import com.velnoren.sensinetwork.signalr.parser.ScheduleType;
import com.velnoren.sensinetwork.signalr.parser.SetpointResponse;
import com.velnoren.sensinetwork.signalr.parser.SettingsResponse;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;

public class EditScheduleFragment extends DetailsFragment implements ScheduleListAdaptor.EditScheduleListener, DefaultScheduleModel.DefaultScheduleModelListener
{
    /**
     * Cap on the number of day groups: at this size the footer's add button is disabled and a
     * footer click shows the limit dialog instead.
     */
    public static final int MAX_DAILY_SCHEDULE_SIZE = 7;
    /**
     * Bundle key under which onSaveInstanceState stores activeSchedule as JSON.
     */
    private static String ACTIVE_SCHEDULE_BACKUP = "active_schedule_backup";
    /**
     * True until the first thermostat emission has filled the title and list; onCreateView sets it
     * again so a recreated view is filled once more.
     */
    protected boolean initialScheduleSetup = true;
    /**
     * Set by refresh and defaultSetpointSuccess; together with titleHasChanged it decides whether
     * checkToSaveSchedules saves.
     */
    protected Boolean scheduleHasBeenEdited = false;
    protected EditText scheduleName;
    protected ListView listView;
    protected ScheduleListAdaptor listAdaptor;
    protected View footer;
    protected CurrentUserPrefs currentUserPrefs;
    protected TextView messageBannerText;
    protected FrameLayout warningBanner;
    public DefaultScheduleModel defaultSchedulesModel;
    protected ApplicationState applicationState;
    /**
     * The schedule being edited; its Daily list is handed to each ScheduleListAdaptor, so row
     * edits change it directly.
     */
    protected ScheduleResponse activeSchedule;
    private ServiceConnection serviceConnection;
    private Disposable subscription;
    /**
     * Null until the thermostat first emits, so a saveSchedule call before then only marks network
     * activity and logs the event.
     */
    private Runnable saveCallback;
    /**
     * Name captured when the view is created; titleHasChanged compares the current name against
     * it.
     */
    private String originalTitle;
    private AppseeWrapper appseeWrapper = new AppseeWrapper();
    private static final String ICDID_KEY = "icdid_key";
    private static final String CREATING_KEY = "creating_key";

    /**
     * Lint's ValidFragment check is suppressed because the framework recreates fragments only
     * through the public no-argument constructor below.
     */
    @SuppressLint("ValidFragment")
    protected EditScheduleFragment(ApplicationState applicationState)
    {
        this.applicationState = applicationState;
    }


    /**
     * Framework entry point; takes the shared ApplicationState singleton.
     */
    public EditScheduleFragment()
    {
        this(ApplicationState.Companion.getInstance());
    }


    @Override
    public String getTitle()
    {
        return getString(R.string.schedule);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        initialScheduleSetup = true;
        View view = inflater.inflate(R.layout.fragment_edit_schedule, null);
        currentUserPrefs = new CurrentUserPrefs(new SharedPrefsBase(view.getContext()));

        // A schedule set in ApplicationState takes priority; the saved JSON is read only when none
        // is set.
        if(applicationState.getCurrentScheduleToEdit() == null)
        {
            if(savedInstanceState != null)
            {
                activeSchedule = new Gson().fromJson(savedInstanceState.getString(ACTIVE_SCHEDULE_BACKUP), ScheduleResponse.class);
            }
        }
        else
        {
            activeSchedule = new ScheduleResponse(applicationState.getCurrentScheduleToEdit());
        }

        originalTitle = activeSchedule.Name;
        // This adaptor has no listener yet; setListAdaptor replaces it once thermostat data
        // arrives.
        listAdaptor = new ScheduleListAdaptor(getActivity(), activeSchedule.Daily);
        setupViewHandles(view);
        initializeListeners();
        FontUtilities.setAllFonts(view);
        return view;
    }

    @Override
    public void onStop(){
        super.onStop();
        // Releases the binding and subscription made in onStart, so each start/stop cycle holds
        // one connection.
        if (serviceConnection != null) {
            getContext().unbindService(serviceConnection);
        }
        if (subscription != null) {
            subscription.dispose();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        // The whole schedule goes into the bundle as JSON, which onCreateView reads back when
        // ApplicationState has none.
        outState.putString(ACTIVE_SCHEDULE_BACKUP, new Gson().toJson(activeSchedule));
        super.onSaveInstanceState(outState);
    }

    private void setupViewHandles(View view)
    {
        listView = (ListView) view.findViewById(R.id.edit_schedule_listview);
        scheduleName = (EditText) view.findViewById(R.id.edit_schedule_name);
        messageBannerText = (TextView) view.findViewById(R.id.message_banner_text);
        warningBanner = (FrameLayout) view.findViewById(R.id.edit_schedule_message_banner);
    }

    /**
     * Marks network activity, logs the event, then runs the save callback built in onStart if one
     * exists.
     */
    public void saveSchedule() {
        networkActivityStarted();

        appseeWrapper.addEvent("EditScheduleCell Saved");

        if(saveCallback != null)
        {
            saveCallback.run();
        }
    }

    private void initializeListeners()
    {
        scheduleName.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // Each keystroke writes the name straight into activeSchedule and rechecks
                // validity, so clearing the field shows the banner at once.
                activeSchedule.Name = s.toString();
                setShowWarning(!isValidSchedule());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {
            }
        });
    }

    @Override
    public void onStart(){
        super.onStart();
        // connector binds the service and passes it to this lambda; the thermostat stream is
        // filtered by the id argument and observed on the main thread because the handler touches
        // views.
        serviceConnection = ConnectorKt.connector(getContext(), true, service -> {
            subscription = ObservableExtensionsKt.getThermostat(service.getThermostatCollectionModel().getObservable(), getArguments().getString(ICDID_KEY)).observeOn(
                    AndroidSchedulers.mainThread()).subscribe(thermostat -> {
                // Only the first emission fills the title and list; later ones update just the
                // units and the save callback.
                if (initialScheduleSetup) {
                    setTitleView();
                    setListAdaptor();
                    initialScheduleSetup = false;
                }

                final String scale = thermostat.getTemperatureModel().getScale().toLowerCase();
                // Scale "C" or "c" selects Celsius; any other value selects Fahrenheit.
                currentUserPrefs.setUnits(scale.equals("c") ? SettingsResponse.Units.C : SettingsResponse.Units.F);
                // Rebuilt on every emission so it uses the latest thermostat and scale. It
                // converts activeSchedule with the active response, then creates or saves
                // depending on CREATING_KEY.
                saveCallback = new Runnable() {
                    @Override
                    public void run() {
                        final Schedule schedule = ScheduleResponseExtensionsKt.toSchedule(activeSchedule, ApplicationState.Companion.getInstance().getActiveResponse(), getArguments().getString(ICDID_KEY), scale);

                        if(getArguments().getBoolean(CREATING_KEY)) {
                            thermostat.getScheduleModel().createSchedule(schedule);
                        } else {
                            thermostat.getScheduleModel().save(schedule);
                        }
                    }
                };
            });
            return Unit.INSTANCE;
        });
        // Runs before any thermostat data arrives, using the schedule as loaded in onCreateView.
        setShowWarning(!isValidSchedule());
    }

    @Override
    public void onPause(){
        super.onPause();
    }

    /**
     * Builds a fresh adaptor over the same Daily list, attaches this fragment as listener, adds
     * the footer once, and resizes the list to fit.
     */
    private void setListAdaptor()
    {
        listAdaptor = new ScheduleListAdaptor(getActivity(), activeSchedule.Daily);
        listAdaptor.setListener(this);
        addNewScheduleFooter();
        // For example, 6 groups leave the add button enabled; 7 disable it.
        footer.findViewById(R.id.create_schedule_rectangle).setEnabled(activeSchedule.Daily.size() < MAX_DAILY_SCHEDULE_SIZE);
        listView.setAdapter(listAdaptor);
        updateListViewBounds();
    }

    private void addNewScheduleFooter()
    {
        // setListAdaptor runs after every edit, so this guard stops footers from stacking; the
        // footer field keeps the first one.
        if (listView.getFooterViewsCount() < 1)
        {
            footer = LayoutInflater.from(getActivity()).inflate(R.layout.create_schedule_cell, null);
            footer.setBackgroundColor(getResources().getColor(R.color.panel_bg));
            TextView addNewText = (TextView) footer.findViewById(R.id.create_schedule_text);
            addNewText.setText(R.string.add_new_day_group);

            footer.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // The limit is checked again on click. Below it, default setpoints are
                    // requested, and the listener method defaultSetpointSuccess builds the new
                    // group from them.
                    if (activeSchedule.Daily.size() < MAX_DAILY_SCHEDULE_SIZE)
                    {
                        getDefaultSchedulesModel().getDefaultSetpoints();
                    }
                    else
                    {
                        showErrorDialog(R.string.daily_schedule_limit_title, R.string.daily_schedule_limit_description);
                    }
                }
            });
            FontUtilities.setAllFonts(footer);
            listView.addFooterView(footer);
        }
    }

    /**
     * Sets the ListView height to the pixel height SensiUI computes for its content; it is
     * recomputed after each adaptor rebuild.
     */
    private void updateListViewBounds()
    {
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = SensiUI.heightofListViewInPixels(listView);
        listView.setLayoutParams(params);
    }

    private void setTitleView()
    {
        scheduleName.setText(activeSchedule.Name);
    }

    /**
     * Called by the adaptor after a day toggle or a delete; stores the list, rechecks validity,
     * rebuilds the rows and marks the schedule edited.
     */
    @Override
    public void refresh(List<DailyResponse> dailyResponses)
    {
        activeSchedule.Daily = dailyResponses;
        setShowWarning(!isValidSchedule());
        setListAdaptor();
        scheduleHasBeenEdited = true;
    }

    public void setShowWarning(boolean shouldShow)
    {
        // The text is fixed; only the banner's visibility varies.
        messageBannerText.setText("The current schedule is incomplete!");
        warningBanner.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Valid means a non-empty name, every group with at least one day, and all seven days covered
     * across the groups.
     */
    public boolean isValidSchedule()
    {
        return nameIsValid() && hasValidDailySchedules() && allDaysAreSelected();
    }

    private boolean nameIsValid()
    {
        return (activeSchedule.Name != null) && (activeSchedule.Name.length() != 0);
    }

    private boolean hasValidDailySchedules()
    {
        // Once false, the flag stays false; any group with zero days fails. An empty Daily list
        // passes here but fails allDaysAreSelected.
        boolean isValid = true;

        for(DailyResponse dailyResponse : activeSchedule.Daily)
        {
            if(!isValid || dailyResponse.Days.size() <= 0)
            {
                isValid = false;
            }
        }

        return isValid;
    }

    private boolean allDaysAreSelected()
    {
        // The set drops duplicates: groups {Mon–Fri} and {Sat, Sun} give 7; {Mon, Tue} and {Mon}
        // give 2.
        Set<ScheduleDay> allDays = new HashSet<>();

        for(DailyResponse dailyResponse : activeSchedule.Daily)
        {
            ScheduleDay[] days = new ScheduleDay[dailyResponse.Days.size()];
            dailyResponse.Days.toArray(days);
            Collections.addAll(allDays, days);
        }

        return allDays.size() == 7;
    }

    @Override
    public void swapEditDailyScheduleFragment()
    {
        // Stores activeSchedule in ApplicationState so the daily editor works on the same object,
        // and onCreateView picks it up on return.
        ApplicationState.Companion.getInstance().setCurrentScheduleToEdit(activeSchedule);
        final Intent intent = ScheduleActivity.createIntent(getContext(), getArguments().getString(ICDID_KEY), false);
        intent.putExtra("TYPE", ScheduleFragmentType.EDIT_DAILY_SCHEDULE.toString());
        startActivity(intent);
    }

    @Override
    public boolean scheduleIsValid()
    {
        return isValidSchedule();
    }

    @Override
    public void checkToSaveSchedules()
    {
        // For example, a rename with all days covered saves; a rename leaving Sunday uncovered
        // does not.
        if((scheduleHasBeenEdited || titleHasChanged()) && isValidSchedule())
        {
            saveSchedule();
        }
    }

    private boolean titleHasChanged()
    {
        // TextUtils.equals treats two nulls as equal, so a null name that stays null is not a
        // change.
        return !TextUtils.equals(originalTitle, activeSchedule.Name);
    }

    /**
     * Created on first use with this fragment as the listener.
     */
    public DefaultScheduleModel getDefaultSchedulesModel()
    {
        if(defaultSchedulesModel == null)
        {
            defaultSchedulesModel = new DefaultScheduleModel(getActivity(), this);
        }
        return defaultSchedulesModel;
    }

    @Override
    public void defaultScheduleSuccess(ScheduleResponse defaultSchedule)
    {
    }

    @Override
    public void defaultSetpointSuccess(Step[] defaultSetpoints)
    {
        // The new group starts with default steps and no days, so it fails hasValidDailySchedules
        // and its row is drawn red until a day is chosen.
        DailyResponse newDaily = new DailyResponse();
        newDaily.Steps = generateDefaultSteps(defaultSetpoints);
        newDaily.Days = new ArrayList<>();
        activeSchedule.Daily.add(newDaily);
        setListAdaptor();
        setShowWarning(!isValidSchedule());
        scheduleHasBeenEdited = true;
    }

    /**
     * For each step, copies the time, the cool setpoint unless the schedule is Heat, and the heat
     * setpoint unless it is Cool; any other type gets both.
     */
    private List<SetpointResponse> generateDefaultSteps(Step[] s)
    {
        List<SetpointResponse> dailyResponses = new ArrayList<>();
        SetpointResponse tempResponse;

        for(Step step : s)
        {
            tempResponse = new SetpointResponse();
            tempResponse.Time = step.getTime();

            if(!activeSchedule.Type.equals(ScheduleType.Heat))
            {
                tempResponse.Cool = step.getCool();
                tempResponse.Cool.setF(step.getCool().getF());
            }

            if(!activeSchedule.Type.equals(ScheduleType.Cool))
            {
                tempResponse.Heat = step.getHeat();
                tempResponse.Heat.setF(step.getHeat().getF());
            }
            dailyResponses.add(tempResponse);
        }
        return dailyResponses;
    }

    /**
     * Puts the thermostat id and the create flag into the arguments; onStart and
     * swapEditDailyScheduleFragment read them from there.
     */
    public static EditScheduleFragment create(final String icdId, final boolean creatingNewSchedule) {
        final EditScheduleFragment result = new EditScheduleFragment();
        final Bundle bundle = new Bundle();
        bundle.putString(ICDID_KEY, icdId);
        bundle.putBoolean(CREATING_KEY, creatingNewSchedule);
        result.setArguments(bundle);
        return result;
    }
}
