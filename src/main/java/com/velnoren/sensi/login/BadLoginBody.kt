/*
 * Pairs a username with an integer code as a value-compared record.
 */
package com.velnoren.sensi.login

data class BadLoginBody(
        val username: String,
        val code: Int)
