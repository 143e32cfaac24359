/*
 * Checks a password with the module's API and reduces the result to a VerifyPasswordState. An
 * empty password becomes IncorrectPassword with no network call. Otherwise a successful response
 * gives Verified and a 403 status gives IncorrectPassword. Any other status or thrown error gives
 * UnknownError, but cancellation is rethrown.
 */
package com.velnoren.shared.deleteaccount

import com.velnoren.shared.modules.VerifyPasswordModule
import com.velnoren.shared.util.SharedLogger
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext

class VerifyPasswordModel(module: VerifyPasswordModule) : VerifyPasswordModelInterface {

    private val coroutineContext = module.coroutineContext
    private val api = module.verifyPasswordApi

    override suspend fun verifyPassword(password: String): VerifyPasswordState {
        // The whole check, including the API call, runs in the module-supplied coroutine context
        // rather than the caller's.
        return withContext(coroutineContext) {
            when {
                password.isEmpty() -> {
                    SharedLogger.error("DashboardFragmentViewModel.verifyPassword: Empty password")
                    IncorrectPassword
                }
                else -> {
                    try {
                        val response = api.verifyPassword(password)
                        when {
                            response.success -> {
                                SharedLogger.debug("DashboardFragmentViewModel.verifyPassword: Password verified")
                                Verified
                            }
                            // HTTP 403 is read as a wrong password, not a general failure.
                            response.status == HttpStatusCode.Forbidden.value -> {
                                SharedLogger.error("DashboardFragmentViewModel.verifyPassword: Incorrect password")
                                IncorrectPassword
                            }
                            else -> {
                                SharedLogger.error("DashboardFragmentViewModel.verifyPassword: Verify password failed $response")
                                UnknownError
                            }
                        }
                    } catch (t: CancellationException) {
                        // This catch comes before the Throwable catch so that cancellation still
                        // propagates instead of becoming UnknownError.
                        throw t
                    } catch (t: Throwable) {
                        SharedLogger.error("DashboardFragmentViewModel.verifyPassword: Unknown error $t")
                        UnknownError
                    }
                }
            }
        }
    }
}
