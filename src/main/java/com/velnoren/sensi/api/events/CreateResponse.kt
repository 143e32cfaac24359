/*
 * Gson-mapped reply to a create request, pairing icd_id with a numeric id.
 */
package com.velnoren.sensi.api.events

import com.google.gson.annotations.SerializedName

class CreateResponse(
        @SerializedName("icd_id")
        val icdid: String,
        @SerializedName("id")
        val id: Int)
