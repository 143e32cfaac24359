/*
 * Holds one schedule's week as seven Gson-mapped maps, one per day key from mon through sun, each
 * keyed by a string and valued by a SetPoint.
 */
package com.velnoren.sensi.api.events

import com.google.gson.annotations.SerializedName

public class ScheduleDays(
    @SerializedName("mon")
    public val mon: Map<String, SetPoint>,

    @SerializedName("tue")
    public val tue: Map<String, SetPoint>,

    @SerializedName("wed")
    public val wed: Map<String, SetPoint>,

    @SerializedName("thu")
    public val thu: Map<String, SetPoint>,

    @SerializedName("fri")
    public val fri: Map<String, SetPoint>,

    @SerializedName("sat")
    public val sat: Map<String, SetPoint>,

    @SerializedName("sun")
    public val sun: Map<String, SetPoint>
)
