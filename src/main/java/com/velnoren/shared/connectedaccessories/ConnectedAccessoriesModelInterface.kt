/*
 * Puts the accessory fetch for one id behind a sealed result type.
 */
package com.velnoren.shared.connectedaccessories

interface ConnectedAccessoriesModelInterface {
    suspend fun getConnectedAccessories(icdId: String): ConnectedAccessoriesResult
}
