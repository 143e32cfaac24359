/*
 * Holds the views of one integration row, found once when the holder is built. It also carries a
 * mutable logo URL for that row, which starts as null.
 */
package com.velnoren.sensi.smartintegrations

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import com.velnoren.sensi.R

@StabilityInferred(parameters = 0)
class SmartIntegrationsViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    var logo: ImageView = view.findViewById(R.id.smart_integration_logo)
    var title: TextView = view.findViewById(R.id.smart_integration_title)
    var logoUrl: String? = null
}
