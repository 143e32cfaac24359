/*
 * Holds an email's recipient, subject, body and attachment strings as values.
 */
package com.velnoren.sensi.util

data class FormattedEmail(
    val recipient: String,
    val subject: String,
    val body: String,
    val attachments: List<String>
)
