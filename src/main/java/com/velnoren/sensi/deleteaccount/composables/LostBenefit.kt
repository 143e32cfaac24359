package com.velnoren.sensi.deleteaccount.composables

/**
 * Equality and hashCode include isSelected, so mutating it changes both.
 */
data class LostBenefit(
    val benefit: String,
    /**
     * The only mutable property
     */
    var isSelected: Boolean,
)
