/*
 * Starts Wi-Fi scans and delivers scan results and failure alerts as streams. Results come from a
 * broadcast receiver that is registered only while wifiResultObservable has subscribers.
 * scanForSensiThermostats counts calls within a two-minute window that opens at the first call and
 * resets when its timer fires, and picks the alert for a failed scan from that count.
 */
package com.velnoren.emersonthermostat.connection

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.WifiManager

import com.velnoren.emersonthermostat.utils.ScanResultWrapper
import com.velnoren.emersonthermostat.utils.WifiManagerWrapper

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import timber.log.Timber

class WifiNetworkScanner(private val context: Context, private val wifiManager: WifiManagerWrapper) : WifiNetworkScannerInterface {
    private val maxScanAttempts = 4
    private val scanIntervalMinutes = 2L
    /**
     * Guarded by the instance lock, since the timer resets it from another thread.
     */
    private var scanAttempts: Int = 0
    private var timerObservable: Observable<Long>? = null
    private var timerDisposable: Disposable? = null
    private val wifiReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(c: Context?, intent: Intent?) {
            Timber.d("receiverWifi.onReceive")
            scanResultsSubject.onNext(wifiManager.getScanResults())
        }
    }
    private val scanResultsSubject: PublishSubject<List<ScanResultWrapper>> = PublishSubject.create()

    private val alertSubject = PublishSubject.create<WifiScanAlertMessage>()
    override val alertObservable: Observable<WifiScanAlertMessage> = alertSubject
    /**
     * share() makes all subscribers use one connection, so the receiver is registered at the first
     * subscription and unregistered when the last subscriber disposes.
     */
    override val wifiResultObservable: Observable<List<ScanResultWrapper>> = scanResultsSubject
            .doOnSubscribe {
                Timber.d("WifiNetworkScanner.wifiResultObservable Registering wifi scan broadcast receiver")
                context.registerReceiver(wifiReceiver, IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
            }
            .doOnDispose {
                Timber.d("WifiNetworkScanner.wifiResultObservable Unregistering wifi scan broadcast receiver")
                context.unregisterReceiver(wifiReceiver)
            }
            .doOnError {
                Timber.e(it, "WifiNetworkScanner.wifiResultObservable Error in observable")
            }.share()

    @Synchronized
    override fun scanForSensiThermostats() {
        scanAttempts++
        if (timerObservable == null) {
            timerObservable = Observable.timer(scanIntervalMinutes, TimeUnit.MINUTES)
            timerDisposable = timerObservable?.subscribe {
                // The timer callback runs on RxJava's computation scheduler, so the reset takes
                // the same lock as scanForSensiThermostats.
                synchronized(this) {
                    scanAttempts = 0
                    timerObservable = null
                    timerDisposable?.dispose()
                }
            }
        }

        if (!wifiManager.startScan()) {
            // The count includes successful scans, so a failure on calls one to four of a window
            // gives UnknownWifiScanAlert and a failure on call five or later gives
            // WifiScanLockoutAlert.
            if (scanAttempts < maxScanAttempts + 1) {
                alertSubject.onNext(UnknownWifiScanAlert)
            } else {
                alertSubject.onNext(WifiScanLockoutAlert)
            }
        }

    }
}
