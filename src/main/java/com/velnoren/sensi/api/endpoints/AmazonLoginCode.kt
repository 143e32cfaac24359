/*
 * Serializable payload holding a single login code string for Amazon sign-in.
 */
package com.velnoren.sensi.api.endpoints

import kotlinx.serialization.Serializable

@Serializable
data class AmazonLoginCode(val code: String)
