// Stand-in for kodein-di-conf 7.x, which no registry serves: a DI built from configs added at run time, over the served kodein-di 7.
package org.kodein.di.conf

import org.kodein.di.DI
import org.kodein.di.DIContainer

/**
 * A [DI] whose bindings come from configs added with [addConfig]. The container is built from all
 * configs on first use. When [mutable], [clear] and [addConfig] are allowed after that too, and the
 * container is built anew on the next use; otherwise they throw once it is built.
 */
class ConfigurableDI(val mutable: Boolean = false) : DI {
    private val lock = Any()
    private val configs = ArrayList<DI.MainBuilder.() -> Unit>()
    private var built: DI? = null

    override val container: DIContainer
        get() = synchronized(lock) {
            built ?: DI { configs.forEach { it() } }.also { built = it }
        }.container

    fun addConfig(config: DI.MainBuilder.() -> Unit) {
        synchronized(lock) {
            checkChangeable()
            configs += config
        }
    }

    fun clear() {
        synchronized(lock) {
            checkChangeable()
            configs.clear()
        }
    }

    private fun checkChangeable() {
        if (built != null) {
            check(mutable) { "The DI container is already built and this ConfigurableDI is not mutable" }
            built = null
        }
    }
}
