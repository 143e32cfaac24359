/*
 * Bundles the sensor summary and sensors APIs into one dependency.
 */
package com.velnoren.shared.modules

import com.velnoren.shared.restclient.apis.SensorSummaryApi
import com.velnoren.shared.restclient.apis.SensorsApi

interface SensorDetailsModule {
    val summaryApi: SensorSummaryApi
    val sensorsApi: SensorsApi
}
