/*
 * Thursday as a Day with default index 3, sharing the letter T with Tuesday.
 */
package com.velnoren.sensi.scheduling

import com.velnoren.sensi.R

data class Thu(private val _index: Int = 3) : Day(_index,R.string.thu,"T")
