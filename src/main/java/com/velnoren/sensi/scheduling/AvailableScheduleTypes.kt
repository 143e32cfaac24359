/*
 * View data naming each schedule type; a null name hides that type's row.
 */
package com.velnoren.sensi.scheduling

data class AvailableScheduleTypes(
    val cool: String? = null,
    val heat: String? = null,
    val auto: String? = null
) : AvailableScheduleTypesViewData()
