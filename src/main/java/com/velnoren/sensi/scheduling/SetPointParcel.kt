/*
 * Holds optional cool and heat set points as a Parcelable, serializable value, built directly or
 * copied from a SetPointDTO.
 */
package com.velnoren.sensi.scheduling

import android.os.Parcelable

import com.velnoren.sensi.api.data.SetPointDTO

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class SetPointParcel(val cool: Int? = null, val heat: Int? = null) : Parcelable {
    constructor(dto: SetPointDTO) : this(dto.cool, dto.heat)
}
