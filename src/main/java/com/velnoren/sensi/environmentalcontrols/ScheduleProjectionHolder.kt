package com.velnoren.sensi.environmentalcontrols

import com.velnoren.sensi.environmentalcontrols.scheduleprojection.ScheduleProjectionView

/**
 * Represents data for displaying schedule projection
 */
data class ScheduleProjectionHolder(
    val projectionViewData: ScheduleProjectionView.ScheduleProjectionViewData? = null
) : DataHolder()
