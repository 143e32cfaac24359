/*
 * Fetches the connected accessories for one id through the API and folds the outcome into a
 * ConnectedAccessoriesResult: success with the response body, or the error object.
 */
package com.velnoren.shared.connectedaccessories

import com.velnoren.shared.restclient.apis.ConnectedAccessoriesApi
import com.velnoren.shared.util.SharedLogger
import kotlin.coroutines.cancellation.CancellationException

internal class ConnectedAccessoriesModel(
    private val api: ConnectedAccessoriesApi
) : ConnectedAccessoriesModelInterface {

    /**
     * Throws only on cancellation: a failed response, an empty body or any other
     * exception all become ConnectedAccessoriesError.
     */
    override suspend fun getConnectedAccessories(icdId: String): ConnectedAccessoriesResult {
        return try {
            val response = api.getConnectedAccessories(icdId)
            // A successful response with a null body still counts as an error, because the success
            // type needs a non-null payload.
            if (response.success) {
                val payload = response.body()
                if (payload != null) {
                    SharedLogger.debug("ConnectedAccessoriesModel.getConnectedAccessories: Successfully retrieved accessories $payload")
                    ConnectedAccessoriesSuccess(payload)
                } else {
                    SharedLogger.error("Failed to fetch connected accessories")
                    ConnectedAccessoriesError
                }
            } else {
                SharedLogger.error("Failed to fetch connected accessories")
                ConnectedAccessoriesError
            }
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Throwable) {
            SharedLogger.error("Unexpected error when fetch connected accessories", ex)
            ConnectedAccessoriesError
        }
    }
}
