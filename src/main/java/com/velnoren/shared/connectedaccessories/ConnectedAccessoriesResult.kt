/*
 * Sealed root of fetch outcomes; a when over it can be exhaustive without else.
 */
package com.velnoren.shared.connectedaccessories

sealed class ConnectedAccessoriesResult
