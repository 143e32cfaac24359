package com.velnoren.sensi.scheduling

/**
 * One fix for a FreeLocationRequest: its accuracy and its distance to the requested point, both in
 * metres, and the progress towards meeting the request, from 0 up to 1 when the fix lies within
 * the request's distance.
 */
data class FreeLocationProgress(
    val accuracy: Float,
    val distance: Float,
    val progress: Float
) {
    /**
     * Only a fix accurate to below 60 metres can meet the request.
     */
    val isMet: Boolean
        get() = progress >= 1f && accuracy < ACCURATE_FIX_METERS

    companion object {
        const val ACCURATE_FIX_METERS = 60f
    }
}
