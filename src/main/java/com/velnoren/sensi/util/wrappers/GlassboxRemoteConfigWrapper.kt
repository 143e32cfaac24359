/*
 * Gates every call to a wrapped GlassboxInterface behind the remote-configuration flag
 * isGlassboxEnabled. start forwards only while the flag is on and then records that initialization
 * happened. The other three methods forward only when the flag is currently on and start has
 * already forwarded; otherwise they do nothing.
 */
package com.velnoren.sensi.util.wrappers

import android.view.View

import com.velnoren.sensi.SensiApplication

import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.direct

import timber.log.Timber

class GlassboxRemoteConfigWrapper (
    private val fbWrapper: FirebaseBinder =
        SensiApplication.getApplicationInstance().kodein.direct
            .dkodein.Instance(TT(object : TypeReference<FirebaseBinder>() {}), null),
    private val gbWrapper: GlassboxInterface
) : GlassboxInterface {

    // Never reset, and the flag is re-read on every call. Turning the flag off later stops
    // forwarding, but turning it on after a disabled start forwards nothing until start runs
    // again.
    private var initialzied = false


    override fun start() {
        if (fbWrapper.isGlassboxEnabled) {
            gbWrapper.start()
            initialzied = true
        } else {
            Timber.d("Glassbox disabled by remote configuration.");
        }
    }

    override fun logEvent(eventName: String, properties: Map<String, Any>) {
        if (fbWrapper.isGlassboxEnabled && initialzied) {
            gbWrapper.logEvent(eventName, properties)
        }
    }

    override fun markViewAsSensitive(view: View) {
        if (fbWrapper.isGlassboxEnabled && initialzied) {
            gbWrapper.markViewAsSensitive(view)
        }
    }

    override fun startScreenRecording(screenName: String) {
        if (fbWrapper.isGlassboxEnabled && initialzied) {
            gbWrapper.startScreenRecording(screenName)
        }
    }

}
