/*
 * Shows every schedule of one thermostat, grouped by type, and turns list actions into calls on
 * that thermostat's schedule model. onStart binds through connector, looks up the thermostat whose
 * id create stored in the arguments, and subscribes to its schedule stream. Each emission is
 * processed into one shared SchedulesModel, after which the list adaptor is reattached and every
 * group expanded. The same emission rebuilds two callbacks that set the active schedule or delete
 * one by integer id; while they are null, list actions skip the remote call. onStop releases both
 * subscriptions and the service binding made in onStart.
 */
package com.velnoren.sensi.scheduling;

import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.velnoren.sensi.ApplicationState;
import com.velnoren.sensi.ConnectorKt;
import com.velnoren.sensi.NetworkService;
import com.velnoren.sensi.R;
import com.velnoren.sensi.main.DetailsFragment;
import com.velnoren.sensi.thermostat.IThermostat;
import com.velnoren.sensi.thermostat.Schedules;
import com.velnoren.sensi.util.AppseeWrapper;
import com.velnoren.sensi.util.FontUtilities;
import com.velnoren.sensi.util.observables.ObservableExtensionsKt;
import com.velnoren.sensinetwork.scheduling.SchedulesModel;
import com.velnoren.sensinetwork.signalr.parser.Schedule;
import com.velnoren.sensinetwork.signalr.parser.ScheduleResponse;
import com.velnoren.sensinetwork.signalr.parser.ScheduleType;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/*
Multiple schedules fragment is the main hub from which all schedules can be managed.
 */

public class MultipleScheduleFragment extends DetailsFragment implements MultipleScheduleListAdaptor.ChangeActiveScheduleListener,
        MultipleScheduleListAdaptor.EditScheduleListener, MultipleScheduleListAdaptor.AddScheduleListener {

    /**
     * Bundle key for the thermostat id; create writes it, and onStart and both swap methods read
     * it back.
     */
    private static final String ICDID_KEY = "icdid_key";
    private ServiceConnection serviceConnection;
    /**
     * Rebuilt on every thermostat emission and null before the first one, in which case
     * setNewActiveSchedule and deleteSchedule skip the remote call.
     */
    private Consumer<String> setActiveScheduleCallback;
    private Consumer<String> deleteScheduleCallback;
    /**
     * Kept apart from disposables because disposables is replaced on each thermostat emission,
     * while this lookup subscription lives until onStop.
     */
    private Disposable subscription;
    /**
     * Holds the schedule subscription for the current thermostat; cleared and replaced on each
     * thermostat emission and cleared in onStop.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private AppseeWrapper appseeWrapper = new AppseeWrapper();

    protected ExpandableListView fullScheduleListView;
    protected SchedulesModel schedulesModel;
    protected MultipleScheduleListAdaptor listAdaptor;

    @Override
    public String getTitle() {
        return getActivity().getString(R.string.schedule);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.fragment_multiple_schedule, null);
        updateAccessoryButtonState("Save", false, false);
        setupViewHandles(view);
        FontUtilities.setAllFonts(view);
        return view;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Null if the connector callback never ran, since this field is only assigned inside it.
        if (subscription != null) {
            subscription.dispose();
        }
        disposables.clear();

        if (serviceConnection != null) {
            // Unbinds the connection returned by connector in onStart.
            getContext().unbindService(serviceConnection);
        }
    }

    @Override
    public void onStart() {
        // The callback receives the bound NetworkService; all thermostat-dependent setup happens
        // inside it.
        serviceConnection = ConnectorKt.connector(getContext(), true, new Function1<NetworkService, Unit>() {
            @Override
            public Unit invoke(NetworkService networkService) {
                // Finds the thermostat with the stored id in the collection's observable.
                subscription = ObservableExtensionsKt.getThermostat(networkService.getThermostatCollectionModel().getObservable(),
                        getArguments().getString(ICDID_KEY)).subscribe(new Consumer<IThermostat>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull final IThermostat thermostat) throws Exception {
                        // Dropping the previous schedule subscription means only the newest
                        // thermostat emission drives the list and the two callbacks.
                        disposables.clear();
                        disposables = new CompositeDisposable();
                        // Schedule ids are strings; parseInt turns "3" into 3, and a non-numeric
                        // id throws NumberFormatException, which the callers rethrow as
                        // RuntimeException.
                        setActiveScheduleCallback = new Consumer<String>() {
                            @Override
                            public void accept(@io.reactivex.annotations.NonNull String s) {
                                thermostat.getScheduleModel().setActiveSchedule(Integer.parseInt(s));
                            }
                        };
                        deleteScheduleCallback = new Consumer<String>() {
                            @Override
                            public void accept(@io.reactivex.annotations.NonNull String s) {
                                thermostat.getScheduleModel().deleteSchedule(Integer.parseInt(s));
                            }
                        };
                        disposables.add(thermostat.getScheduleModel().getScheduleObservable()
                                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Schedules>() {
                                    @Override
                                    public void accept(@io.reactivex.annotations.NonNull Schedules schedules) throws Exception {
                                        // The getter creates the model on first use, so the first
                                        // emission also creates it.
                                        SchedulesModel schedulesModel = getSchedulesModel();
                                        schedulesModel.processThermostatMessage(ThermostatExtensionsKt.toThermostatMessage(thermostat, schedules));

                                        // setAdapter is called on every emission so the list
                                        // redraws from the freshly processed model; getListAdaptor
                                        // creates the adaptor only once.
                                        fullScheduleListView.setAdapter(getListAdaptor());

                                        MultipleScheduleFragment.this.getView().findViewById(R.id.pulse_container).setVisibility(View.GONE);
                                        // Runs after each setAdapter so every type group shows its
                                        // schedules.
                                        expandAllSchedules();
                                    }
                                }));
                    }
                });
                return Unit.INSTANCE;
            }
        });
        // Runs before any data arrives; setListAdaptor does nothing while schedulesModel is null
        // and only rebuilds when a model exists from an earlier emission.
        refresh();
        // Resets the flag that the adaptor's add cell sets before starting the create screen.
        ApplicationState.Companion.getInstance().setCreatingNewSchedule(false);
        super.onStart();
    }

    private void setupViewHandles(View view) {
        fullScheduleListView = view.findViewById(R.id.multiple_schedule_listview);
        FontUtilities.setAllFonts(fullScheduleListView);
    }

    private void expandAllSchedules() {
        // One group per schedule type; with zero types nothing is expanded.
        for (int i = 0; i < listAdaptor.getGroupCount(); i++) {
            fullScheduleListView.expandGroup(i);
        }
    }

    /**
     * Listeners are reattached on every call, so an adaptor built in setListAdaptor gets them as
     * well.
     */
    public MultipleScheduleListAdaptor getListAdaptor() {
        if (listAdaptor == null) {
            listAdaptor = new MultipleScheduleListAdaptor(getActivity(), getSchedulesModel());
        }
        listAdaptor.setEditScheduleListener(this);
        listAdaptor.setChangeActiveScheduleListener(this);
        listAdaptor.setAddScheduleListener(this);
        return listAdaptor;
    }

    public SchedulesModel getSchedulesModel() {
        if (schedulesModel == null) {
            schedulesModel = new SchedulesModel();
        }
        return schedulesModel;
    }

    @Override
    public void setNewActiveSchedule(Schedule selectedSchedule) {
        // Logs a named event through the wrapper.
        appseeWrapper.addEvent("Multiple Schedule Active Schedule Changed");
        //Check all schedules for matching type
        for (Schedule schedule : getSchedulesModel().getSchedules()) {
            // Only schedules of the same type are switched off: with Heat schedules A (active) and
            // B and a Cool schedule C, selecting B sets A false and B true and leaves C unchanged.
            if (schedule.getType() == selectedSchedule.getType() && !schedule.getId().equals(selectedSchedule.getId())) {
                schedule.setActive(false);
            }
            if (schedule.getId().equals(selectedSchedule.getId())) {
                schedule.setActive(true);
                // Consumer.accept declares Exception, so a failure is rethrown unchecked.
                try {
                    if (setActiveScheduleCallback != null) {
                        setActiveScheduleCallback.accept(schedule.getId());
                    }
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                // Network activity starts for the selected schedule whether or not a callback
                // exists.
                networkActivityStarted();
            }
        }
        //Update the listAdaptor
        setListAdaptor();
    }

    /**
     * Builds a new adaptor over the current model instead of updating the old one; does nothing
     * before the first emission creates schedulesModel.
     */
    private void setListAdaptor() {
        if (schedulesModel != null) {
            listAdaptor = new MultipleScheduleListAdaptor(getActivity(), schedulesModel);
            // getListAdaptor finds the new adaptor non-null and only attaches the listeners to it.
            fullScheduleListView.setAdapter(getListAdaptor());
            expandAllSchedules();
        }
    }

    @Override
    public void swapEditScheduleFragment(String scheduleId) {
        // Wraps the response found by id in a new ScheduleResponse and stores it in
        // ApplicationState before the edit screen starts.
        ApplicationState.Companion.getInstance().setCurrentScheduleToEdit(new ScheduleResponse(getSchedulesModel().getScheduleResponseById(scheduleId)));
        // Passes false here, where swapAddScheduleFragment passes true.
        Intent intent = ScheduleActivity.createIntent(getActivity(), getArguments().getString(ICDID_KEY), false);
        // The extra holds the enum constant name, such as EDIT_SCHEDULE, not its display string.
        intent.putExtra("TYPE", ScheduleFragmentType.EDIT_SCHEDULE.toString());
        //Open up edit fragment
        startActivity(intent);
    }

    @Override
    public void refresh() {
        setListAdaptor(); //update view
    }

    @Override
    public void deleteSchedule(Schedule schedule) {
        // Started before the null check, so it runs even when no thermostat has arrived yet.
        networkActivityStarted();
        if (deleteScheduleCallback != null) {
            try {
                deleteScheduleCallback.accept(schedule.getId());
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    @Override
    public void swapAddScheduleFragment(ScheduleType type) {
        // The chosen type goes into ApplicationState, since the intent carries only the id and the
        // TYPE extra.
        ApplicationState.Companion.getInstance().setCurrentScheduleType(type);
        Intent intent = ScheduleActivity.createIntent(getActivity(), getArguments().getString(ICDID_KEY), true);
        intent.putExtra("TYPE", ScheduleFragmentType.CREATE_SCHEDULE.toString());
        startActivity(intent);
    }

    /**
     * The thermostat id is kept in the arguments bundle, where onStart and both swap methods read
     * it.
     */
    static MultipleScheduleFragment create(String icdid) {
        MultipleScheduleFragment fragment = new MultipleScheduleFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ICDID_KEY, icdid);
        fragment.setArguments(bundle);
        return fragment;
    }
}
