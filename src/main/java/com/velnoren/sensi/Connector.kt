/*
 * Binds to NetworkService, creating the service if needed. Once bound, it can call reconnect on
 * the service's network before passing the service to action. A caller later hands the returned
 * connection to unbindService. With a null context nothing is bound, but the connection is still
 * returned.
 */
package com.velnoren.sensi

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder

fun connector(context: Context?, connect: Boolean, action: (NetworkService) -> Unit): ServiceConnection {
    val networkServiceIntent = Intent(context, NetworkService::class.java)
    val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            val networkService = (service as NetworkService.NetworkServiceBinder).getService()

            // Reconnect runs before action, so action sees the network after the reconnect call.
            if (connect) {
                networkService.network.reconnect()
            }
            action.invoke(networkService)
        }

        override fun onServiceDisconnected(name: ComponentName?) {  }
    }
    context?.bindService(networkServiceIntent, serviceConnection, Context.BIND_AUTO_CREATE)
    return serviceConnection
}
