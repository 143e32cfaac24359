package com.velnoren.emersonthermostat.api

import com.velnoren.emersonthermostat.utils.Utility
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer

/**
 * Responsible for encrypting the request body
 */
class EncryptedRequestFactory(private val utility: Utility) {

    /**
     * Returns a POST carrying the encrypted original body with the same content type;
     * sharedSecretString must be hex.
     */
    fun encryptRequest(request: Request, sharedSecretString: String): Request {
        // A request without a body is returned unchanged, keeping its method.
        val originalBody = request.body ?: return request
        val originalBodyString = originalBody.let { body ->
            val buffer = Buffer()
            // The whole body is read into memory as UTF-8 before encryption.
            body.writeTo(buffer)
            buffer.readUtf8()
        }

        // Convert String to ByteArray using hex string to bytes conversion
        val sharedSecretBytes = Utility.hexToBytes(sharedSecretString)

        val encryptedData = utility.encryptSecureData(originalBodyString, sharedSecretBytes)
        
        // Create new encrypted request body
        val encryptedRequestBody = encryptedData.toRequestBody(
            originalBody.contentType()
        )

        // Build new request with encrypted body
        val encryptedRequest: Request = request.newBuilder()
            .post(encryptedRequestBody)
            .build()
        return encryptedRequest
    }

}
