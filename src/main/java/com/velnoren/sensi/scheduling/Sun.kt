/*
 * Sunday as a Day with default index 6, a string resource and letter.
 */
package com.velnoren.sensi.scheduling

import com.velnoren.sensi.R

data class Sun(private val _index: Int = 6) : Day(_index,R.string.sun,"S")
