/*
 * One device, keyed by icd_id; its channel setter is deprecated, so treat it as read-only.
 */
package com.velnoren.sensi.api

interface ISocketThermostat {
    val icd_id: String
    val capabilities: ICapabilities?

    val state: IState?
    val registration: IRegistration?
    @set:Deprecated("dont set me")
    var channel: Channel
}
