/*
 * Builds RuntimeData from a map and supplies defaults for missing entries when they are read.
 */
package com.velnoren.sensi.support

import com.velnoren.sensi.api.runtime.Runtime
import com.velnoren.sensi.api.runtime.RuntimeData
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

@RuntimeDataTagMarker
class RuntimeDataBuilder(val map: MutableMap<String, Any?> = mutableMapOf()) {
    var icd_id: String by map.withDefault { "" }
    /**
     * The default time is computed on each read, so repeated reads of an unset value can differ.
     */
    var last_snapshot: DateTime by map.withDefault { DateTime(DateTimeZone.UTC) }
    var runtimes: List<Runtime> by map.withDefault { listOf<Runtime>() }

    fun toRuntimeData() = RuntimeData(icd_id, last_snapshot, runtimes)
}
