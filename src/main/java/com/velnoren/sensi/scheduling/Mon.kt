/*
 * Monday as a Day, defaulting to index 0 with short label M.
 */
package com.velnoren.sensi.scheduling

import com.velnoren.sensi.R

data class Mon(private val _index: Int = 0)
    : Day(
    _index,
    R.string.mon,
    "M")
