/*
 * Storage keys for the saved tokens and device id.
 */
@file:JvmName("NetworkKt")

package com.velnoren.sensi.api

val ACCESS_TOKEN_KEY = "access_token"

val REFRESH_TOKEN_KEY = "refresh_token"

val DEVICE_ID_KEY = "device_id"
