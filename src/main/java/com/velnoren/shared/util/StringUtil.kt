/*
 * Title-cases the first character only when it is lowercase; empty strings come back unchanged.
 */
package com.velnoren.shared.util

fun String.capitalized(): String {
    return if (isNotEmpty()) {
        val firstChar = this[0]
        if (firstChar.isLowerCase())
            firstChar.titlecase() + substring(1)
        else
            firstChar.toString() + substring(1)
    } else {
        this
    }
}
