/*
 * Wraps a possibly null demand-response record and, once at construction, derives a shifted start
 * time, the end time, the criticality and a classification of the savings event against the
 * current clock. Equality and hashing use only the derived times, criticality, duty-cycle and
 * opt-out flags, not the event classification.
 */
package com.velnoren.sensi.thermostat

import androidx.compose.runtime.internal.StabilityInferred
import com.velnoren.sensi.api.DemandResponseCriticality
import com.velnoren.sensi.api.DemandResponseEventStatus
import com.velnoren.sensi.api.models.DemandResponse
import org.joda.time.DateTime

@StabilityInferred(parameters = 0)
class DemandResponseModel(private val response: DemandResponse?) {
    /**
     * Start moves earlier by preDuration and then by preGap minutes, each 0 when null; start
     * 14:00, preDuration 30 and preGap 10 give 13:20.
     */
    val adjustedStartTime: DateTime? =
        response?.let { drResponse ->
            drResponse.startTime?.let {
                var minusMinutes = it.minusMinutes(drResponse.preDuration ?: 0)
                minusMinutes = minusMinutes.minusMinutes(drResponse.preGap ?: 0)
                minusMinutes
            }
        }
    val endTime: DateTime? = response?.endTime
    val activeSavingsEvent: ActiveSavingsEvent
    val criticality: DemandResponseCriticality
    init {
        activeSavingsEvent =
            when {
                response?.eventStatus == DemandResponseEventStatus.UNKNOWN -> Unknown("Unknown eventStatus")
                adjustedStartTime == null -> Unknown("StartTime Is Null")
                endTime == null -> Unknown("EndTime Is Null")
                // Branches are tried in order, so opt-out wins over Current or Upcoming whenever
                // the end time has not passed, even before the event starts.
                DateTime.now().compareTo(endTime) < 0 && isOptOut(response) -> OptOut()
                DateTime.now().compareTo(endTime) > 0 -> NoEvent()
                DateTime.now().compareTo(adjustedStartTime) >= 0 && DateTime.now().compareTo(endTime) <= 0 ->
                    Current(
                        endTime,
                    )
                // Upcoming covers the notificationTime minutes before the adjusted start,
                // exclusive at both ends; with 13:20 and 60, only times strictly between 12:20 and
                // 13:20 qualify, and earlier ones fall to NoEvent.
                DateTime.now().compareTo(adjustedStartTime.minusMinutes(response?.notificationTime ?: 0)) > 0 && DateTime.now().compareTo(adjustedStartTime) < 0 ->
                            Upcoming(
                                adjustedStartTime,
                                endTime,
                            )
                else -> NoEvent()
            }

        criticality = response?.criticality ?: DemandResponseCriticality.UNKNOWN
    }

    val isDutyCycle: Boolean
        get() = response != null && response.dutyCycle != null

    /**
     * Skips activeSavingsEvent, so models built at different moments from equivalent data compare
     * equal.
     */
    override fun equals(other: Any?): Boolean =
        if (other != null && other::class.java == DemandResponseModel::class.java) {
            other as DemandResponseModel
            isOptOut(response) == isOptOut(other.response) &&
                criticality == other.criticality &&
                isDutyCycle == other.isDutyCycle &&
                adjustedStartTime == other.adjustedStartTime &&
                endTime == other.endTime
        } else {
            false
        }

    override fun hashCode(): Int =
        listOf(isOptOut(response), criticality, isDutyCycle, adjustedStartTime, endTime).hashCode()

    companion object {
        fun isOptOut(response: DemandResponse?): Boolean =
            response?.eventStatus == DemandResponseEventStatus.OPT_OUT ||
                response?.eventStatus == DemandResponseEventStatus.PARTIAL_OPT_OUT
    }
}
