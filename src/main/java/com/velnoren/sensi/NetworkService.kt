/*
 * A bound Android service that owns the thermostat and schedule models and links network events to
 * app broadcasts and analytics events. onCreate builds both models from the injected network, then
 * subscribes to login state, the thermostat list and the network's event stream. All three
 * subscriptions share one CompositeDisposable, which onDestroy clears before disconnecting the
 * network. Clients bind and call getService() on the returned binder to reach the models, which
 * exist only once onCreate has run.
 */
package com.velnoren.sensi

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.IBinder

import com.velnoren.sensi.api.AuthenticationState
import com.velnoren.sensi.api.Network
import com.velnoren.sensi.thermostat.ScheduleProjectionModel
import com.velnoren.sensi.thermostat.ThermostatCollectionModel
import com.velnoren.sensi.util.AndroidLoggingHandler
import com.velnoren.sensi.util.AppseeWrapper

import io.reactivex.disposables.CompositeDisposable

import java.util.LinkedHashMap
import java.util.logging.Level
import java.util.logging.Logger

import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance

class NetworkService : Service(), KodeinAware {
    override val kodein: Kodein by closestKodein()

    val network: Network by instance()

    private val disposable = CompositeDisposable()

    private lateinit var socketIoLogger: Logger

    val appseeWrapper: AppseeWrapper by instance()

    lateinit var thermostatCollectionModel: ThermostatCollectionModel
    lateinit var scheduleProjectionModel: ScheduleProjectionModel

    override fun onBind(intent: Intent): IBinder? = NetworkServiceBinder()

    override fun onCreate() {
        super.onCreate()

        val sharedPref = getSharedPreferences("sensi_default_prefs", Context.MODE_PRIVATE)
        // The debounce falls back to 1000 when the preference is unset; both lateinit models must
        // be set here, since reading them earlier throws.
        thermostatCollectionModel = ThermostatCollectionModel(
            network,
            sharedPref.getInt("debounce", 1000),
            kodein
        )
        scheduleProjectionModel = ScheduleProjectionModel(network)

        disposable.add(network.getLoginStateObservable().subscribe({ state ->
            if (state is AuthenticationState.LoginRequired) {
                // A broadcast goes out on every LoginRequired emission, so repeated emissions give
                // repeated broadcasts.
                sendBroadcast(Intent(LOGIN_REQUIRED))
            }
        }))

        setupSocketLogging(Level.FINEST)

        disposable.add(thermostatCollectionModel.observable.subscribe { thermostats ->
            val connectionStatusHashMap = LinkedHashMap<String, String>()
            for (thermostat in thermostats) {
                if (thermostat.connectionStatus != null) {
                    // For example, thermostats with icd "A" (status set) and "B" (status null)
                    // yield a map holding only "A"; a duplicate icd overwrites the earlier entry.
                    connectionStatusHashMap[thermostat.icd] = thermostat.connectionStatus.toString()
                }
            }
            // An empty list, or one where no thermostat has a status, sends no event.
            if (connectionStatusHashMap.size > 0) {
                appseeWrapper.addEvent("ThermostatConnectionStatus", connectionStatusHashMap.toMap())
            }
        })

        disposable.add(network.getAppseeEventObservable().subscribe { event ->
            if (event.properties != null) {
                appseeWrapper.addEvent(event.eventName, event.properties!!)
            } else {
                appseeWrapper.addEvent(event.eventName)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing first stops subscriber callbacks before the network is torn down.
        disposable.clear()
        network.disconnect()
    }

    inner class NetworkServiceBinder : Binder() {
        fun getService(): NetworkService = this@NetworkService
    }

    /**
     *  This method routes logging messages from the socket library to Android's logging system.
     *  The level passed in from onCreate() controls how much information is logged.
     */
    private fun setupSocketLogging(logLevel: Level) {
        // The handler is reset before the "io.socket" logger level is set.
        AndroidLoggingHandler.reset(AndroidLoggingHandler())
        socketIoLogger = Logger.getLogger("io.socket")
        socketIoLogger.level = logLevel
    }

    companion object {
        /*
            This constant can be used for other classes to register for NetworkService
            broadcasts when a user needs to login.
         */
        val LOGIN_REQUIRED = "com.velnoren.sensi.NetworkService.LOGIN_REQUIRED"
        val CONNECT = "connect"
    }
}
