/*
 * Gson model of one named schedule, mapping snake_case JSON keys to properties and nesting its
 * weekday setpoints in ScheduleDays.
 */
package com.velnoren.sensi.api.events

import com.google.gson.annotations.SerializedName

/**
 * Only id and scale are declared nullable here.
 */
public class Schedule(
    @SerializedName("icd_id")
    public val icdId: String,

    @SerializedName("id")
    public val id: Int?,

    @SerializedName("scale")
    public val scale: String?,

    @SerializedName("mode")
    public val mode: String,

    @SerializedName("name")
    public val name: String,

    @SerializedName("schedule")
    public val scheduleDays: ScheduleDays,

    @SerializedName("is_active")
    public val isActive: Boolean
)
