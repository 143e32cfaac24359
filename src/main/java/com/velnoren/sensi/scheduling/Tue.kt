/*
 * Tuesday as a Day with default index 1, sharing the letter T with Thursday.
 */
package com.velnoren.sensi.scheduling

import com.velnoren.sensi.R

data class Tue(private val _index: Int = 1) : Day(_index,R.string.tue,"T")
