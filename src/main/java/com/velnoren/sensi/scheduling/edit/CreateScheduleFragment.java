/*
 * Lets the user start a new schedule, either from a default schedule fetched by
 * DefaultScheduleModel or by copying an existing schedule shown in a list. On start it binds to
 * NetworkService, picks the thermostat whose id create() stored in the arguments, and subscribes
 * to that thermostat's schedule stream on the main thread. The first emission after the view is
 * created fills SchedulesModel and builds the list adapter for the current schedule type. Both
 * paths store the chosen schedule in ApplicationState and end in swapEditDailyScheduleFragment,
 * which opens ScheduleActivity in edit mode and finishes this activity. onStop releases the
 * service binding and both subscriptions.
 */
package com.velnoren.sensi.scheduling.edit;

import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.velnoren.sensi.ApplicationState;
import com.velnoren.sensi.ConnectorKt;
import com.velnoren.sensi.NetworkService;
import com.velnoren.sensi.R;
import com.velnoren.sensi.main.DetailsFragment;
import com.velnoren.sensi.scheduling.DefaultScheduleModel;
import com.velnoren.sensi.scheduling.ScheduleActivity;
import com.velnoren.sensi.scheduling.ScheduleFragmentType;
import com.velnoren.sensi.scheduling.ThermostatExtensionsKt;
import com.velnoren.sensi.thermostat.IThermostat;
import com.velnoren.sensi.thermostat.Schedules;
import com.velnoren.sensi.util.FontUtilities;
import com.velnoren.sensi.util.observables.ObservableExtensionsKt;
import com.velnoren.sensinetwork.api.endpoints.primitives.Step;
import com.velnoren.sensinetwork.scheduling.SchedulesModel;
import com.velnoren.sensinetwork.signalr.messages.ThermostatMessage;
import com.velnoren.sensinetwork.signalr.parser.Schedule;
import com.velnoren.sensinetwork.signalr.parser.ScheduleResponse;
import com.velnoren.sensinetwork.signalr.parser.ScheduleType;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class CreateScheduleFragment extends DetailsFragment implements DefaultScheduleModel.DefaultScheduleModelListener, CreateScheduleListAdaptor.EditScheduleListener {

    /**
     * Arguments key for the thermostat id; create() writes it, while onStart and
     * swapEditDailyScheduleFragment read it back.
     */
    private static final String ICDID_KEY = "icdid_key";

    protected ListView createScheduleListView;
    protected View createNewScheduleCellView;
    protected CreateScheduleListAdaptor createScheduleListAdaptor;

    protected List<Schedule> schedules;
    private Disposable subscription;
    private Disposable scheduleSubscription;

    protected SchedulesModel schedulesModel;
    protected DefaultScheduleModel defaultSchedulesModel;
    protected ScheduleType scheduleType;
    private ServiceConnection serviceConnection;
    /**
     * Gates processThermostatMessage so that only the first schedule emission builds the list;
     * later emissions are ignored until onCreateView sets it back to true.
     */
    protected boolean initialScheduleSetup = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reset so that a recreated view rebuilds its list from the next emission.
        initialScheduleSetup = true;
        View view = inflater.inflate(R.layout.create_schedule, null);
        updateAccessoryButtonState("", false, false);
        // Must run before any emission arrives, because processThermostatMessage sets the adapter
        // on createScheduleListView, which is assigned here.
        setupViewHandles(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Binding is repeated on every start and undone in onStop; the callback runs with the
        // bound service.
        serviceConnection = ConnectorKt.connector(getContext(), true, new Function1<NetworkService, Unit>() {
            @Override
            public Unit invoke(NetworkService service) {
                subscription = ObservableExtensionsKt.getThermostat(service.getThermostatCollectionModel().getObservable(), getArguments().getString(ICDID_KEY))
                        .subscribe(new Consumer<IThermostat>() {
                            @Override
                            public void accept(final IThermostat thermostat) throws Exception {
                                // Each new thermostat emission replaces the previous schedule
                                // subscription, so only one schedule stream is observed at a time.
                                if (scheduleSubscription != null) {
                                    scheduleSubscription.dispose();
                                }
                                scheduleSubscription = thermostat.getScheduleModel().getScheduleObservable()
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Consumer<Schedules>() {
                                            @Override
                                            public void accept(Schedules schedules) throws Exception {
                                                ThermostatMessage thermostatMessage = ThermostatExtensionsKt.toThermostatMessage(thermostat, schedules);
                                                processThermostatMessage(thermostatMessage);
                                            }
                                        });
                            }
                        });
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Only the first call after onCreateView has an effect: it loads the message into
     * SchedulesModel, selects that type's schedules, and attaches a fresh adapter to the list.
     */
    protected void processThermostatMessage(ThermostatMessage message) {
        if (initialScheduleSetup) {
            getSchedulesModel().processThermostatMessage(message);
            populateScheduleList();

            // The adapter is backed by the schedules list chosen just above, and this fragment
            // receives its row taps.
            createScheduleListAdaptor = new CreateScheduleListAdaptor(getActivity(), scheduleType, schedules, this);
            createScheduleListView.setAdapter(createScheduleListAdaptor);
            FontUtilities.setAllFonts(createScheduleListView);

            initialScheduleSetup = false;
        }
    }

    /**
     * Chooses the list from SchedulesModel that matches the schedule type held in
     * ApplicationState; for a type outside the three cases, schedules keeps its previous value.
     */
    private void populateScheduleList() {
        scheduleType = ApplicationState.Companion.getInstance().getCurrentScheduleType();
        switch (scheduleType) {
            case Heat:
                schedules = getSchedulesModel().getHeatSchedules();
                break;
            case Cool:
                schedules = getSchedulesModel().getCoolSchedules();
                break;
            case Auto:
                schedules = getSchedulesModel().getAutoSchedules();
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Each resource is released only if it was created, because onStop can run before the
        // service callback has fired.
        if (serviceConnection != null) {
            getContext().unbindService(serviceConnection);
        }

        if (subscription != null) {
            subscription.dispose();
        }

        if (scheduleSubscription != null) {
            scheduleSubscription.dispose();
        }
    }

    public void setupViewHandles(View view) {
        createScheduleListView = (ListView) view.findViewById(R.id.create_new_schedule_listview);

        createNewScheduleCellView = view.findViewById(R.id.create_schedules_cell_rectange);
        createNewScheduleCellView.setOnClickListener(createNewScheduleOnClickListener);

        FontUtilities.setAllFonts(createNewScheduleCellView);
        FontUtilities.setAllFonts(createScheduleListView);
    }

    /**
     * Created lazily and then reused, so every emission is processed by the same model.
     */
    public SchedulesModel getSchedulesModel() {
        if (schedulesModel == null) {
            schedulesModel = new SchedulesModel();
        }
        return schedulesModel;
    }

    public DefaultScheduleModel getDefaultSchedulesModel() {
        // This fragment is passed as the listener, so a fetched default schedule comes back
        // through defaultScheduleSuccess.
        if (defaultSchedulesModel == null) {
            defaultSchedulesModel = new DefaultScheduleModel(getActivity(), this);
        }
        return defaultSchedulesModel;
    }

    @Override
    public String getTitle() {
        return "";
    }

    private View.OnClickListener createNewScheduleOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Requests the default schedule for the type shown; the rest of the flow continues in
            // defaultScheduleSuccess.
            getDefaultSchedulesModel().getDefaultSchedule(scheduleType);
        }
    };

    @Override
    public void defaultScheduleSuccess(ScheduleResponse scheduleResponse) {
        // Works on a copy of the response and blanks its Name and ObjectId, so the edited schedule
        // carries neither the default's name nor its identity; Daily is assigned the same object
        // the response holds.
        ScheduleResponse newSchedule = new ScheduleResponse(scheduleResponse);
        newSchedule.Name = "";
        newSchedule.ObjectId = "";
        newSchedule.Daily = scheduleResponse.Daily;
        ApplicationState.Companion.getInstance().setCurrentScheduleToEdit(newSchedule);
        swapEditDailyScheduleFragment();
    }

    /**
     * Not used by this screen; only whole default schedules are requested here.
     */
    @Override
    public void defaultSetpointSuccess(Step[] steps) {
    }

    /**
     * Both creation paths end here: it opens ScheduleActivity for the same thermostat with TYPE
     * set to EDIT_SCHEDULE, then finishes the host activity so that Back does not return to this
     * screen.
     */
    @Override
    public void swapEditDailyScheduleFragment() {
        Intent intent = ScheduleActivity.createIntent(getActivity(), getArguments().getString(ICDID_KEY), true);
        intent.putExtra("TYPE", ScheduleFragmentType.EDIT_SCHEDULE.toString());
        startActivity(intent);
        getActivity().finish();
    }


    /**
     * Use this factory rather than the constructor, because onStart and
     * swapEditDailyScheduleFragment read the thermostat id from the arguments it sets.
     */
    public static CreateScheduleFragment create(String icdId) {
        CreateScheduleFragment createScheduleFragment = new CreateScheduleFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ICDID_KEY, icdId);
        createScheduleFragment.setArguments(bundle);
        return createScheduleFragment;
    }

}
