/*
 * Shows scanned Wi-Fi networks in a RecyclerView, keeping only those whose SSID contains "sensi",
 * and reports which one the user taps. Assigning scanResults filters the list and redraws it. For
 * each row, onBindViewHolder fills in the signal icon, lock icon, name and check mark. A tap
 * stores selectedResult, redraws every row so the check mark moves, then emits the tapped result
 * on selectedObservable.
 */
package com.velnoren.sensi.install.fragments.connection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.velnoren.emersonthermostat.utils.ScanResultWrapper
import com.velnoren.sensi.R
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.Locale

class SensiWifiAdapter: RecyclerView.Adapter<WifiViewHolder>() {
    /**
     * A PublishSubject only delivers to observers already subscribed, so a tap made before anyone
     * subscribes is not replayed later.
     */
    private val selectionSubject = PublishSubject.create<ScanResultWrapper>()
    val selectedObservable:Observable<ScanResultWrapper> = selectionSubject

    // Only networks whose SSID contains "sensi" are listed
    var scanResults =  emptyList<ScanResultWrapper>()
        set(value) {
            // Lowercasing with Locale.ROOT lets "SENSI-1234" match too; a null SSID counts as no
            // match and is dropped.
            field = value.filter { result ->
                result.getSSID()?.lowercase(Locale.ROOT)?.contains("sensi") ?: false
            }
            notifyDataSetChanged()
        }

    var selectedResult:ScanResultWrapper? = null

    override fun onBindViewHolder(holder: WifiViewHolder, currentPosition: Int) {
        val currentResult = scanResults[currentPosition]

        val wifiPowerImage = signalIconFor(currentResult.getLevel())
        if(wifiPowerImage != -1){
            holder.wifiPower.setImageResource(wifiPowerImage)
            holder.wifiPower.isVisible = true
        }else{
            holder.wifiPower.isInvisible = true
        }
        // The lock is hidden only when capabilities exist and lack "WPA"; null capabilities
        // compare unequal to false, so the lock stays shown.
        holder.wifiSecurity.isInvisible = currentResult.getCapabilities()?.contains("WPA") == false
        holder.wifiName.text = currentResult.getSSID()
        if(currentResult == selectedResult){
            holder.wifiSelected.isVisible = true
        }else{
            holder.wifiSelected.isGone = true
        }

        // The listener captures this bind's result, and the full redraw clears the check mark from
        // the previously selected row.
        holder.itemView.setOnClickListener{
            selectedResult = currentResult
            notifyDataSetChanged()
            selectionSubject.onNext(currentResult)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WifiViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemView = inflater.inflate(R.layout.view_select_wifi_item,parent,false)
        return WifiViewHolder(itemView)
    }

    // Maps a signal level in dBm to a drawable, or -1 when out of range
    fun signalIconFor(power: Int):Int {
// Branches are checked top-down, so -60 fails the first two tests and gives wi_fi_2. A reading of
// 0 or above falls to the else branch and returns -1.
return when {
    power <= -100 -> -1
    power < -75 -> R.drawable.wi_fi_1
    power < -50 -> R.drawable.wi_fi_2
    power < -25 -> R.drawable.wi_fi_3
    power < 0 -> R.drawable.wi_fi_4
    else -> -1
}
    }

    override fun getItemCount(): Int {
        return scanResults.size
    }

}
