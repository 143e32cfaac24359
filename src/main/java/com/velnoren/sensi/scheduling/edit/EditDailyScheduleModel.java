/*
 * Holds an editable working list of one daily schedule's setpoints and turns it into graph data
 * and time limits for an editing screen. The constructor clones and sorts the setpoints, and
 * updateAllData then rebuilds three views from the list: the step-line data sets, the times the
 * setpoints occupy, and one time range per setpoint. A caller picks a setpoint with
 * startEditingSetpoint, changes it with the updateEdited methods, which alter that same object in
 * the list, and ends with stopEditingSetpoint. save writes the list back to the schedule. A
 * listener, when one is set, is told each time the data sets are rebuilt.
 */
package com.velnoren.sensi.scheduling.edit;

import com.velnoren.sensi.graph.cartesian.GraphPoint;
import com.velnoren.sensi.graph.cartesian.GraphPointDataSet;
import com.velnoren.sensi.scheduling.edit.graph.TimeRange;
import com.velnoren.sensinetwork.signalr.parser.DailySchedule;
import com.velnoren.sensinetwork.signalr.parser.MinMaxRange;
import com.velnoren.sensinetwork.signalr.parser.ScheduleType;
import com.velnoren.sensinetwork.signalr.parser.Setpoint;
import com.velnoren.sensinetwork.signalr.parser.SettingsResponse;
import com.velnoren.sensinetwork.signalr.parser.Temperature;
import com.velnoren.sensinetwork.util.TimeUtilities;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class EditDailyScheduleModel {

    public static final int MAX_SETPOINTS = 8;
    private final DailySchedule dailySchedule;
    /**
     * Kept in Setpoint's natural order by sortSetpoints after every add or time change.
     * createDataSetForType and createTimeRanges read the setpoints by index in that order.
     */
    private final List<Setpoint> setpoints;
    private final SettingsResponse.Units tempUnit;
    private final List<Calendar> disabledTimes;
    /**
     * Rebuilt by createTimeRanges with one entry per setpoint, or a single entry when there are no
     * setpoints.
     */
    private final ArrayList<TimeRange> ranges;
    private List<GraphPointDataSet> dataSets;
    /**
     * When true, createDisabledTimes leaves the edited setpoint's own time out of disabledTimes.
     * The methods shown here only ever set it to false.
     */
    private boolean editingNewSetpoint;
    /**
     * Points at an element of setpoints itself, so changes made to it show up directly in the
     * list.
     */
    private Setpoint editedSetpoint;
    /**
     * Clamping bounds used by getNewTempFor. A null range, or a null end, means no clamping on
     * that side.
     */
    private MinMaxRange<Temperature> coolLimits;
    private MinMaxRange<Temperature> heatLimits;
    /**
     * Gap in the current unit that the updateEdited temperature methods keep between cool and
     * heat. It stays 0 until setDeadband is called.
     */
    private int deadband;
    protected EditDailyScheduleModelListener listener;

    public EditDailyScheduleModel(DailySchedule dailySchedule,
                                  SettingsResponse.Units tempUnit) {
        this.dailySchedule = dailySchedule;
        this.setpoints = new ArrayList<>();
        // The model works on clones of the schedule's setpoints. A null list leaves the model
        // empty.
        if (dailySchedule.getSetpoints() != null) {
            for(Setpoint s : dailySchedule.getSetpoints())
                setpoints.add(s.clone());
        }
        this.tempUnit = tempUnit;
        this.ranges = new ArrayList<>();
        this.disabledTimes = new ArrayList<>();
        this.deadband = 0;
        sortSetpoints();
        // The listener is still null at this point, so this first build notifies no one.
        updateAllData();
    }

    public void setListener(EditDailyScheduleModelListener listener) {
        this.listener = listener;
    }

    public Setpoint getEditedSetpoint() {
        return editedSetpoint;
    }

    public SettingsResponse.Units getUnits() {
        return tempUnit;
    }

    /**
     * Adds the given object as it is, then resorts and rebuilds every derived view.
     */
    public void addSetpoint(Setpoint setpoint) {
        setpoints.add(setpoint);
        sortSetpoints();
        updateAllData();
    }

    private void createDatasets() {
        dataSets = new ArrayList<>();

        // An Auto schedule graphs both lines, cool first and then heat. Any other type gets a
        // single data set for its own type.
        if (dailySchedule.getType() == ScheduleType.Auto) {
            dataSets.add(createDataSetForType(ScheduleType.Cool));
            dataSets.add(createDataSetForType(ScheduleType.Heat));
        } else {
            dataSets.add(createDataSetForType(dailySchedule.getType()));
        }

        if (listener != null) {
            listener.dataSetHasChanged();
        }
    }

    /**
     * Builds a step line. Each later setpoint adds an unlabelled point at its time that keeps the
     * previous temperature, then a labelled point at its own temperature, so the line runs flat
     * between setpoints and jumps at each one. For example, 06:30 at 68 and 22:00 at 62 give
     * (6.5,68), (22,68), (22,62), then a tail point. No setpoints gives an empty data set.
     */
    private GraphPointDataSet createDataSetForType(ScheduleType type) {
        List<GraphPoint> pointList = new ArrayList<>();
        if (setpoints.size() > 0) {
            Setpoint sp = setpoints.get(0);

            //set start point
            float y = temperatureForType(type, sp.getHeatTemp(), sp.getCoolTemp());
            float x = convertToXValue(sp.getHour(), sp.getMinute());
            GraphPoint gPoint = new GraphPoint(x, y);
            gPoint.setUseForDataPointLabel(true);
            gPoint.setContinuous(true);
            // A labelled point is marked selected only when its setpoint equals editedSetpoint.
            // Unlabelled points are never marked.
            gPoint.setSelected(sp.equals(editedSetpoint));
            pointList.add(gPoint);

            for (int i = 1; i < setpoints.size(); i++) {
                Setpoint setpoint = setpoints.get(i);
                x = convertToXValue(setpoint.getHour(), setpoint.getMinute());
                GraphPoint graphPoint = new GraphPoint(x, gPoint.getY());
                graphPoint.setUseForDataPointLabel(false);
                graphPoint.setContinuous(false);
                pointList.add(graphPoint);

                y = temperatureForType(type, setpoint.getHeatTemp(), setpoint.getCoolTemp());
                gPoint = new GraphPoint(x, y);
                gPoint.setUseForDataPointLabel(true);
                gPoint.setContinuous(true);
                gPoint.setSelected(setpoint.equals(editedSetpoint));
                pointList.add(gPoint);
            }

            //add line to end of day
            x = gPoint.getX() + 2;
            x = x > 24f ? 24 : x;
            GraphPoint graphPoint = new GraphPoint(x, gPoint.getY());
            graphPoint.setUseForDataPointLabel(false);
            graphPoint.setContinuous(false);
            pointList.add(graphPoint);
        }

        return new GraphPointDataSet(pointList, type);
    }

    public List<GraphPointDataSet> getDataSets() {
        return dataSets;
    }

    /**
     * Looks the setpoint up by equals. If nothing matches, the previous editedSetpoint stays. Only
     * the data sets are rebuilt, so the selection marks change but the disabled times and ranges
     * do not.
     */
    public void startEditingSetpoint(Setpoint setpoint) {
        editingNewSetpoint = false;
        int idx = setpoints.indexOf(setpoint);
        if (idx >= 0) {
            editedSetpoint = setpoints.get(idx);
        }
        createDatasets();
    }

    /**
     * Changes the edited setpoint in place, then resorts, because the new time can move it past a
     * neighbour, and rebuilds every view. With no edited setpoint it still resorts and rebuilds.
     */
    public void updateEditedTime(int hour, int minute) {
        if (editedSetpoint != null) {
            editedSetpoint.setTime(hour, minute);
        }
        sortSetpoints();
        updateAllData();
    }

    /**
     * Needs a non-null editedSetpoint. Cool is stored clamped to coolLimits. If heat exists and
     * the gap is under the deadband or not positive, heat moves to cool minus the deadband and
     * cool is then recomputed as heat plus the deadband, so a heat clamped at its minimum pushes
     * cool up. Example with deadband 3 and heat 70: cool 71 gives heat 68 and cool 71, but with a
     * heat minimum of 70 heat stays 70 and cool becomes 73.
     */
    public void updateEditedCoolTemp(Temperature temp) {
        editedSetpoint.setCoolTemp(getNewTempFor(temp.getTemperature(tempUnit), coolLimits));
        if (editedSetpoint.getHeatTemp() != null) {
            // The gap is measured from the requested cool value, not the clamped one.
            float diff = temp.getTemperature(tempUnit) - editedSetpoint.getHeatTemp().getTemperature(tempUnit);
            if (diff < deadband || diff <= 0) {
                // A cool-only schedule never changes its heat value here.
                if (dailySchedule.getType() != ScheduleType.Cool) {
                    editedSetpoint.setHeatTemp(getNewTempFor(temp.getTemperature(tempUnit) - deadband, heatLimits));
                    editedSetpoint.setCoolTemp(getNewTempFor(editedSetpoint.getHeatTemp().getTemperature(tempUnit) + deadband, coolLimits));
                } else {
                    editedSetpoint.setCoolTemp(getNewTempFor(temp.getTemperature(tempUnit), coolLimits));
                }
            }
        }
        createDatasets();
    }

    /**
     * Clamps to the limits in the current unit, checking the maximum first, so 90 with a maximum
     * of 85 becomes 85. Returns a new Temperature with only the current unit's field set by this
     * method.
     */
    private Temperature getNewTempFor(int newTemp, MinMaxRange<Temperature> limits) {
        if (limits != null) {
            if (limits.getMax() != null && newTemp > limits.getMax().getTemperature(tempUnit)) {
                newTemp = limits.getMax().getTemperature(tempUnit);
            } else if (limits.getMin() != null && newTemp < limits.getMin().getTemperature(tempUnit)) {
                newTemp = limits.getMin().getTemperature(tempUnit);
            }
        }
        Temperature temperature = new Temperature();
        if (tempUnit == SettingsResponse.Units.F) {
            temperature.setF(newTemp);
        } else {
            temperature.setC(newTemp);
        }
        return temperature;
    }

    /**
     * Mirrors updateEditedCoolTemp. When the gap to cool falls under the deadband, cool moves to
     * heat plus the deadband and heat is re-derived from the clamped cool, unless the schedule is
     * heat-only.
     */
    public void updateEditedHeatTemp(Temperature temp) {
        editedSetpoint.setHeatTemp(getNewTempFor(temp.getTemperature(tempUnit), heatLimits));
        if (editedSetpoint.getCoolTemp() != null) {
            float diff = editedSetpoint.getCoolTemp().getTemperature(tempUnit) - temp.getTemperature(tempUnit);
            if (diff < deadband || diff <= 0) {
                if (dailySchedule.getType() != ScheduleType.Heat) {
                    editedSetpoint.setCoolTemp(getNewTempFor(temp.getTemperature(tempUnit) + deadband, coolLimits));
                    editedSetpoint.setHeatTemp(getNewTempFor(editedSetpoint.getCoolTemp().getTemperature(tempUnit) - deadband, heatLimits));
                } else {
                    editedSetpoint.setHeatTemp(getNewTempFor(temp.getTemperature(tempUnit), heatLimits));
                }
            }
        }
        createDatasets();
    }

    /**
     * Returns 0 unless the chosen temperature has the field for the current unit set.
     */
    protected float temperatureForType(ScheduleType type, Temperature heatTemp, Temperature coolTemp) {
        // Cool reads the cool temperature; every other type, Auto included, reads heat.
        if (type == ScheduleType.Cool) {
            if (coolTemp != null && (tempUnit == SettingsResponse.Units.F ? coolTemp.getF() : coolTemp.getC()) != null) {
                return coolTemp.getTemperature(tempUnit);
            }
        } else {
            if (heatTemp != null && (tempUnit == SettingsResponse.Units.F ? heatTemp.getF() : heatTemp.getC()) != null) {
                return heatTemp.getTemperature(tempUnit);
            }
        }
        return 0;
    }

    private void updateAllData() {
        createDatasets();
        createDisabledTimes();
        createTimeRanges();
    }

    /**
     * Range i runs from 15 after setpoint i-1 (midnight for the first) to 15 before setpoint i+1
     * (23:45 for the last). This is the window setpoint i can move in without meeting a neighbour.
     * Setpoints at 06:00, 12:00 and 18:00 give 00:00–11:45, 06:15–17:45 and 12:15–23:45.
     */
    private void createTimeRanges() {
        ranges.clear();
        Calendar startTime = TimeUtilities.createTime(0, 0);
        for (int i = 0; i < this.setpoints.size() - 1; i++) {
            Setpoint first = this.setpoints.get(i);
            Setpoint second = this.setpoints.get(i + 1);
            Calendar endTime = TimeUtilities.createTime(second.getTime(), -15);
            ranges.add(new TimeRange(startTime, endTime));
            // startTime is set after the range is added, so it becomes the start of the next
            // range.
            startTime = TimeUtilities.createTime(first.getTime(), 15);
        }
        ranges.add(new TimeRange(startTime, TimeUtilities.createTime(23, 45)));
    }

    /**
     * Collects every setpoint's time, except the edited one while editingNewSetpoint is true.
     */
    private void createDisabledTimes() {
        disabledTimes.clear();
        for (Setpoint setpoint : setpoints) {
            if (!editingNewSetpoint || !setpoint.equals(editedSetpoint)) {
                disabledTimes.add(setpoint.getTime());
            }
        }
    }

    private void sortSetpoints() {
        Collections.sort(setpoints);
    }

    public List<Setpoint> getSetpoints() {
        return setpoints;
    }

    public void setDeadband(int deadband) {
        this.deadband = deadband;
    }

    public ArrayList<TimeRange> getRanges() {
        return ranges;
    }

    public List<Calendar> getDisabledTimes() {
        return disabledTimes;
    }

    public void stopEditingSetpoint() {
        editingNewSetpoint = false;
        editedSetpoint = null;
        updateAllData();
    }

    public String getName() {
        return dailySchedule.getName();
    }

    /**
     * An empty list returns false and leaves the schedule as it was. Otherwise the schedule is
     * given this model's setpoints list.
     */
    public boolean save() {
        if (setpoints.size() < 1) {
            return false;
        }

        dailySchedule.setSetpoints(setpoints);
        return true;
    }

    public void setCoolLimits(MinMaxRange<Temperature> coolLimits) {
        this.coolLimits = coolLimits;
    }

    public void setHeatLimits(MinMaxRange<Temperature> heatLimits) {
        this.heatLimits = heatLimits;
    }

    /**
     * Turns a time into hours on the graph's x axis, so 6:45 gives 6.75.
     */
    private float convertToXValue(int hour, int min) {
        return hour + (min / 60f);
    }

    /**
     * Called by createDatasets after every rebuild of the data sets.
     */
    public interface EditDailyScheduleModelListener {
        void dataSetHasChanged();
    }

}
