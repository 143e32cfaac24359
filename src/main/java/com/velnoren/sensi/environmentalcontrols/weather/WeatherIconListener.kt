/*
 * Listens to Coil image requests for the weather icon and logs only failed loads; the start,
 * cancel and success callbacks do nothing.
 */
package com.velnoren.sensi.environmentalcontrols.weather

import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import timber.log.Timber

class WeatherIconListener : ImageRequest.Listener {
    override fun onCancel(request: ImageRequest) {}

    override fun onError(request: ImageRequest, result: ErrorResult) {
        // The throwable goes into the message string, so only its text is logged, not its stack
        // trace.
        Timber.e("Error loading weather icon: ${result.throwable}")
    }

    override fun onStart(request: ImageRequest) {}

    override fun onSuccess(request: ImageRequest, result: SuccessResult) {}
}
