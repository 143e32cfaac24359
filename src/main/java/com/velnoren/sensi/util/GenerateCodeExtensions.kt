/*
 * Converts ColorDefinitions values into Android color ints and solid ColorDrawables.
 */
package com.velnoren.sensi.util

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.velnoren.shared.ColorDefinitions

/**
 * Keeps the low 32 bits and pads to six hex digits, so 0xFF00 becomes "#00FF00".
 */
fun ColorDefinitions.toColorInt(): Int =
    Color.parseColor("#%06X".format(0xFFFFFFFF and this.colorValue))

fun ColorDefinitions.toDrawable(): ColorDrawable =
    ColorDrawable(this.toColorInt())
