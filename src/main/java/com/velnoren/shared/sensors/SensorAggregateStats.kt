package com.velnoren.shared.sensors

/// Struct that holds the possible aggregate stats for a given set of sensor readings.
/// Note that `<humidity>` should be presented as is (a percentage).
/// Note also that the aggregate values are formatted as Strings instead of numeric types to account for
/// scenarios in which there are no reliable temperature or humidity readings.
data class SensorAggregateStats(
  val temperature: String,
  val humidity: String,
) {
  /**
   * An empty companion lets other code add extension members reachable as
   * SensorAggregateStats.name.
   */
  companion object
}
