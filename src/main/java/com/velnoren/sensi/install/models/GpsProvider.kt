/*
 * Singleton LocationProvider that names the "gps" location provider.
 */
package com.velnoren.sensi.install.models

object GpsProvider : LocationProvider("gps")
