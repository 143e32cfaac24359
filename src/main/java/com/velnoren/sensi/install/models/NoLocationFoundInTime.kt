/*
 * Singleton fallback that LocationObserver emits when its timeout expires.
 */
package com.velnoren.sensi.install.models

object NoLocationFoundInTime : LocationManagerResponse()
