/*
 * Saturday as a Day, with default index 5 and a one-letter label.
 */
package com.velnoren.sensi.scheduling

import com.velnoren.sensi.R

data class Sat(private val _index: Int = 5) : Day(
    _index,
    R.string.sat,
    "S"
)
