/*
 * Wednesday as a Day with default index 2, a string resource and letter.
 */
package com.velnoren.sensi.scheduling

import com.velnoren.sensi.R

data class Wed(private val _index: Int = 2) : Day(_index,R.string.wed,"W")
