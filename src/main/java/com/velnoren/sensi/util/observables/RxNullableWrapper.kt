package com.velnoren.sensi.util.observables

/**
 * RX2 does not allow for null... So this class forces a wrapper for nullable items
 */
data class RxNullableWrapper<out T>(val item: T?)
