/*
 * Builds and drives a dialog where the user picks a time on three wheels (hour, minute in
 * 15-minute steps, AM/PM) and sets heat and/or cool setpoints, then adds the result as a new step
 * to the day's schedule. The constructor seeds a DailySetpointModel with the times of the existing
 * steps. Each wheel change asks that model which items to disable and rebuilds all three wheels.
 * The temperature buttons change two integer fields within minTemp and maxTemp. In Auto mode a
 * button can move both setpoints together when they are within two degrees. Done writes the step
 * into dailyResponse.Steps and notifies the listener, so show() must run first.
 */
package com.velnoren.sensi.scheduling.edit;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnoren.sensi.R;
import com.velnoren.sensi.util.AppseeWrapper;
import com.velnoren.sensi.util.DailySetpointModel;
import com.velnoren.sensi.util.SensiArrayWheelAdapter;
import com.velnoren.sensi.util.TimeParser;
import com.velnoren.sensinetwork.signalr.parser.DailyResponse;
import com.velnoren.sensinetwork.signalr.parser.ScheduleType;
import com.velnoren.sensinetwork.signalr.parser.SetpointResponse;
import com.velnoren.sensinetwork.signalr.parser.SettingsResponse;
import com.velnoren.sensinetwork.signalr.parser.Temperature;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;

public class AddSetpointDialog {

    /**
     * Starting setpoints, chosen by units in setInitialTempAndTime: Celsius gives 24 cool and 18
     * heat, any other unit gives 75 and 65.
     */
    public static final int DEFAULT_COOL_SETPOINT_F = 75;
    public static final int DEFAULT_HEAT_SETPOINT_F = 65;
    public static final int DEFAULT_COOL_SETPOINT_C = 24;
    public static final int DEFAULT_HEAT_SETPOINT_C = 18;

    /**
     * Positions in the array returned by getFirstValidTimeIndexies: element 0 is the hour index
     * and element 1 the minute index. The meridiem does not come from that array and always starts
     * at index 0.
     */
    public static final int INITIAL_HOUR_INDEX = 0;
    public static final int INITIAL_MINUTE_INDEX = 1;
    public static final int INITIAL_MERIDIEM_INDEX = 0;

    /**
     * These start empty and are passed only to the first wheel refresh in setupViewHandles. Later
     * refreshes use sets computed by dailySetpointModel.
     */
    Set<Integer> disabledHours = new HashSet<>();
    Set<Integer> disabledMinutes = new HashSet<>();
    Set<Integer> disabledAMPM = new HashSet<>();

    private static final String DEGREES = "\u00B0";
    protected TextView timeText;
    protected ImageButton coolTempUp;
    protected ImageButton coolTempDown;
    protected ImageButton heatTempUp;
    protected ImageButton heatTempDown;
    protected TextView coolTemp;
    protected TextView heatTemp;
    protected TextView coolControlTemp;
    protected TextView heatControlTemp;
    protected WheelView hourView;
    protected WheelView minuteView;
    protected WheelView ampmView;
    protected ImageView done;
    /**
     * Display text for the current wheel positions. disableIndecies also rebuilds these strings
     * and hands them to TimeParser.
     */
    protected String hour;
    protected String minute;
    protected String meridiem;
    protected AlertDialog alertDialog;
    protected AlertDialog.Builder builder;
    protected Context context;
    protected View heatView;
    protected View lineView;
    protected View dialogView;
    protected ScheduleType scheduleType;
    protected SettingsResponse.Units units;
    protected DailyResponse dailyResponse;
    protected DailySetpointModel dailySetpointModel;
    protected AddSetpointListener listener;
    /**
     * Exclusive limits for the button checks: a value may step down to minTemp or up to maxTemp,
     * but never past either.
     */
    private int minTemp;
    private int maxTemp;
    protected int coolControlSetpoint;
    protected int heatControlSetpoint;

    private AppseeWrapper appseeWrapper = new AppseeWrapper();

    /**
     * On Done the callbacks fire in this order: refreshWithNewSetpoint, scheduleHasBeenEdited,
     * addSetpointDialogClosed. Cancelling the dialog fires only addSetpointDialogClosed.
     */
    public interface AddSetpointListener{
        public void scheduleHasBeenEdited();
        public void addSetpointDialogClosed();
        public void refreshWithNewSetpoint(List<SetpointResponse> steps);
    }

    /**
     * The order of the calls below matters. Temperatures are set before setupViewHandles, which
     * prints them. The wheels are found in setupViewHandles before setupInitialTime positions
     * them. hour, minute and meridiem must be filled in before updateTimeOnDialog and
     * disableIndecies read them.
     */
    public AddSetpointDialog(DailyResponse dailyResponse,
                             ScheduleType scheduleType,
                             SettingsResponse.Units units, int minTemp, int maxTemp, Context context, AddSetpointListener listener){

        this.dailyResponse = dailyResponse;
        this.dailySetpointModel = new DailySetpointModel();
        // Records every existing step time in the model, which later reports which wheel positions
        // are invalid.
        for(SetpointResponse step: dailyResponse.Steps){
            dailySetpointModel.addTime(step.Time);
        }
        this.scheduleType = scheduleType;
        this.units = units;
        this.minTemp = minTemp;
        this.maxTemp = maxTemp;
        this.context = context;
        this.listener = listener;
        this.dialogView = LayoutInflater.from(context).inflate(R.layout.daily_schedule_add_setpoint_dialog, null);
        setInitialTempAndTime(units);
        setupViewHandles();
        setupInitialTime();
        updateTimeOnDialog();
        disableIndecies();
    }

    private void setInitialTempAndTime(SettingsResponse.Units units) {
        // units must be non-null here because equals is called on it.
        if(units.equals(SettingsResponse.Units.C)){
             coolControlSetpoint= DEFAULT_COOL_SETPOINT_C;
             heatControlSetpoint = DEFAULT_HEAT_SETPOINT_C;
        }else{
             coolControlSetpoint= DEFAULT_COOL_SETPOINT_F;
             heatControlSetpoint= DEFAULT_HEAT_SETPOINT_F;
        }
    }

    private void setupInitialTime() {
        Integer[] timeIndex = dailySetpointModel.getFirstValidTimeIndexies();
        hourView.setCurrentItem(timeIndex[INITIAL_HOUR_INDEX]);
        minuteView.setCurrentItem(timeIndex[INITIAL_MINUTE_INDEX]);
        ampmView.setCurrentItem(INITIAL_MERIDIEM_INDEX);
        // Keeps the display strings in step with the wheel positions just set, since the change
        // listeners may not have filled them in yet.
        this.hour="" + DailySetpointModel.HOURS[timeIndex[INITIAL_HOUR_INDEX]];
        this.minute=DailySetpointModel.MINUTES[timeIndex[INITIAL_MINUTE_INDEX]];
        this.meridiem = DailySetpointModel.MERIDIEMS[INITIAL_MERIDIEM_INDEX];
    }

    private void setupViewHandles() {
        // The builder keeps dialogView, and show() creates the real AlertDialog from it later.
        builder = new AlertDialog.Builder(context);
        builder.setView(dialogView);

        timeText = (TextView) dialogView.findViewById(R.id.dailyschedule_time_textview_dialog);
        done = (ImageView) dialogView.findViewById(R.id.daily_schedule_done);
        done.setOnClickListener(doneListener());

        heatView = dialogView.findViewById(R.id.dailyschedule_heat_view);
        heatTempUp = (ImageButton) dialogView.findViewById(R.id.dailyschedule_up_heat);
        heatTempUp.setOnClickListener(heatTempUpListener());
        heatTempDown = (ImageButton) dialogView.findViewById(R.id.dailyschedule_down_heat);
        heatTempDown.setOnClickListener(heatTempDownListener());
        heatTemp = (TextView) dialogView.findViewById(R.id.dailyschedule_heat_textview_header);
        heatControlTemp = (TextView) dialogView.findViewById(R.id.dailyschedule_heat_control_textview);
        // Shows the default heat value right away. The cool value is shown the same way below.
        updateHeatTempSetpoint();

        coolTempUp = (ImageButton) dialogView.findViewById(R.id.dailyschedule_up_cool);
        coolTempUp.setOnClickListener(coolTempUpListener());
        coolTempDown = (ImageButton) dialogView.findViewById(R.id.dailyschedule_down_cool);
        coolTempDown.setOnClickListener(coolTempDownListener());
        coolTemp = (TextView) dialogView.findViewById(R.id.dailyschedule_cool_textview_header);
        coolControlTemp = (TextView) dialogView.findViewById(R.id.dailyschedule_cool_control_textview);
        updateCoolTempSetpoint();


        lineView = dialogView.findViewById(R.id.dailyschedule_middle_line_view);

        hourView  = (WheelView) dialogView.findViewById(R.id.dailyschedule_hour_view);
        hourView.addScrollingListener(getWheelScrollListener());

        // The three wheel listeners share one pattern: store the new display text, redraw the time
        // label, then recompute the disabled items for all wheels from the new combined time.
        hourView.addChangingListener(new OnWheelChangedListener() {
            @Override public void onChanged(int hourIndex)
            {
                //Update the hour
                hour = ""+DailySetpointModel.HOURS[hourIndex];
                updateTimeOnDialog();
                disableIndecies();
            }
        });

        minuteView = (WheelView) dialogView.findViewById(R.id.dailyschedule_minute_view);
        minuteView.addScrollingListener(getWheelScrollListener());

        minuteView.addChangingListener(new OnWheelChangedListener() {
            @Override public void onChanged(int item)
            {
                minute = ""+DailySetpointModel.MINUTES[item];
                updateTimeOnDialog();
                disableIndecies();
            }
        });

        ampmView = (WheelView) dialogView.findViewById(R.id.dailyschedule_am_pm_view);
        ampmView.addScrollingListener(getWheelScrollListener());

        ampmView.addChangingListener(new OnWheelChangedListener() {
            @Override public void onChanged(int item)
            {
                meridiem = ""+DailySetpointModel.MERIDIEMS[item];
                updateTimeOnDialog();
                disableIndecies();
            }
        });

        // Hides the controls of the unused mode before the wheels are filled. Auto hides nothing.
        setVisibilityDependingOnScheduleType();
        // With the still-empty sets, every item starts enabled at index 0. The constructor then
        // calls setupInitialTime, which moves the wheels to the first valid time.
        refreshHourScrollView(DailySetpointModel.HOURS, 0, disabledHours, true);
        refreshMinuteScrollView(DailySetpointModel.MINUTES, 0, disabledMinutes,true);
        refreshAmPmScrollView(DailySetpointModel.MERIDIEMS, 0,disabledAMPM, true);
    }

    /**
     * Each wheel gets its own instance. Done is disabled while any wheel scrolls, so a time caught
     * mid-scroll cannot be saved, and it is enabled again when scrolling stops.
     */
    @NonNull
    private OnWheelScrollListener getWheelScrollListener() {
        return new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted() {
                done.setEnabled(false);
            }

            @Override
            public void onScrollingFinished() {
                done.setEnabled(true);
            }
        };
    }

    protected void setVisibilityDependingOnScheduleType(){
        if(scheduleType.equals(ScheduleType.Heat)){
            setUpForHeat();
        }else if(scheduleType.equals(ScheduleType.Cool)){
            setUpForCool();
        }
    }

    /**
     * Creates a new AlertDialog on each call. The cancel listener only covers dismissals by back
     * press or an outside touch.
     */
    public void show() {
        alertDialog = builder.create();
        alertDialog.setView(dialogView);
        alertDialog.show();
        alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener(){
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                listener.addSetpointDialogClosed();
            }
        });
    }

    protected void setUpForCool(){
        heatTempDown.setVisibility(View.GONE);
        heatTempUp.setVisibility(View.GONE);
        heatControlTemp.setVisibility(View.GONE);
        heatView.setVisibility(View.GONE);
    }

    /**
     * Cool header and divider use INVISIBLE instead of GONE, so they still take up layout space.
     * Heat mode hides only the heat controls and uses GONE.
     */
    protected void setUpForHeat() {
        coolTempDown.setVisibility(View.GONE);
        coolTempUp.setVisibility(View.GONE);
        coolControlTemp.setVisibility(View.GONE);
        lineView.setVisibility(View.INVISIBLE);
        coolTemp.setVisibility(View.INVISIBLE);
    }

    /**
     * Builds a new adapter and gives the same disabled set to both the adapter and the wheel, then
     * moves to selectedIndex. The two refresh methods below work the same way.
     */
    public void refreshHourScrollView(String [] hours, Integer selectedIndex, Set<Integer> disabledHours, boolean animate) {
        hourView.setViewAdapter(new SensiArrayWheelAdapter<String>(context, hours, disabledHours));
        hourView.setDisabledValues(disabledHours);
        hourView.setCurrentItem(selectedIndex, animate, false);
    }

    public void refreshMinuteScrollView(String [] times, Integer selectedIndex, Set<Integer> disabledMinutes, boolean animate) {
        minuteView.setViewAdapter(new SensiArrayWheelAdapter<String>(context, times, disabledMinutes));
        minuteView.setDisabledValues(disabledMinutes);
        minuteView.setCurrentItem(selectedIndex, animate, false);
    }

    public void refreshAmPmScrollView(String [] ampmDisplay, Integer selectedIndex, Set<Integer> disabledAMPMs, boolean animate) {
        ampmView.setViewAdapter(new SensiArrayWheelAdapter<String>(context, ampmDisplay, disabledAMPMs));
        ampmView.setDisabledValues(disabledAMPMs);
        ampmView.setCurrentItem(selectedIndex, animate, false);
    }

    public View.OnClickListener doneListener(){
        return new View.OnClickListener() {
            public void onClick(View v) {
                appseeWrapper.addEvent("DailySchedule Done Button Pressed");
                setUpNewStep();
                refresh();
                // dismiss() does not fire the cancel listener set in show(), so
                // addSetpointDialogClosed is reached only through the
                // direct call below. alertDialog exists only after show(), so show() must run
                // before Done can be pressed.
                alertDialog.dismiss();
                listener.addSetpointDialogClosed();
            }
        };
    }

    /**
     * No Auto coupling is needed here, because raising cool only widens the gap to heat.
     */
    public View.OnClickListener coolTempUpListener(){
        return new View.OnClickListener() {
            public void onClick(View v) {
                if (coolTempIsBelowMaxTemp()) {
                    incrementCoolTemp();
                }
            }
        };
    }

    /**
     * In Auto, when cool and heat are within two degrees, lowering cool also lowers heat, and only
     * heat's lower limit is checked. For example, cool 70 and heat 68 become 69 and 67. When they
     * are further apart, only cool drops.
     */
    public View.OnClickListener coolTempDownListener(){
        return new View.OnClickListener() {
            public void onClick(View v) {
                if (scheduleType.equals(ScheduleType.Auto)){
                    if (temperaturesAreWithinTwoDegrees()){
                        if (heatTempIsAboveMinTemp()) {
                            decrementCoolTemp();
                            decrementHeatTemp();
                        }
                    }else {
                        decrementCoolTemp();
                    }
                }else {
                    if (coolTempIsAboveMinTemp()) {
                        decrementCoolTemp();
                    }
                }
            }
        };
    }

    /**
     * The mirror of coolTempDownListener. In Auto, heat 68 and cool 70 rise together to 69 and 71,
     * but only while cool is below maxTemp. With a wider gap, only heat rises.
     */
    public View.OnClickListener heatTempUpListener(){
        return new View.OnClickListener() {
            public void onClick(View v) {
                if (scheduleType.equals(ScheduleType.Auto)){
                    if (temperaturesAreWithinTwoDegrees()){
                        if (coolTempIsBelowMaxTemp()) {
                            incrementCoolTemp();
                            incrementHeatTemp();
                        }
                    }else {
                        incrementHeatTemp();
                    }
                }else {
                    if (heatTempIsBelowMaxTemp()) {
                        incrementHeatTemp();
                    }
                }
            }
        };
    }

    public View.OnClickListener heatTempDownListener(){
        return new View.OnClickListener() {
            public void onClick(View v) {
                if (heatTempIsAboveMinTemp()) {
                    decrementHeatTemp();
                }
            }
        };
    }

    /**
     * The time is built from the wheel indices, not the display strings, in the form HH:MM:00. For
     * example, hour index 3 with PM and minute index 3 gives "15:45:00". The step is added at the
     * end of the list, and this is the same list that refresh() passes to the listener.
     */
    protected void setUpNewStep(){
        SetpointResponse newSetpoint = new SetpointResponse();
        newSetpoint.Time = getHour()+":"+getMinute()+":00";
        newSetpoint = setTempForNewStep(newSetpoint);
        dailyResponse.Steps.add(newSetpoint);
    }

    private SetpointResponse setTempForNewStep(SetpointResponse newSetpoint) {
        Temperature controlSetPointHeat = new Temperature();
        // Auto sets both Heat and Cool. Heat-only leaves Cool unset, and Cool-only leaves Heat
        // unset. The integer value goes to Celsius or Fahrenheit depending on units.
        if (scheduleType != ScheduleType.Cool) {
            if(units==SettingsResponse.Units.C){
                controlSetPointHeat.setC(heatControlSetpoint);
            }else{
                controlSetPointHeat.setF(heatControlSetpoint);
            }
            newSetpoint.Heat = controlSetPointHeat;
        }

        Temperature controlSetPointCool = new Temperature();
        if (scheduleType != ScheduleType.Heat) {
            if(units==SettingsResponse.Units.C){
                controlSetPointCool.setC(coolControlSetpoint);


            }else{
                controlSetPointCool.setF(coolControlSetpoint);


            }
            newSetpoint.Cool = controlSetPointCool;
        }
        return newSetpoint;
    }

    protected String getMinute() {
        // Each minute index is one quarter hour: index 0 gives "00", 1 gives "15", 2 gives "30", 3
        // gives "45".
        int minute = minuteView.getCurrentItem()*15;
        if(minute==0){
            return "00";
        }
        return Integer.toString(minute);
    }

    protected String getHour() {
        // Converts to 24-hour time when the AM/PM wheel is at index 1. Index 0 with PM gives 12,
        // and index 5 with PM gives 17. With AM the index is kept as is, so index 0 gives "00".
        // Single digits are zero-padded.
        int hour = hourView.getCurrentItem();
        if (ampmView.getCurrentItem() == 1 && hour == 0) {
            hour = 12;
        }else if(ampmView.getCurrentItem() == 1){
            hour+=12;
        }

        if(hour<10){
            return "0"+hour;
        }
        return Integer.toString(hour);
    }

    /**
     * These helpers change the stored value and its labels without checking limits. The callers do
     * the checking.
     */
    private void incrementCoolTemp() {
        coolControlSetpoint++;
        updateCoolTempSetpoint();
    }

    private void incrementHeatTemp() {
        heatControlSetpoint++;
        updateHeatTempSetpoint();
    }

    private void decrementCoolTemp() {
        coolControlSetpoint--;
        updateCoolTempSetpoint();
    }

    private void decrementHeatTemp() {
        heatControlSetpoint--;
        updateHeatTempSetpoint();
    }

    private boolean heatTempIsAboveMinTemp() {
        return heatControlSetpoint > minTemp;
    }

    private boolean coolTempIsAboveMinTemp() {
        return coolControlSetpoint > minTemp;
    }

    private boolean heatTempIsBelowMaxTemp() {
        return heatControlSetpoint < maxTemp;
    }

    private boolean coolTempIsBelowMaxTemp() {
        return coolControlSetpoint < maxTemp;
    }

    /**
     * Absolute gap of two or less counts as close. For example, cool 70 and heat 68 qualify, but
     * 71 and 68 do not.
     */
    private boolean temperaturesAreWithinTwoDegrees() {
        return Math.abs(coolControlSetpoint - heatControlSetpoint) <= 2;
    }

    private void updateCoolTempSetpoint() {
        // The same value is written to both the control label and the header label.
        coolControlTemp.setText(coolControlSetpoint + DEGREES);
        coolTemp.setText(coolControlSetpoint + DEGREES);
    }

    private void updateHeatTempSetpoint() {
        heatControlTemp.setText(heatControlSetpoint + DEGREES);
        heatTemp.setText(heatControlSetpoint + DEGREES);
    }

    private void updateTimeOnDialog() {
        timeText.setText(hour + ":" + minute + " "+ meridiem);
    }

    /**
     * Only the minute selection is corrected here: if the current minute is invalid for the chosen
     * time, it moves to the model's first valid minute. Hour and AM/PM keep their positions and
     * only get new disabled sets. All three wheels are rebuilt on every call.
     */
    protected void disableIndecies() {
        String time = hour + ":" + minute + " "+ meridiem;
        String twentyFourHourTime = TimeParser.getTwentyFourHourTime(time);

        Integer hourIndex = hourView.getCurrentItem();
        Integer ampmIndex = ampmView.getCurrentItem();

        Integer minuteIndex;
        if(dailySetpointModel.getInvalidMinutesIndecies(twentyFourHourTime).contains(minuteView.getCurrentItem())){
            minuteIndex = dailySetpointModel.getFirstValidMinuteIndex(twentyFourHourTime);
        }else{
            minuteIndex = minuteView.getCurrentItem();
        }

        refreshHourScrollView(DailySetpointModel.HOURS, hourIndex, dailySetpointModel.getInvalidHoursIndecies(twentyFourHourTime), true);
        refreshMinuteScrollView(DailySetpointModel.MINUTES, minuteIndex, dailySetpointModel.getInvalidMinutesIndecies(twentyFourHourTime), true);
        refreshAmPmScrollView(DailySetpointModel.MERIDIEMS, ampmIndex, dailySetpointModel.getInvalidMeridiemIndecies(twentyFourHourTime), true);

    }

    /**
     * Does nothing when no listener was given. Done still calls the listener directly after this,
     * so it depends on a listener being present.
     */
    public void refresh(){
        if(listener!=null){
            listener.refreshWithNewSetpoint(dailyResponse.Steps);
            listener.scheduleHasBeenEdited();
        }
    }
}
