package com.velnoren.sensi.api

/**
 * Key for the geofencing token
 */
val GEOFENCING_TOKEN_KEY = "geotoken"
