/*
 * Singleton source for Android's network location provider name.
 */
package com.velnoren.sensi.install.models

import android.location.LocationManager

object NetworkProvider : LocationProvider(LocationManager.NETWORK_PROVIDER)
