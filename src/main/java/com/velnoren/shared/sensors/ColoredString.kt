/*
 * Pairs a piece of text with the color it is drawn in.
 */
package com.velnoren.shared.sensors

import com.velnoren.shared.ColorDefinitions

data class ColoredString(val text: String, val color: ColorDefinitions)
