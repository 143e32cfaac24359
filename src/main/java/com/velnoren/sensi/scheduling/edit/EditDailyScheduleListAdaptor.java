/*
 * Backs the list of setpoints in the daily schedule editor, with one EditDailyScheduleListItemView
 * per setpoint bound to an EditDailyScheduleSetpointModel built from the same list. Time wheels,
 * the heat and cool up/down buttons, tap-to-expand, and long-press delete all change the model and
 * then report to the listener. refresh asks for the list to be redrawn, scheduleHasBeenEdited
 * marks the schedule as changed, and refreshGraphSetpoints updates the graph. Only one row is
 * expanded at a time, and the static openedSubviewIndex tracks which one, starting from the index
 * held in ApplicationState.
 */
package com.velnoren.sensi.scheduling.edit;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.velnoren.sensi.ApplicationState;
import com.velnoren.sensi.R;
import com.velnoren.sensi.scheduling.EditDailyScheduleListItemView;
import com.velnoren.sensi.util.AppseeWrapper;
import com.velnoren.sensi.util.FontUtilities;
import com.velnoren.sensi.util.TimeParser;
import com.velnoren.sensinetwork.signalr.parser.SetpointResponse;
import com.velnoren.sensinetwork.signalr.parser.SettingsResponse;
import com.velnoren.sensinetwork.util.TimeUtilities;

import java.util.HashSet;
import java.util.List;

import kankan.wheel.widget.OnWheelChangedListener;

public class EditDailyScheduleListAdaptor extends ArrayAdapter<SetpointResponse> {
    /**
     * Records a named event for each button press and delete.
     */
    private AppseeWrapper appseeWrapper = new AppseeWrapper();
    /**
     * A single builder serves every dialog; each handler sets the title, message and positive
     * button again before showing it.
     */
    protected AlertDialog.Builder alertDialog;
    protected EditDailyScheduleSetpointModel model;
    /**
     * Static, so every instance shares it, and -1 means that no row is expanded; each new adapter
     * overwrites it from ApplicationState.
     */
    protected static int openedSubviewIndex;
    protected EditDailyScheduleListAdaptorListener listener;
    protected Context context;

    public final static int DO_IT_ALWAYS = 1;

    /**
     * Implemented by the host screen, which redraws the list, tracks unsaved edits and keeps the
     * graph in step with the setpoints.
     */
    public interface EditDailyScheduleListAdaptorListener {
        void refresh(List<SetpointResponse> setpointResponses, int selectedIndex);
        void scheduleHasBeenEdited();
        void refreshGraphSetpoints(int index);
    }

    public EditDailyScheduleListAdaptor(Context context, List<SetpointResponse> setpointResponses, SettingsResponse.Units units, int minimumTemperature, int maximumTemperature, EditDailyScheduleListAdaptorListener listener) {
        super(context, 0, setpointResponses);
        this.model = new EditDailyScheduleSetpointModel(setpointResponses, units, minimumTemperature, maximumTemperature);
        this.context = context;
        this.listener = listener;
        alertDialog = new AlertDialog.Builder(context);
        openedSubviewIndex = ApplicationState.Companion.getInstance().getDailyScheduleIndexToEdit();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        final SetpointResponse setpointResponse = getItem(position);

        // Rows this adapter created are recycled here, so the cast matches the type that getView
        // itself builds.
        EditDailyScheduleListItemView editDailyScheduleListItemView = (EditDailyScheduleListItemView) convertView;
        if (editDailyScheduleListItemView == null) {
            editDailyScheduleListItemView = new EditDailyScheduleListItemView(getContext());
        }

        initializeViews(editDailyScheduleListItemView, setpointResponse, position);
        FontUtilities.setAllFonts(editDailyScheduleListItemView);
        return editDailyScheduleListItemView;
    }


    private void initializeViews(EditDailyScheduleListItemView view, final SetpointResponse setpointResponse, final int position) {
        // Computed once per binding and captured by the wheel listener, so time updates use the
        // same hour and meridiem arrays that the row was built with.
        final String[] hours = model.getHours(position);
        final String[] meridiemList = model.getMeridiems(position);
        view.initializeViews(this.model, position);

        // The expanded state comes from the shared index rather than the recycled view, so a
        // reused row shows the correct state.
        view.setExpanded(openedSubviewIndex == position);

        view.setTimeListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(int wheelIndex) {
                updateTimeOnCell(view, meridiemList, hours, position);
                refreshGraphSetpoints(openedSubviewIndex);
                refreshAccessoryButton();
            }
        });

        view.setCellSelectListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.toggleExpanded();
                // Collapsing stores -1; the refresh then redraws through the listener so that any
                // other expanded row closes.
                openedSubviewIndex = (view.isExpanded()) ? position : -1;
                refresh(openedSubviewIndex);
            }
        });

        view.setCellDeleteListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                appseeWrapper.addEvent("DailySchedule Delete Button Pressed");
                // A day cannot lose its only setpoint, so in that case an explanatory dialog
                // appears instead of the delete confirmation.
                if (model.setpointResponses.size() == 1) {
                    handleDeleteLastSetpoint();
                } else {
                    handleDeleteSchedule(setpointResponse);
                }

                // Provide Haptic Feedback
                view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);

                // Returning true consumes the long press, so the row's click listener does not
                // also toggle it.
                return true;
            }
        });

        setTemperatures(setpointResponse, view);
        setUpTempListeners(view, setpointResponse);
        // The label is built from the setpoint's stored Time, going through a Calendar.
        view.setTime(TimeUtilities.createStringFromTime(TimeUtilities.createCalendarFromTime(setpointResponse.Time)));
    }

    protected void setTemperatures(SetpointResponse setpointResponse, EditDailyScheduleListItemView view) {
        view.setCoolTemp(model.getCoolTempString(setpointResponse));
        view.setHeatTemp(model.getHeatTempString(setpointResponse));
    }

    /**
     * Every button follows the same order: log the event, change the model through the matching
     * increment or decrement method, then refresh the graph for the expanded row.
     */
    protected void setUpTempListeners(final EditDailyScheduleListItemView view, final SetpointResponse setpointResponse) {
        view.setHeatSetpointDownListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
				appseeWrapper.addEvent("ScheduleSetpoint Heat Temp Down Pressed");
                decrementHeat(setpointResponse, view);
                refreshGraphSetpoints(openedSubviewIndex);
            }
        });
        view.setHeatSetpointUpListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
				appseeWrapper.addEvent("ScheduleSetpoint Heat Temp Up Pressed");
                incrementHeat(setpointResponse, view);
                refreshGraphSetpoints(openedSubviewIndex);
            }
        });
        view.setCoolSetpointDownListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
				appseeWrapper.addEvent("ScheduleSetpoint Cool Temp Down Pressed");
                decrementCool(setpointResponse, view);
                refreshGraphSetpoints(openedSubviewIndex);
            }
        });
        view.setCoolSetpointUpListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
				appseeWrapper.addEvent("ScheduleSetpoint Cool Temp Up Pressed");
                incrementCool(setpointResponse, view);
                refreshGraphSetpoints(openedSubviewIndex);
            }
        });
    }

    /**
     * Rebuilds the row's time from the wheel positions. The model picks the meridiem for the
     * chosen hour index, the hour is converted with that meridiem only to let the model adjust the
     * minute index, and then the 12-hour parts form the label. For example, "7", "PM" and "30"
     * build "7:30 PM", and that label is parsed into the 24-hour time stored for this position.
     */
    public void updateTimeOnCell(EditDailyScheduleListItemView view, String[] meridiemList, String[] hours, int position) {
        // Cleared first; refreshMinuteView at the end redraws the minute wheel from the model for
        // the new time.
        view.setDisabledMinutes(new HashSet<Integer>());
        String hour = hours[view.getHourIndex()];
        int meridiemIndex = model.getMeridiemIndex(hours, view.getHourIndex(), meridiemList);
        view.setMeridiemIndex(meridiemIndex);

        String meridiem = meridiemList[meridiemIndex];
        int hourAsInt = Integer.parseInt(hour);

        // This 24-hour value is used only for the minute adjustment; the displayed string keeps
        // the 12-hour hour.
        hourAsInt = EditDailyScheduleSetpointModel.getUpdatedHourForMeridiem(hourAsInt, meridiem);
        int adjustedMinuteIndex = model.getAdjustedMinuteIndex(position, view.getMinuteIndex(), hourAsInt);

        String minute = model.getMinuteString(adjustedMinuteIndex);
        view.setMinuteIndex(adjustedMinuteIndex);

        String updatedString = hour + ":" + minute + " " + meridiem;
        model.setTwentyFourHourTimeForPosition(position, TimeParser.getTwentyFourHourTime(updatedString));

        view.setTime(updatedString);

        view.refreshMinuteView(model, position, false);
    }


    /**
     * When the setpoint has a cool value within two degrees of heat, raising heat raises cool too,
     * and only while cool is below the maximum; when they are further apart, heat rises alone
     * without a maximum check. A heat-only setpoint is limited by heat's own maximum.
     */
    public void incrementHeat(SetpointResponse setpointResponse, EditDailyScheduleListItemView view) {
        if (setpointResponse.Cool != null) {
            if (model.temperaturesAreWithinTwoDegrees(setpointResponse)) {
                if (model.coolTempIsBelowMaxTemp(setpointResponse)) {
                    model.incrementHeatTemp(setpointResponse);
                    model.incrementCoolTemp(setpointResponse);
                    view.updateHeatTempTextViews(model.getHeatTempString(setpointResponse));
                    view.updateCoolTempTextViews(model.getCoolTempString(setpointResponse));
                    refreshAccessoryButton();
                }
            } else {
                model.incrementHeatTemp(setpointResponse);
                view.updateHeatTempTextViews(model.getHeatTempString(setpointResponse));
                refreshAccessoryButton();
            }
        } else {
            if (model.heatTempIsBelowMaxTemp(setpointResponse)) {
                model.incrementHeatTemp(setpointResponse);
                view.updateHeatTempTextViews(model.getHeatTempString(setpointResponse));
                refreshAccessoryButton();
            }
        }
    }

    /**
     * Raising cool is limited only by the maximum temperature, with no check against heat.
     */
    public void incrementCool(SetpointResponse setpointResponse, EditDailyScheduleListItemView view) {
        if (model.coolTempIsBelowMaxTemp(setpointResponse)) {
            model.incrementCoolTemp(setpointResponse);
            view.updateCoolTempTextViews(model.getCoolTempString(setpointResponse));
            refreshAccessoryButton();
        }
    }

    /**
     * Mirrors incrementHeat: when heat is within two degrees, lowering cool lowers heat too, and
     * only while heat is above the minimum; further apart, cool drops alone without a minimum
     * check. A cool-only setpoint is limited by cool's own minimum.
     */
    public void decrementCool(SetpointResponse setpointResponse, EditDailyScheduleListItemView view) {
        if (setpointResponse.Heat != null) {
            if (model.temperaturesAreWithinTwoDegrees(setpointResponse)) {
                if (model.heatTempIsAboveMinTemp(setpointResponse)) {
                    model.decrementHeatTemp(setpointResponse);
                    model.decrementCoolTemp(setpointResponse);
                    view.updateHeatTempTextViews(model.getHeatTempString(setpointResponse));
                    view.updateCoolTempTextViews(model.getCoolTempString(setpointResponse));
                    refreshAccessoryButton();
                }
            } else {
                model.decrementCoolTemp(setpointResponse);
                view.updateCoolTempTextViews(model.getCoolTempString(setpointResponse));
                refreshAccessoryButton();
            }
        } else {
            if (model.coolTempIsAboveMinTemp(setpointResponse)) {
                model.decrementCoolTemp(setpointResponse);
                view.updateCoolTempTextViews(model.getCoolTempString(setpointResponse));
                refreshAccessoryButton();
            }
        }
    }

    /**
     * Lowering heat is limited only by the minimum temperature.
     */
    public void decrementHeat(SetpointResponse setpointResponse, EditDailyScheduleListItemView view) {
        if (model.heatTempIsAboveMinTemp(setpointResponse)) {
            model.decrementHeatTemp(setpointResponse);
            view.updateHeatTempTextViews(model.getHeatTempString(setpointResponse));
            refreshAccessoryButton();
        }
    }

    /**
     * The setpoint is removed only if the user presses OK; Cancel dismisses the dialog.
     */
    public void handleDeleteSchedule(SetpointResponse setpointResponse) {
        setAlertDialogAfterDeleteSetPoint(R.string.schedules_setpoint_delete_confirmation, deleteDailyScheduleSetpoint(setpointResponse));
        alertDialog.setNegativeButton(R.string.cancel_label, null);
        alertDialog.show();
    }

    /**
     * The OK button has no listener, so it only dismisses the dialog and the setpoint stays.
     */
    public void handleDeleteLastSetpoint() {
        alertDialog.setTitle(R.string.invalid_daily_schedule_title);
        alertDialog.setMessage(R.string.invalid_daily_schedule_description);
        alertDialog.setPositiveButton(R.string.ok_label, null);
        alertDialog.show();
    }

    private void setAlertDialogAfterDeleteSetPoint(int message, DialogInterface.OnClickListener listener) {
        alertDialog.setTitle(R.string.schedules_delete_setpoint);
        alertDialog.setMessage(message);
        alertDialog.setPositiveButton(R.string.ok_label, listener);
    }

    /**
     * Removes the setpoint from the model's list, redraws with every row collapsed (-1), and marks
     * the schedule as edited.
     */
    protected DialogInterface.OnClickListener deleteDailyScheduleSetpoint(final SetpointResponse setpointResponse) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                model.setpointResponses.remove(setpointResponse);
                refresh(-1);
                refreshAccessoryButton();
            }
        };
    }

    /**
     * Passes the model's list so that the host can rebuild the adapter from the current setpoints.
     */
    public void refresh(int selectedIndex) {
        if (listener != null) {
            listener.refresh(model.setpointResponses, selectedIndex);
        }
    }

    public void refreshAccessoryButton() {
        if (listener != null) {
            listener.scheduleHasBeenEdited();
        }
    }

    public void refreshGraphSetpoints(int index) {
        if (listener != null) {
            listener.refreshGraphSetpoints(index);
        }
    }



}
