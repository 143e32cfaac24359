/*
 * Result naming an unavailable source with a message; LocationObserver filters these out.
 */
package com.velnoren.sensi.install.models

internal data class NoProviderAvailable(val type : String, val message: String) : LocationManagerResponse()
