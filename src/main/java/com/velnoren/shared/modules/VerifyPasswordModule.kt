/*
 * Pairs a coroutine context with the verify-password API so both arrive together.
 */
package com.velnoren.shared.modules

import com.velnoren.shared.restclient.apis.VerifyPasswordApi
import kotlin.coroutines.CoroutineContext

interface VerifyPasswordModule {
    val coroutineContext: CoroutineContext
    val verifyPasswordApi: VerifyPasswordApi
}
