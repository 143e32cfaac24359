/*
 * Maps a nullable humidity control status to its label string and visibility.
 */
package com.velnoren.sensi.extensions

import android.view.View
import com.velnoren.sensi.R
import com.velnoren.sensi.api.models.HumidityControlStatus

/**
 * Null, NONE and unlisted statuses get the empty string.
 */
fun HumidityControlStatus?.getStringResourceId(): Int =
    when (this) {
        HumidityControlStatus.HUMIDIFYING -> R.string.humidifying
        HumidityControlStatus.DEHUMIDIFYING -> R.string.dehumidifying
        HumidityControlStatus.OVERCOOLING -> R.string.overcooling_to_dehumidify
        HumidityControlStatus.OVERCOOLED -> R.string.overcooled_to_dehumidify
        else -> R.string.empty
    }

fun HumidityControlStatus?.getVisibility(): Int =
    when (this) {
        // Only NONE hides, and INVISIBLE keeps layout space; null stays visible.
        HumidityControlStatus.NONE -> View.INVISIBLE
        else -> View.VISIBLE
    }
