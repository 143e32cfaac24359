/*
 * Carries what a successful login still requires: the EULA, a forced password change, or an
 * unsupported-app warning.
 */
package com.velnoren.sensi.login

import com.velnoren.sensi.util.wrappers.AppUnsupportedWarning

data class LoginSuccessEvent(
    val showEula: Boolean,
    val isChangePasswordRequired: Boolean,
    val warning: AppUnsupportedWarning?
) : LoginEvent()
