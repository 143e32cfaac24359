package com.velnoren.sensi.api

import java.util.Locale

import kotlinx.serialization.Serializable

@Serializable
data class Control(override var mode: String? = null, override var devices: MutableMap<String, String>? = null) : IControl, Mergeable<Control> {
    // Devices are cleared unless the control mode is geofencing
    override val geofencingDevices: MutableMap<String, String>?
        get() {
           // Locale.ROOT keeps the comparison stable under locales such as Turkish, where case
           // mapping differs.
           if(mode?.lowercase(Locale.ROOT) != "geofencing") {
               // An empty map is returned instead, so reading this property leaves devices
               // untouched.
               return devices?.let { mutableMapOf<String, String>() }
           }
            return devices
        }

    // A non-null value from the other control wins, unless the current value can merge with it
    override fun mergeWith(control: Control): Control =
            Control(control.mode?.let { modeNew ->
                (this.mode as? Mergeable<String>)?.mergeWith(modeNew) ?: modeNew
            } ?: this.mode, control.devices?.let { devicesNew ->
                (this.devices as? Mergeable<MutableMap<String, String>>)?.mergeWith(devicesNew) ?: devicesNew
            } ?: this.devices)
}
