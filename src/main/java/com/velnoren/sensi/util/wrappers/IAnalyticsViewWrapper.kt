package com.velnoren.sensi.util.wrappers

import android.view.View

/**
 * Wrappers used for views that need to remain "Opaque" to analytics.
 */
interface IAnalyticsViewWrapper {
    /**
     * Same signature as GlassboxInterface.markViewAsSensitive, but the two interfaces are
     * separate.
     */
    fun markViewAsSensitive(view: View)
}
