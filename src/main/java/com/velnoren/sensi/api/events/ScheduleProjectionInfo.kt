/*
 * Gson-deserialized implementation of IScheduleProjectionInfo that maps JSON keys straight onto
 * the interface's overridden properties, carrying the projection list and an optional hold
 * setpoint.
 */
package com.velnoren.sensi.api.events

import com.google.gson.annotations.SerializedName

public class ScheduleProjectionInfo(
    @SerializedName("icd_id")
    override val icdid: String,

    @SerializedName("schedule_id")
    override val scheduleId: Int,

    @SerializedName("mode")
    override val scheduleMode: String,

    @SerializedName("projection")
    override val setpoints: List<ProjectionSetpoint>,

    @SerializedName("hold")
    override val holdSetpoint: HoldSetpoint?
) : IScheduleProjectionInfo
