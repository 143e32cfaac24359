/*
 * Compares floats within an absolute tolerance; a null receiver never matches.
 */
package com.velnoren.sensi.api.extensions

import kotlin.math.abs

fun Float.equals(other: Float, delta: Float): Boolean =
    abs(this - other) <= delta

fun Float?.equals(other: Float, delta: Float): Boolean =
    this?.equals(other, delta) ?: false
