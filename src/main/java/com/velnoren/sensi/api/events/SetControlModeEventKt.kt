/*
 * Maps a Boolean to the "on" or "off" string that settings payloads use.
 */
package com.velnoren.sensi.api.events

fun Boolean.toSetting() =
    if (this) {
        "on"
    } else {
        "off"
    }
