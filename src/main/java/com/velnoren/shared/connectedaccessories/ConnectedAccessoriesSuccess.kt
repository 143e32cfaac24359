/*
 * Wraps the non-null body of a successful accessories fetch.
 */
package com.velnoren.shared.connectedaccessories

import com.velnoren.shared.restclient.models.ConnectedAccessories

data class ConnectedAccessoriesSuccess(val payload: ConnectedAccessories) : ConnectedAccessoriesResult()
