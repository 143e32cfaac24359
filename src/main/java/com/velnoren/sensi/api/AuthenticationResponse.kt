/*
 * Holds an authentication reply: access and refresh tokens with their type and expiry, plus EULA,
 * fleet, offers, alerts and password-reset flags and user details.
 */
package com.velnoren.sensi.api

class AuthenticationResponse(
    val access_token: String,
    val refresh_token: String,
    val token_type: String,
    val expires_in: Int,
    val eula_accepted: Boolean,
    val first_name: String,
    val last_name: String,
    val phone_number: String,
    val fleet_enabled: Boolean,
    val offers: Boolean,
    val alerts: Boolean,
    val user_id: String,
    val password_reset: Boolean)
