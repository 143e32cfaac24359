/*
 * One schedule step pairing a time string with heat and cool Temperature setpoints; every field
 * carries Gson's @Expose, so a Gson instance set to honor only exposed fields still reads and
 * writes all three.
 */
package com.velnoren.sensinetwork.api.endpoints.primitives;

import com.velnoren.sensinetwork.signalr.parser.Temperature;
import com.google.gson.annotations.Expose;

public class Step {
    @Expose
    private Temperature Heat;
    @Expose
    private Temperature Cool;
    @Expose
    private String Time;

    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        Time = time;
    }

    public Temperature getHeat() {
        return Heat;
    }

    public void setHeat(Temperature heat) {
        Heat = heat;
    }

    public Temperature getCool() {
        return Cool;
    }

    public void setCool(Temperature cool) {
        Cool = cool;
    }
}
