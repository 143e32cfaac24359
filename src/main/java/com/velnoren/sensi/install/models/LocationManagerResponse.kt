/*
 * Sealed base type for location lookup results, such as NetworkLocation, NoLocationFoundInTime and
 * NoProviderAvailable.
 */
package com.velnoren.sensi.install.models

sealed class LocationManagerResponse
