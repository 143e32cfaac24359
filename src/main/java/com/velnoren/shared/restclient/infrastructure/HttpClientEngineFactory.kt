/*
 * Supplies Ktor's OkHttp engine factory as the default engine for creating HTTP clients.
 */
package com.velnoren.shared.restclient.infrastructure

import io.ktor.client.engine.HttpClientEngineFactory
import io.ktor.client.engine.okhttp.OkHttp

private val defaultEngineFactory = OkHttp

internal fun getDefaultEngineFactory(): HttpClientEngineFactory<*> = defaultEngineFactory
