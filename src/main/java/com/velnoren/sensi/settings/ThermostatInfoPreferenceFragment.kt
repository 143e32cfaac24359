/*
 * Shows a settings screen of details for one thermostat, chosen by an id passed in the fragment
 * arguments, and lets the user remove that thermostat. On creation it binds to a network service
 * and subscribes to that thermostat's emissions. For each emission it re-subscribes to the
 * thermostat's info stream and fills the preference summaries on the main thread. While info is
 * present, a one-second timer keeps the current run time up to date. onDestroy unbinds the service
 * and releases the thermostat, info and timer subscriptions.
 */
package com.velnoren.sensi.settings

import android.app.AlertDialog
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.preference.PreferenceFragmentCompat

import com.velnoren.sensi.R
import com.velnoren.sensi.connector
import com.velnoren.sensi.api.IndoorEquipmentTypes
import com.velnoren.sensi.api.OutdoorEquipmentTypes
import com.velnoren.sensi.dashboard.DashboardActivity
import com.velnoren.sensi.thermostat.ConnectionStatus
import com.velnoren.sensi.thermostat.IThermostat
import com.velnoren.sensi.thermostat.Info
import com.velnoren.sensi.util.observables.getThermostat

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.concurrent.TimeUnit

import org.joda.time.DateTime
import org.joda.time.Period
import org.joda.time.format.PeriodFormatterBuilder

/**
 * Each preference summary is rewritten on every info emission, so what is shown always reflects
 * the latest info and thermostat objects.
 */
class ThermostatInfoPreferenceFragment : PreferenceFragmentCompat() {
    companion object {
        private const val ICDID_ARGUMENT_KEY = "icdid"

        /**
         * Stores the id under ICDID_ARGUMENT_KEY. onCreatePreferences reads it back with
         * arguments!!, so an instance built without this factory has no arguments and throws
         * there.
         */
        fun create(icdid: String): ThermostatInfoPreferenceFragment {
            val fragment = ThermostatInfoPreferenceFragment()
            val arguments = Bundle()
            arguments.putCharSequence(ICDID_ARGUMENT_KEY, icdid)
            fragment.arguments = arguments
            return fragment
        }

        /**
         * Voltages strictly above this count as good, so a reading of exactly 2.5 reports the bad
         * status.
         */
        private const val REPLACE_BATTERY_VOLTAGE = 2.5
    }

    /**
     * Each lookup runs on first access and is then cached. First access happens inside
     * subscription callbacks, which run after the screen is inflated at the start of
     * onCreatePreferences.
     */
    private val currentRunTimePreference by lazy { findPreference("current_runtime") }
    private val appVersionPreference by lazy { findPreference("app_version") }
    private val macAddressPreference by lazy { findPreference("mac_address") }
    private val firmwareVersionPreference by lazy { findPreference("firmware_version") }
    private val thermostatModelPreference by lazy { findPreference("model") }
    private val batteryStatusPreference by lazy { findPreference("battery_status") }
    private val indoorConfigurationPreference by lazy { findPreference("indoor_configuration") }
    private val indoorStagesPreference by lazy { findPreference("indoor_stages") }
    private val outdoorConfigurationPreference by lazy { findPreference("outdoor_configuration") }
    private val outdoorStagesPreference by lazy { findPreference("outdoor_stages") }
    private val removeThermostatPreference by lazy { findPreference("remove_thermostat") }

    /**
     * Returned by connector and kept only so onDestroy can unbind the service.
     */
    private var socketServiceConnection: ServiceConnection? = null
    private var awsSubscription: Disposable? = null
    private var timerDisposable: Disposable? = null
    /**
     * Holds the info subscription for the most recent thermostat emission. It is cleared rather
     * than disposed, so it can take a new subscription on the next emission.
     */
    private var disposable: CompositeDisposable? = CompositeDisposable()

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.thermostat_info_preference_screen, rootKey)

        // The stored value is converted with toString, so an argument with a null value becomes
        // the text "null" rather than failing.
        val icdid = arguments!![ICDID_ARGUMENT_KEY].toString()

        socketServiceConnection = connector(context, true, { networkService ->
            awsSubscription = networkService.thermostatCollectionModel.observable
                    .getThermostat(icdid)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { thermostat ->
                        val pm = activity?.packageManager
                        // Resolved once per thermostat emission. It stays null while the fragment
                        // has no activity, and then the app version summary prints null for the
                        // version name.
                        val packageInfo = if (activity == null || pm == null) {
                            null
                        } else {
                            pm.getPackageInfo(activity?.packageName, 0)
                        }
                        val gitSha = activity?.getString(R.string.gitSha)

                        // Replaced on every emission, so the dialog always acts on the latest
                        // thermostat object.
                        removeThermostatPreference.setOnPreferenceClickListener({
                            setupDialogForRemovingThermostat(thermostat)
                            true
                        })

                        // The info subscription from the previous thermostat emission is cleared
                        // first; the current one is released in onDestroy.
                        disposable?.clear()
                        disposable?.add(thermostat.infoModel.thermostatInfoObservable
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe { info ->
                                appVersionPreference.summary = "${packageInfo?.versionName} ($gitSha)"

                                // Info that equals a freshly built Info() is treated as a failed
                                // fetch. The timer is stopped first so that a later tick cannot
                                // overwrite the error text in the run time row.
                                if(info == Info()) {
                                    timerDisposable?.dispose()
                                    val errorString = context?.getString(R.string.errorRetrievingDataMessage)

                                    currentRunTimePreference.summary = errorString
                                    macAddressPreference.summary = errorString
                                    firmwareVersionPreference.summary = errorString
                                    thermostatModelPreference.summary = errorString
                                    batteryStatusPreference.summary = errorString
                                    indoorConfigurationPreference.summary = errorString
                                    indoorStagesPreference.summary = errorString
                                    outdoorConfigurationPreference.summary = errorString
                                    outdoorStagesPreference.summary = errorString
                                } else {
                                    // Disposing the previous timer before starting a new one keeps
                                    // only one timer writing the run time summary per info
                                    // emission.
                                    timerDisposable?.dispose()
                                    // An initial delay of 0 makes the first tick fire at once, so
                                    // the run time appears without waiting a second.
                                    timerDisposable =  Observable
                                            .interval(0, 1, TimeUnit.SECONDS)
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe {
                                                // The demand model and connection status are read on
                                                // every tick, not captured once, so going offline
                                                // shows N/A within a second.
                                                if(thermostat.demandModel.lastStart == null || thermostat.connectionStatus == ConnectionStatus.OFFLINE) {
                                                    currentRunTimePreference.summary = "N/A"
                                                } else {
                                                    // The formatter prints at least two digits per field
                                                    // with colon separators. Hours are left out when
                                                    // they are zero, because zero-always printing is
                                                    // turned on only after hours. For example, 1h 5m 7s
                                                    // prints 01:05:07, and 5m 7s prints 05:07.
                                                    val period = Period(thermostat.demandModel.lastStart, DateTime.now())
                                                    val formatter = PeriodFormatterBuilder()
                                                            .minimumPrintedDigits(2)
                                                            .appendHours()
                                                            .appendSeparator(":")
                                                            .printZeroAlways()
                                                            .appendMinutes()
                                                            .appendSeparator(":")
                                                            .appendSeconds()
                                                            .appendSeparator(":")
                                                            .toFormatter()

                                                    currentRunTimePreference.summary = formatter.print(period)
                                                }
                                            }
                                    macAddressPreference.summary = info.wifiMacAddress
                                    firmwareVersionPreference.summary = info.images?.firmwareVersion
                                    thermostatModelPreference.summary = info.modelNumber
                                    val batteryVoltage = thermostat.batteryVoltage
                                    // The voltage comes from the thermostat object, not from info,
                                    // so it can change between info emissions.
                                    if (batteryVoltage == null) {
                                        // When there is no voltage reading, the battery row is
                                        // hidden. A later reading makes it visible again.
                                        batteryStatusPreference.isVisible = false
                                    } else {
                                        batteryStatusPreference.isVisible = true
                                        batteryStatusPreference.summary = getBatterySummary(batteryVoltage)
                                    }
                                    // A null equipment type shows the unknown string rather than
                                    // an empty row.
                                    indoorConfigurationPreference.summary = getFormattedIndoorEquipment(thermostat.capabilitiesModel.capabilitiesInfo.indoorEquipment)
                                    indoorStagesPreference.summary = thermostat.capabilitiesModel.capabilitiesInfo.indoorStages.toString()
                                    outdoorConfigurationPreference.summary = getFormattedOutdoorEquipment(thermostat.capabilitiesModel.capabilitiesInfo.outdoorEquipment)
                                    outdoorStagesPreference.summary = thermostat.capabilitiesModel.capabilitiesInfo.outdoorStages.toString()
                                }
                            })
                    }
        })
    }

    /**
     * Called only from the remove preference's click listener, with the thermostat from the latest
     * emission.
     */
    private fun setupDialogForRemovingThermostat(thermostat: IThermostat) {
        val builder = AlertDialog.Builder(activity, R.style.AppCompatAlertDialogStyle)
        builder.setTitle("Remove Thermostat")
        builder.setMessage(activity?.getString(R.string.remove_thermostat_warning, thermostat.name))
        // Removes the thermostat, then returns to the dashboard. With FLAG_ACTIVITY_CLEAR_TOP, an
        // existing DashboardActivity in the task is brought forward and the activities above it
        // are finished.
        builder.setPositiveButton("Remove", { _, _ ->
            thermostat.remove()

            val startIntent = Intent(this@ThermostatInfoPreferenceFragment.activity, DashboardActivity::class.java)
            startIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(startIntent)
        })

        // A null listener on Cancel just closes the dialog.
        builder.setNegativeButton("Cancel", null)
        val dialog = builder.create()

        // The positive button exists only once the dialog is shown, so its colour is set in the
        // show listener rather than after create.
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context!!, R.color.sensi_danger_red))
        }

        dialog.show()
    }

    /**
     * Builds the summary from the truncated voltage and a good or bad status. For example, 3.47
     * gives "3.4" with the good status, and 2.5 gives "2.5" with the bad status. It returns null
     * when the fragment has no activity.
     */
    private fun getBatterySummary(value: Double) : String? {
        val batteryStatusMessageResId = if (value > REPLACE_BATTERY_VOLTAGE)
            R.string.battery_voltage_good_status
        else
            R.string.battery_voltage_bad_status

        return activity?.getString(R.string.battery_voltage_format, truncateAsVoltage(value), activity?.getString(batteryStatusMessageResId))
    }

    /**
     * Null input, and any enum value not handled in the when, falls through to the unknown string.
     */
    private fun getFormattedIndoorEquipment(equipment: IndoorEquipmentTypes?) : String? {
        if(equipment != null) {
            when(equipment) {
                IndoorEquipmentTypes.ELECTRIC -> return activity?.getString(R.string.install_furnace_type_electrc)
                IndoorEquipmentTypes.GAS -> return activity?.getString(R.string.install_furnace_type_gas)
            }
        }

        return activity?.getString(R.string.unknown)
    }

    /**
     * Works like the indoor version: AC and HEATPUMP map to their strings, and everything else,
     * including null, maps to unknown.
     */
    private fun getFormattedOutdoorEquipment(equipment: OutdoorEquipmentTypes?) : String? {
        if(equipment != null) {
            when(equipment) {
                OutdoorEquipmentTypes.AC -> return activity?.getString(R.string.ac)
                OutdoorEquipmentTypes.HEATPUMP -> return activity?.getString(R.string.heat_pump)
            }
        }

        return activity?.getString(R.string.unknown)
    }

    /**
     * The battery voltage value is floored to one decimal place,
     * e.g. 3.47V will be truncated to 3.4V.
     */
    private fun truncateAsVoltage(voltage: Double) : String {
        // The optional fraction digit drops a zero fraction, so 3.0 prints as "3". The decimal
        // separator follows the default locale.
        return DecimalFormat("#.#").apply{
            roundingMode = RoundingMode.FLOOR
        }.format(voltage)
    }

    /**
     * The service is unbound first, then each subscription is released, so no callback touches
     * preferences after the fragment is destroyed. Clearing disposable also stops any info updates
     * that were still pending.
     */
    override fun onDestroy() {
        socketServiceConnection?.let {
            activity?.unbindService(it)
        }

        awsSubscription?.dispose()

        disposable?.clear()

        timerDisposable?.dispose()

        super.onDestroy()
    }
}
