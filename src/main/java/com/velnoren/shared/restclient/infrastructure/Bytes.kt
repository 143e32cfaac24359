package com.velnoren.shared.restclient.infrastructure

import io.ktor.utils.io.core.buildPacket
import io.ktor.utils.io.core.readAvailable
import io.ktor.utils.io.core.readBytes
import io.ktor.utils.io.core.writeFully
import io.ktor.utils.io.core.writeText

private val HEX_DIGITS = "0123456789abcdef".toCharArray()

/**
 * Encodes a byte array into a hexadecimal string using the local HEX_DIGITS utility.
 *
 * It processes each byte into two hexadecimal characters.
 */
internal fun ByteArray.hex(): String {
	// Each byte becomes two characters, so an empty array gives an empty string.
	val chars = CharArray(this.size * 2)
	var index = 0
	for (byte in this) {
		// Masking turns a negative byte into 0..255, e.g. -1 becomes 255 and encodes as "ff".
		val value = byte.toInt() and 0xFF
		chars[index++] = HEX_DIGITS[value shr 4]
		chars[index++] = HEX_DIGITS[value and 0x0F]
	}
	return chars.concatToString()
}

private val BASE64_DECODE_TABLE = IntArray(256) { "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".indexOf(it.toChar()) }

/**
 * Decodes a Base64 encoded string into a byte array.
 *
 * @return The decoded byte array.
 */
internal fun String.decodeBase64Bytes(): ByteArray {
	val input = buildPacket {
		// Remove padding characters
		val end = this@decodeBase64Bytes.indexOfLast { it != '=' }
		writeText(if (end > -1) substring(0, end + 1) else "")
	}
	val output = buildPacket {
		val buffer = ByteArray(4)
		while (input.remaining > 0) {
			val packSize = input.readAvailable(buffer)
			val pack = buffer.withIndex().fold(0) { pack, i ->
				pack or ((
					BASE64_DECODE_TABLE [ i.value.toInt() and 0xFF ] and 0x3F
				) shl ((buffer.size - 1 - i.index) * 6))
			}
			// A 4-character group yields packSize - 1 bytes: 4 characters give 3 bytes, and a
			// final 2-character group gives 1.
			for (index in buffer.size - 2 downTo buffer.size - packSize) {
				writeByte(((pack shr (index * 8)) and 0xFF).toByte())
			}
		}
	}
	return output.readBytes()
}

private const val BASE64_ENCODE_TABLE = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"

/**
 * Encodes a byte array into a Base64 encoded string.
 *
 * @return The Base64 encoded string.
 * @receiver The byte array to encode.
 */
internal fun ByteArray.encodeBase64(): String {
	val input = buildPacket {
		writeFully(this@encodeBase64)
	}
	val output = StringBuilder()
	val buffer = ByteArray(3)
	while (input.remaining > 0) {
		val packSize = input.readAvailable(buffer)
		// Zeroing the unread tail keeps bytes from the previous group out of a short final group.
		buffer.fill(element = 0, fromIndex = packSize)
		// Padding count: 1 leftover byte gives (3-1)*8/6 = 2 '=' characters, 2 give 1, and 3 give
		// none.
		val unpackSize = (buffer.size - packSize) * 8 / 6
		val pack = buffer.withIndex().fold(0) { pack, i ->
			pack or ((
				i.value.toInt() and 0xFF
			) shl ((buffer.size - 1 - i.index) * 8))
		}
		(buffer.size downTo unpackSize).forEach { output.append(BASE64_ENCODE_TABLE[ (pack shr (it * 6)) and 0x3F ]) }
		repeat(unpackSize) { output.append('=') }
	}
	return output.toString()
}

/**
 * Decodes a hexadecimal string into a byte array.
 *
 * @return The decoded byte array.
 * @receiver The hex string to decode.
 */
internal fun String.hex(): ByteArray =
	ByteArray(length / 2) { i ->
		val h = this[i * 2].toString().toInt(16)
		// A non-hex character makes toInt(16) throw NumberFormatException, and an odd trailing
		// character is ignored.
		val l = this[i * 2 + 1].toString().toInt(16)
		(h shl 4 or l).toByte()
	}
