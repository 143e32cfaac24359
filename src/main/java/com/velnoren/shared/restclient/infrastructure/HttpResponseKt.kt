/*
 * Builds typed response wrappers from raw Ktor responses and changes their body type by chaining
 * decoders.
 */
@file:JvmName("HttpResponseKt")

package com.velnoren.shared.restclient.infrastructure

import io.ktor.client.statement.HttpResponse as KtorHttpResponse
import io.ktor.util.reflect.typeInfoImpl
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * Keeps the same underlying response; block runs only when the body is later read through
 * MappedBodyProvider.
 */
fun <T, V> HttpResponse<T>.map(block: (T) -> V): HttpResponse<V> {
    val mappedBodyProvider = MappedBodyProvider(provider, block)
    return HttpResponse(response, mappedBodyProvider)
}

inline fun <reified T> KtorHttpResponse.wrap(): HttpResponse<T> {
    @OptIn(ExperimentalStdlibApi::class)
    val ref = typeOf<T>().javaType
    // Reified T passes the full generic Java type, such as List<String>, to decoding, not just the
    // erased class.
    val typeInfo = typeInfoImpl(ref, T::class, null)
    val typedBodyProvider = TypedBodyProvider<T>(typeInfo)
    return HttpResponse(this, typedBodyProvider)
}
