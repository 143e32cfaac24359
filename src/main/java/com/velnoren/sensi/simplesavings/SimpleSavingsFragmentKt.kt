/*
 * Adds an inclusive before-or-equal millisecond comparison between Joda instants.
 */
@file:JvmName("SimpleSavingsFragmentKt")

package com.velnoren.sensi.simplesavings

import org.joda.time.DateTimeUtils
import org.joda.time.ReadableInstant

fun ReadableInstant.isBeforeOrEqual(instant: ReadableInstant) =
    millis <= DateTimeUtils.getInstantMillis(instant)
