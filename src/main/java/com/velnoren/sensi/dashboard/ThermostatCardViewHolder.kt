/*
 * Holds the views of one thermostat card in a RecyclerView, looked up once when the holder is
 * built so binding code can reach them directly. Because the properties are typed non-null, an ID
 * missing from the inflated layout makes construction throw.
 */
package com.velnoren.sensi.dashboard

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.velnoren.sensi.R
import com.velnoren.sensi.environmentalcontrols.CardViewSetpointLimitTemperatureControl
import com.velnoren.sensi.environmentalcontrols.DemandResponseBannerView
import io.reactivex.disposables.CompositeDisposable

/**
 * The disposable field collects this card's Rx subscriptions; clear() lets it be reused when the
 * holder is bound again, while dispose() makes it immediately dispose anything added later.
 */
class ThermostatCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var deviceName: Button = itemView.findViewById(R.id.dashboard_card_device_name)
    var cardThumbnail: View = itemView.findViewById(R.id.dashboard_card_background)
    var ambientTemp: TextView = itemView.findViewById(R.id.dashboard_card_main_temp_text)
    var mainClickableArea: View = itemView.findViewById(R.id.dashboard_card_main_clickable_area)
    var mode: TextView = itemView.findViewById(R.id.dashboard_card_mode_text)
    var activeModeIcon: ImageView = itemView.findViewById(R.id.dashboard_card_mode_icon)
    var temperatureControlView: CardViewSetpointLimitTemperatureControl = itemView.findViewById(R.id.dashboard_card_temperature_control_view)
    var offlineOverlay: View=itemView.findViewById(R.id.dashboard_card_offline_overlay)

    // Group and views for the geofencing text/image
    var geofencingIcon: ImageView = itemView.findViewById(R.id.geofencing_icon)
    var geofencingText: TextView = itemView.findViewById(R.id.geofencing_text)
    /**
     * Setting this Group's visibility applies it to every view the layout makes it reference.
     */
    var geofencingGroup: Group = itemView.findViewById(R.id.geofencing_group)

    // Holds the demand response banner
    var drBanner: DemandResponseBannerView = itemView.findViewById(R.id.dr_banner)

    // Rx Disposer
    var disposable: CompositeDisposable = CompositeDisposable()

}
