/*
 * Sealed base that ties each location source to its provider name string.
 */
package com.velnoren.sensi.install.models

sealed class LocationProvider(val provider : String)
