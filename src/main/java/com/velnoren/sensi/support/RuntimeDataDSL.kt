/*
 * Entry points that apply a configuration block to a fresh builder and return the built runtime
 * object.
 */
package com.velnoren.sensi.support

import com.velnoren.sensi.api.runtime.Runtime
import com.velnoren.sensi.api.runtime.RuntimeData

@RuntimeDataTagMarker
fun runtimeData(init: RuntimeDataBuilder.() -> Unit): RuntimeData {
    return RuntimeDataBuilder().apply(init).toRuntimeData()
}

fun runtime(init: RuntimeDayBuilder.() -> Unit): Runtime {
    return RuntimeDayBuilder().apply(init).toRuntime()
}
