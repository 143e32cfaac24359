/*
 * Contract for reducing sensor summaries in a given temperature scale to displayable aggregate
 * stats.
 */
package com.velnoren.shared.sensors

import com.velnoren.shared.restclient.models.SensorSummary
import com.velnoren.shared.util.TemperatureScale

interface SensorAggregateCalculatorInterface {
  fun calculate(sensors: List<SensorSummary>, scale: TemperatureScale): SensorAggregateStats
}
