/*
 * Builds the view state for the sensor-count bubble: createState returns either an empty state or
 * a BubbleViewState whose text and colors come from the error flag and participation counts.
 */
package com.velnoren.shared.sensors

import com.velnoren.shared.ColorDefinitions
import com.velnoren.shared.LocaleDefinitions

data class BubbleViewState(
  val backgroundColor: ColorDefinitions,
  val textColor: ColorDefinitions,
  val text: String,
  val showErrorBubble: Boolean,
) : SensorBubbleViewState() {
  companion object {
    fun createState(hasSensorErrors: Boolean, sensorCount: Int, participatingSensorsCount: Int): SensorBubbleViewState {
      // Zero or one sensor yields the shared empty object, so no bubble shows.
      if (sensorCount < 2) return EmptySensorBubbleViewState

      // With localized words, 2 of 3 participating gives "2 of 3 sensors"; 3 of 3 gives "3
      // sensors".
      val bubbleText = if (participatingSensorsCount != sensorCount) {
        val of = LocaleDefinitions.OF.localizedValue
        val sensorsLabel = LocaleDefinitions.SENSORS.localizedValue
        "$participatingSensorsCount $of $sensorCount $sensorsLabel"
      } else { // display "X sensors" where X = participatingSensorsCount
        "$participatingSensorsCount ${LocaleDefinitions.SENSORS.localizedValue}"
      }

      return BubbleViewState(
        backgroundColor = if (hasSensorErrors) ColorDefinitions.WHITE else ColorDefinitions.COOLING_BLUE_ALPHA,
        textColor = if (hasSensorErrors) ColorDefinitions.BLACK else ColorDefinitions.WHITE,
        text = bubbleText,
        showErrorBubble = hasSensorErrors,
      )
    }
  }
}
