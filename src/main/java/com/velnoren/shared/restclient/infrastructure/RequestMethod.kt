/*
 * The HTTP verbs a RequestConfig may specify for a request.
 */
package com.velnoren.shared.restclient.infrastructure

enum class RequestMethod {
    GET,
    DELETE,
    HEAD,
    OPTIONS,
    PATCH,
    POST,
    PUT
}
