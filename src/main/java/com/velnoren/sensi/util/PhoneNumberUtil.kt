/*
 * Checks phone numbers by their digits alone. A number is valid if it has ten digits, or eleven
 * beginning with 1. Its area code and exchange must each fall in 200..999, and the exchange must
 * not end in 11. rawNumberNoCountryCode runs the same check and then strips a leading 1.
 */
package com.velnoren.sensi.util

class PhoneNumberUtil() {
    /**
     * Reads characters 3 to 5, so the receiver needs at least six; 555 passes, while 211 and 911
     * fail because their value modulo 100 is 11.
     */
    private fun String.isValidExchangeCode(): Boolean =
        substring(3, 6)
            .toIntOrNull()
            ?.takeIf { exchangeCode ->
                exchangeCode % 100 != 11
            }?.takeIf { exchangeCode ->
                exchangeCode in (200..999)
            }?.let { true }
            ?: false

    fun isValidPhoneNumber(phoneNumber: String): Boolean =
        phoneNumber
            .filter(Char::isDigit)
            .takeIf(String::isNotBlank)
            ?.let { validPhoneNumber ->
                when (validPhoneNumber.length) {
                    // The area code is the first three digits, so "0125550123" fails at 012.
                    10 -> validPhoneNumber.takeIf { number ->
                        number
                            .substring(0, 3)
                            .toIntOrNull()
                            ?.let { it in (200..999) }
                            ?: false
                    }?.takeIf { it.isValidExchangeCode() } != null
                    // Drops the leading 1, and also the last digit, which no check reads, before
                    // the same tests; "12125550123" checks area 212 and exchange 555.
                    11 -> validPhoneNumber.takeIf { it.startsWith("1") }
                        ?.substring(1, validPhoneNumber.lastIndex)?.takeIf { number ->
                            number
                                .substring(0, 3)
                                .toIntOrNull()
                                ?.let { it in (200..999) }
                                ?: false
                        }?.takeIf { it.isValidExchangeCode() } != null
                    else -> {
                        // Any other digit count, such as 7 or 12, is invalid.
                        false
                    }
                }
            }
            ?: false

    /**
     * Returns null for invalid input; otherwise only the digits, without one leading 1, so "+1
     * (212) 555-0123" becomes "2125550123".
     */
    fun rawNumberNoCountryCode(phoneNumber: String): String? =
        phoneNumber
            .takeIf(this::isValidPhoneNumber)
            ?.filter(Char::isDigit)
            ?.replace(Regex("^1"), "")
}
