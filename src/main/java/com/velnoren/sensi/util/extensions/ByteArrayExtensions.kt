package com.velnoren.sensi.util.extensions

/** Two lower-case hex digits per byte, e.g. [0x0a, 0xff] gives "0aff". */
fun ByteArray.toHex(): String = joinToString("") { "%02x".format(it) }
