/*
 * Holds the four views of one Wi-Fi row. They are looked up by id once, when the holder is
 * created, so each later bind reuses them without searching again.
 */
package com.velnoren.sensi.install.fragments.connection

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velnoren.sensi.R

class WifiViewHolder(view: View): RecyclerView.ViewHolder(view) {
    var wifiPower: ImageView = view.findViewById(R.id.wifi_power)
    var wifiSecurity: ImageView = view.findViewById(R.id.wifi_security)
    var wifiName: TextView = view.findViewById(R.id.wifi_name)
    var wifiSelected: ImageView = view.findViewById(R.id.wifi_selected)
}
