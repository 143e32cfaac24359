/*
 * Holds a weekly schedule as one map per weekday, from string keys to SetPointDTO values.
 */
package com.velnoren.sensi.api.data

import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails unless all seven day keys are present.
 */
@Serializable
data class ScheduleDaysDTO(
    val mon: Map<String,SetPointDTO>,
    val tue: Map<String,SetPointDTO>,
    val wed: Map<String,SetPointDTO>,
    val thu: Map<String,SetPointDTO>,
    val fri: Map<String,SetPointDTO>,
    val sat: Map<String,SetPointDTO>,
    val sun: Map<String,SetPointDTO>
)
