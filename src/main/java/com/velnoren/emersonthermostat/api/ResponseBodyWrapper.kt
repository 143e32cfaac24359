/*
 * Builds an OkHttp ResponseBody from string content and an optional media type.
 */
package com.velnoren.emersonthermostat.api

import okhttp3.MediaType
import okhttp3.ResponseBody

class ResponseBodyWrapper {
    fun create(contentType: MediaType?, content: String): ResponseBody {
        return ResponseBody.create(contentType, content)
    }
}
