/*
 * Friday as a Day, defaulting to index 4 with short label F.
 */
package com.velnoren.sensi.scheduling

import com.velnoren.sensi.R

data class Fri(private val _index: Int = 4)
    : Day(
    _index,
    R.string.fri,
    "F")
