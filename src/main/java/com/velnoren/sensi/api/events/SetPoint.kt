/*
 * One heat and cool temperature pair, and either value may be null.
 */
package com.velnoren.sensi.api.events

import com.google.gson.annotations.SerializedName

public data class SetPoint(
    @SerializedName("cool")
    val cool: Int?,

    @SerializedName("heat")
    val heat: Int?
)
