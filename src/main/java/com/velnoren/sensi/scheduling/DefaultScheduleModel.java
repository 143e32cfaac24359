/*
 * Supplies built-in thermostat schedules and setpoints without any network call. The get methods
 * build the data and hand it straight to the listener on the calling thread, while the default
 * methods return it directly. Every default uses the same four times, 06:00, 08:00, 17:00 and
 * 22:00, with the same temperature pairs, so the setpoint array and the three schedules agree.
 * Schedules are parsed from JSON text into a new ScheduleResponse on each call.
 */
package com.velnoren.sensi.scheduling;

import android.content.Context;

import com.velnoren.sensinetwork.api.endpoints.primitives.Step;
import com.velnoren.sensinetwork.signalr.parser.ScheduleResponse;
import com.velnoren.sensinetwork.signalr.parser.ScheduleType;
import com.velnoren.sensinetwork.signalr.parser.Temperature;
import com.google.gson.Gson;

public class DefaultScheduleModel
{
    /**
     * Receives every result and must not be null, since each get method calls it without a check.
     */
    protected DefaultScheduleModelListener listener;
    protected Context                       context;

    public DefaultScheduleModel(Context context,
            DefaultScheduleModelListener listener)
    {
        this.context = context;
        this.listener = listener;
    }

    public void getDefaultSchedule(ScheduleType type)
    {
        // Only Auto, Cool and Heat produce a callback; any other type returns without one, and a
        // null type throws NullPointerException from the switch.
        switch (type)
        {
            case Auto:
                listener.defaultScheduleSuccess(defaultAutoSchedule());
                break;
            case Cool:
                listener.defaultScheduleSuccess(defaultCoolSchedule());
                break;
            case Heat:
                listener.defaultScheduleSuccess(defaultHeatSchedule());
                break;
        }
    }

    public void getDefaultSetpoints()
    {
        listener.defaultSetpointSuccess(defaultSetpoints());
    }

    /**
     * Builds a new array of four steps on each call, so a caller may change them without affecting
     * later defaults. Each step has both a cool and a heat value, using the same number pairs as
     * the schedules below; for example 06:00 pairs cool 75/24 with heat 70/21.
     */
    public Step[] defaultSetpoints()
    {
        Step setpointStep1 = new Step();
        setpointStep1.setTime("06:00:00");
        setpointStep1.setCool(new Temperature(75, 24));
        setpointStep1.setHeat(new Temperature(70, 21));

        Step setpointStep2 = new Step();
        setpointStep2.setTime("08:00:00");
        setpointStep2.setCool(new Temperature(83, 28));
        setpointStep2.setHeat(new Temperature(62, 17));

        Step setpointStep3 = new Step();
        setpointStep3.setTime("17:00:00");
        setpointStep3.setCool(new Temperature(75, 24));
        setpointStep3.setHeat(new Temperature(70, 21));

        Step setpointStep4 = new Step();
        setpointStep4.setTime("22:00:00");
        setpointStep4.setCool(new Temperature(78, 26));
        setpointStep4.setHeat(new Temperature(62, 17));

        return new Step[] { setpointStep1,
                setpointStep2,
                setpointStep3,
                setpointStep4 };
    }

    public ScheduleResponse defaultCoolSchedule()
    {
       // Cool-only steps; the weekday and weekend groups are listed separately but hold identical
       // values, so both must be edited to keep them equal.
       return new Gson().fromJson(" {\"Type\":\"Cool\",\"Daily\":[{\"Days\":[\"Monday\",\"Tuesday\",\"Wednesday\",\"Thursday\",\"Friday\"],\"Steps\":[{\"Time\":\"06:00:00\",\"Cool\":{\"F\":75,\"C\":24}},{\"Time\":\"08:00:00\",\"Cool\":{\"F\":83,\"C\":28}},{\"Time\":\"17:00:00\",\"Cool\":{\"F\":75,\"C\":24}},{\"Time\":\"22:00:00\",\"Cool\":{\"F\":78,\"C\":26}}]},{\"Days\":[\"Saturday\",\"Sunday\"],\"Steps\":[{\"Time\":\"06:00:00\",\"Cool\":{\"F\":75,\"C\":24}},{\"Time\":\"08:00:00\",\"Cool\":{\"F\":83,\"C\":28}},{\"Time\":\"17:00:00\",\"Cool\":{\"F\":75,\"C\":24}},{\"Time\":\"22:00:00\",\"Cool\":{\"F\":78,\"C\":26}}]}]}", ScheduleResponse.class);
    }

    public ScheduleResponse defaultHeatSchedule()
    {
       // Heat-only counterpart: 70 at 06:00 and 17:00, down to 62 at 08:00 and 22:00, the same for
       // weekdays and the weekend.
       return new Gson().fromJson(" {\"Type\":\"Heat\",\"Daily\":[{\"Days\":[\"Monday\",\"Tuesday\",\"Wednesday\",\"Thursday\",\"Friday\"],\"Steps\":[{\"Time\":\"06:00:00\",\"Heat\":{\"F\":70,\"C\":21}},{\"Time\":\"08:00:00\",\"Heat\":{\"F\":62,\"C\":17}},{\"Time\":\"17:00:00\",\"Heat\":{\"F\":70,\"C\":21}},{\"Time\":\"22:00:00\",\"Heat\":{\"F\":62,\"C\":17}}]},{\"Days\":[\"Saturday\",\"Sunday\"],\"Steps\":[{\"Time\":\"06:00:00\",\"Heat\":{\"F\":70,\"C\":21}},{\"Time\":\"08:00:00\",\"Heat\":{\"F\":62,\"C\":17}},{\"Time\":\"17:00:00\",\"Heat\":{\"F\":70,\"C\":21}},{\"Time\":\"22:00:00\",\"Heat\":{\"F\":62,\"C\":17}}]}]}", ScheduleResponse.class);
    }

    public ScheduleResponse defaultAutoSchedule()
    {
       // Every step carries both Heat and Cool, matching the two single-mode schedules above value
       // for value.
       return new Gson().fromJson("{\"Type\":\"Auto\",\"Daily\":[{\"Days\":[\"Monday\",\"Tuesday\",\"Wednesday\",\"Thursday\",\"Friday\"],\"Steps\":[{\"Time\":\"06:00:00\",\"Heat\":{\"F\":70,\"C\":21},\"Cool\":{\"F\":75,\"C\":24}},{\"Time\":\"08:00:00\",\"Heat\":{\"F\":62,\"C\":17},\"Cool\":{\"F\":83,\"C\":28}},{\"Time\":\"17:00:00\",\"Heat\":{\"F\":70,\"C\":21},\"Cool\":{\"F\":75,\"C\":24}},{\"Time\":\"22:00:00\",\"Heat\":{\"F\":62,\"C\":17},\"Cool\":{\"F\":78,\"C\":26}}]},{\"Days\":[\"Saturday\",\"Sunday\"],\"Steps\":[{\"Time\":\"06:00:00\",\"Heat\":{\"F\":70,\"C\":21},\"Cool\":{\"F\":75,\"C\":24}},{\"Time\":\"08:00:00\",\"Heat\":{\"F\":62,\"C\":17},\"Cool\":{\"F\":83,\"C\":28}},{\"Time\":\"17:00:00\",\"Heat\":{\"F\":70,\"C\":21},\"Cool\":{\"F\":75,\"C\":24}},{\"Time\":\"22:00:00\",\"Heat\":{\"F\":62,\"C\":17},\"Cool\":{\"F\":78,\"C\":26}}]}]}", ScheduleResponse.class);
    }

    /**
     * Callbacks for the get methods; each fires once per matching call, before that call returns.
     */
    public interface DefaultScheduleModelListener
    {
        public void defaultScheduleSuccess(ScheduleResponse schedule);
        public void defaultSetpointSuccess(Step[] steps);
    }
}
