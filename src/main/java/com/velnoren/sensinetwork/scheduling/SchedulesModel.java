/*
 * Holds the latest thermostat schedule state and related settings, fed by thermostat messages and
 * read through getters. processThermostatMessage sends an online message's state to separate
 * handlers for settings, capabilities, environment controls and schedules. Each handler updates
 * only what its section carries, so earlier values remain when a field is absent. Parsed schedules
 * are split into cool, heat and auto lists, which the lookup methods search by type or system
 * mode, and the raw schedules response is kept for lookups by id.
 */
package com.velnoren.sensinetwork.scheduling;

import android.support.annotation.Nullable;

import com.velnoren.sensinetwork.signalr.messages.ThermostatMessage;
import com.velnoren.sensinetwork.signalr.parser.CapabilitiesResponse;
import com.velnoren.sensinetwork.signalr.parser.EnvironmentalControlsResponse;
import com.velnoren.sensinetwork.signalr.parser.MinMaxRange;
import com.velnoren.sensinetwork.signalr.parser.RealtimeResponse;
import com.velnoren.sensinetwork.signalr.parser.Schedule;
import com.velnoren.sensinetwork.signalr.parser.ScheduleResponse;
import com.velnoren.sensinetwork.signalr.parser.ScheduleType;
import com.velnoren.sensinetwork.signalr.parser.SchedulesParser;
import com.velnoren.sensinetwork.signalr.parser.SchedulesResponse;
import com.velnoren.sensinetwork.signalr.parser.SettingsResponse;
import com.velnoren.sensinetwork.signalr.parser.Temperature;

import java.util.ArrayList;
import java.util.List;

public class SchedulesModel {

    //Schedules from realtime response
    protected List<Schedule> coolSchedules = new ArrayList<>();
    protected List<Schedule> heatSchedules = new ArrayList<>();
    protected List<Schedule> autoSchedules = new ArrayList<>();

    //Main data stores for schedules and types
    protected SchedulesResponse schedulesResponse;
    /**
     * Schedule types the device reports it can run, rebuilt in Cool, Heat, Auto order on each
     * capabilities update.
     */
    private List<ScheduleType> scheduleTypes = new ArrayList<>();
    private EnvironmentalControlsResponse.SystemMode systemMode;

    //Settings for deadband, units, and limits
    private SettingsResponse.Units units;
    /**
     * Stays 0 until a settings section supplies AutoModeDeadband.
     */
    private int deadband;
    private MinMaxRange<Temperature> coolLimits;
    private MinMaxRange<Temperature> heatLimits;

    public void processThermostatMessage(ThermostatMessage thermostatMessage) {
        // Offline messages and messages without state are ignored, leaving every stored value
        // unchanged.
        if (thermostatMessage.online && thermostatMessage.thermostatState != null) {
            processRealtimeResponse(thermostatMessage.thermostatState);
        }
    }

    private void processRealtimeResponse(RealtimeResponse thermostatState) {
        if (thermostatState.Settings != null) {
            processThermostatSettings(thermostatState.Settings);
        }

        if (thermostatState.Capabilities != null) {
            processThermostatCapabilities(thermostatState.Capabilities);
        }

        if (thermostatState.EnvironmentControls != null) {
            processEnvironmentControls(thermostatState.EnvironmentControls);
        }

        // A schedule section with no Schedules list is skipped entirely, so the previous lists and
        // raw response stay in place.
        if (thermostatState.Schedule != null && thermostatState.Schedule.Schedules != null) {
            processScheduleResponse(thermostatState.Schedule);
        }
    }

    private void processScheduleResponse(SchedulesResponse response) {
        // The raw response is kept for getScheduleResponseById, and the three lists are cleared
        // and refilled, so they hold only the latest parse.
        schedulesResponse = response;
        clearSchedules();
        SchedulesParser schedulesParser = new SchedulesParser();
        List<Schedule> schedules = schedulesParser.parseSchedules(response);
        // Each list keeps parser order, and a schedule of any type other than these three goes
        // into no list.
        for (Schedule schedule : schedules) {
            if (schedule.getType() == ScheduleType.Auto) {
                autoSchedules.add(schedule);
            }
            if (schedule.getType() == ScheduleType.Heat) {
                heatSchedules.add(schedule);
            }
            if (schedule.getType() == ScheduleType.Cool) {
                coolSchedules.add(schedule);
            }
        }
    }

    private void clearSchedules() {
        autoSchedules.clear();
        heatSchedules.clear();
        coolSchedules.clear();
    }

    private void processEnvironmentControls(EnvironmentalControlsResponse controls) {
        // A section without SystemMode keeps the previous mode.
        if (controls.SystemMode != null) {
            systemMode = controls.SystemMode;
        }
    }

    private void processThermostatCapabilities(CapabilitiesResponse capabilities) {
        if (capabilities.CoolLimits != null) {
            coolLimits = capabilities.CoolLimits;
        }

        if (capabilities.HeatLimits != null) {
            heatLimits = capabilities.HeatLimits;
        }

        if (capabilities.getSystemCapability() != null) {
            processSystemCapabilities(capabilities.getSystemCapability());
        }
    }

    private void processSystemCapabilities(List<CapabilitiesResponse.Capability> systemCapability) {
        // Replaces the whole contents; for example, capabilities [Heat, Cool] yield [Cool, Heat],
        // and other capability values add nothing. The clear acts on whatever list is held,
        // including one passed to setScheduleTypes.
        scheduleTypes.clear();
        if (systemCapability.contains(CapabilitiesResponse.Capability.Cool)) {
            scheduleTypes.add(ScheduleType.Cool);
        }
        if (systemCapability.contains(CapabilitiesResponse.Capability.Heat)) {
            scheduleTypes.add(ScheduleType.Heat);
        }
        if (systemCapability.contains(CapabilitiesResponse.Capability.Auto)) {
            scheduleTypes.add(ScheduleType.Auto);
        }
    }

    private void processThermostatSettings(SettingsResponse settings) {
        if (settings.Degrees != null) {
            units = settings.Degrees;
        }

        // The boxed AutoModeDeadband is unboxed only when present.
        if (settings.AutoModeDeadband != null) {
            deadband = settings.AutoModeDeadband;
        }
    }

    public SettingsResponse.Units getUnits() {
        return units;
    }

    public void setUnits(SettingsResponse.Units units) {
        this.units = units; 
    }

    public int getDeadband() {
        return deadband;
    }

    public void setDeadband(int deadband) {
        this.deadband = deadband;
    }

    public MinMaxRange<Temperature> getCoolLimits() {
        return coolLimits;
    }

    public void setCoolLimits(MinMaxRange<Temperature> coolLimits) {
        this.coolLimits = coolLimits;
    }

    public MinMaxRange<Temperature> getHeatLimits() {
        return heatLimits;
    }

    public List<ScheduleType> getScheduleTypes() {
        return scheduleTypes;
    }

    public void setScheduleTypes(List<ScheduleType> scheduleTypes) {
        this.scheduleTypes = scheduleTypes;
    }

    public EnvironmentalControlsResponse.SystemMode getSystemMode() {
        return systemMode;
    }

    /**
     * These getters return the live lists, which processScheduleResponse clears and refills in
     * place, so a held reference sees later updates.
     */
    public List<Schedule> getCoolSchedules() {
        return coolSchedules;
    }

    public List<Schedule> getHeatSchedules() {
        return heatSchedules;
    }

    public List<Schedule> getAutoSchedules() {
        return autoSchedules;
    }

    /**
     * Builds a new list on each call, cool first, then heat, then auto, so changing it does not
     * affect the model.
     */
    public List<Schedule> getSchedules() {
        List<Schedule> schedules = new ArrayList<>();
        schedules.addAll(coolSchedules);
        schedules.addAll(heatSchedules);
        schedules.addAll(autoSchedules);
        return schedules;
    }

    public List<Schedule> getSchedulesForType(ScheduleType scheduleType) {
        // Returns the live list for the given type.
        switch (scheduleType) {
            case Cool:
                return coolSchedules;
            case Heat:
                return heatSchedules;
            case Auto:
                return autoSchedules;
            default:
                return null;
        }
    }

    /**
     * Returns the first running schedule in cool, heat, auto order, or null when none is running.
     */
    public Schedule getRunningSchedule() {
        for (Schedule schedule : getSchedules()) {
            if (schedule.isRunning()) return schedule;
        }
        return null;
    }

    /**
     * The mode is turned into a schedule list and the first active schedule in it is returned, or
     * null.
     */
    public Schedule getActiveScheduleForSystemSwitch(EnvironmentalControlsResponse.SystemMode systemMode) {
        List<Schedule> scheduleList = getSchedulesForSystemMode(systemMode);
        return getActiveSchedule(scheduleList);
    }

    @Nullable
    private Schedule getActiveSchedule(List<Schedule> scheduleList) {
        for (Schedule schedule: scheduleList) {
            if (schedule.isActive()) {
                return schedule;
            }
        }
        return null;
    }

    private List<Schedule> getSchedulesForSystemMode(EnvironmentalControlsResponse.SystemMode systemMode) {
        List<Schedule> scheduleList;
        // Aux uses the heat list, and an unmatched mode gets a new empty list, so
        // getActiveSchedule then returns null.
        switch (systemMode) {
            case Cool:
                scheduleList = coolSchedules;
                break;
            case Auto:
                scheduleList = autoSchedules;
                break;
            case Aux: // intentional fall through. Use Heat.
            case Heat:
                scheduleList = heatSchedules;
                break;
            default:
                scheduleList = new ArrayList<>();
                break;
        }
        return scheduleList;
    }

    /**
     * Uses the mode stored from the last environment controls section, not an argument.
     */
    public ScheduleType getScheduleTypeForCurrentSystemMode() {
        switch (systemMode) {
            case Cool:
                return ScheduleType.Cool;
            case Aux: // intentional fall through. Use Heat.
            case Heat:
                return ScheduleType.Heat;
            case Auto:
                return ScheduleType.Auto;
            default:
                return null;
        }
    }

    public ScheduleResponse getScheduleResponseById(String scheduleId) {
        // This fallback is built before the search, so it is created even when a match is found.
        ScheduleResponse scheduleResponse = new ScheduleResponse(getScheduleTypeForCurrentSystemMode());
        if (schedulesResponse != null) {
            for (ScheduleResponse schedule : schedulesResponse.Schedules) {
                // Calling equals on the argument means entries with a null ObjectId simply do not
                // match.
                if (scheduleId.equals(schedule.ObjectId)) return schedule;
            }
        }
        return scheduleResponse;
    }
}
