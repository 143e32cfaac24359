/*
 * Groups a coroutine context, the sensor summary and control-group APIs, and an aggregate
 * calculator into one dependency that an implementation supplies together.
 */
package com.velnoren.shared.modules

import com.velnoren.shared.restclient.apis.ControlGroupsApi
import com.velnoren.shared.restclient.apis.SensorSummaryApi
import com.velnoren.shared.sensors.SensorAggregateCalculatorInterface
import kotlin.coroutines.CoroutineContext

interface SensorsListModule {
    val coroutineContext: CoroutineContext
    val summaryApi: SensorSummaryApi
    val groupsApi: ControlGroupsApi
    val aggregateCalculator: SensorAggregateCalculatorInterface
}
