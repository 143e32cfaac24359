/*
 * Chooses daily or monthly runtime grouping.
 */
package com.velnoren.sensi.api.runtime

enum class RuntimeDataInterval {
    DAILY,
    MONTHLY;

    /**
     * Retrofit's default path conversion gives "daily" or "monthly".
     */
    override fun toString(): String = super.toString().lowercase()
}
