/*
 * Formats a Matter code for display. It strips everything except digits, then inserts dashes
 * between fixed-size groups of digits. Each nested check adds a group and its dash only when more
 * digits follow.
 */
package com.velnoren.sensi.util

class MatterCodeFormatter {

    /* Groups the digits as 4-3-4-4-3-2-1; digits beyond the 21st are dropped */
    fun formatMatterCode(rawCode: String): String {
        val digits = removeMatterCodeFormatting(rawCode)
        var formattedCode = digits

        // Input of four or fewer digits is returned without dashes, and no dash is ever left at
        // the end; "12345" gives "1234-5".
        if (digits.length > 4) {
            formattedCode = digits.substring(0, 4) + "-"

            if (digits.length > 7) {
                formattedCode += digits.substring(4, 7) + "-"

                if (digits.length > 11) {
                    formattedCode += digits.substring(7, 11) + "-"

                    if (digits.length > 15) {
                        formattedCode += digits.substring(11, 15) + "-"

                        if (digits.length > 18) {
                            formattedCode += digits.substring(15, 18) + "-"

                            // With 21 or more digits the last group is the 21st digit alone;
                            // "1234567890123456789012" gives "1234-567-8901-2345-678-90-1", and
                            // its final "2" is dropped.
                            if (digits.length > 20) {
                                formattedCode += digits.substring(18, 20) + "-" +
                                    digits.substring(20, 21)
                            } else {
                                // At exactly 19 or 20 digits, the final group holds the one or two
                                // digits after position 18.
                                formattedCode += digits.substring(18)
                            }
                        } else {
                            formattedCode += digits.substring(15)
                        }
                    } else {
                        formattedCode += digits.substring(11)
                    }
                } else {
                    formattedCode += digits.substring(7)
                }
            } else {
                formattedCode += digits.substring(4)
            }
        }

        return formattedCode
    }

    /**
     * Keeps only characters where isDigit is true, so dashes and spaces are dropped and formatted
     * input can be formatted again.
     */
    fun removeMatterCodeFormatting(code: String): String = code.filter { it.isDigit() }
}
