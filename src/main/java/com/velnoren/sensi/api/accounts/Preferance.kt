/*
 * Holds the account's three preference flags, read from JSON with `eula_accepted` as a serialized
 * name, and turns them into a JSON patch array.
 */
package com.velnoren.sensi.api.accounts

import com.velnoren.sensi.api.Patch
import com.velnoren.sensi.api.toJsonArray
import com.google.gson.JsonArray
import com.google.gson.annotations.SerializedName

class Preferance(
        val offers: Boolean = false,
        val alerts: Boolean = false,
        @SerializedName("eula_accepted")
        val eulaAccepted: Boolean = false) {

    /**
     * Every call sends all three flags, whichever ones changed; each path string matches the
     * field's JSON name.
     */
    fun patchArray(): JsonArray = listOf(
            Patch(path = "offers", value = offers),
            Patch(path = "alerts", value = alerts),
            Patch(path = "eula_accepted", value = eulaAccepted))
            .toJsonArray()
}
