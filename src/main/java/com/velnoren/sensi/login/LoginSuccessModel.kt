/*
 * Walks the user through the screens that follow a successful login, one step at a time.
 * setLoginEvent stores the event and clears the shown flags. Each evaluatePostLoginSteps call
 * returns the first step not yet shown, in the order kill switch, EULA, forced password change,
 * and marks it shown. Once no step remains, it returns NavPulseActivity. navigateToApp starts
 * whatever intent that call returns.
 */
package com.velnoren.sensi.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.velnoren.sensi.accountinformation.changepassword.ChangePasswordActivity
import com.velnoren.sensi.eula.EulaActivity
import com.velnoren.sensi.killswitch.KillSwitchActivity
import com.velnoren.sensi.settings.NavPulseActivity
import com.velnoren.sensi.util.wrappers.AppUnsupportedWarning

internal class LoginSuccessModel {

    /**
     * Null until setLoginEvent is called. While it is null every step check fails, and
     * evaluatePostLoginSteps returns the NavPulseActivity intent.
     */
    private var loginEvent: LoginSuccessEvent? = null
    private var killSwitchShown = false
    private var eulaShown = false
    private var changePasswordShown = false

    /**
     * Replaced on each setLoginEvent call, which defaults it to null.
     */
    var temporaryPassword: String? = null
        private set

    fun clearTemporaryPassword() {
        temporaryPassword = null
    }

    /**
     * Example: with a warning set and showEula=true, the first call returns KillSwitch, the second
     * Eula, and the third and later calls NavPulse. Each call flips a flag, so calling it without
     * starting the returned intent skips that step.
     */
    fun evaluatePostLoginSteps(context: Context): Intent {
        if (loginEvent?.warning != null && killSwitchShown.not()) {
            killSwitchShown = true
            return KillSwitchActivity.createIntent(context)
        }

        if (loginEvent?.showEula == true && eulaShown.not()) {
            eulaShown = true
            return EulaActivity.createIntentNoStack(context)
        }

        if (loginEvent?.isChangePasswordRequired == true && changePasswordShown.not()) {
            changePasswordShown = true
            return ChangePasswordActivity.createIntentForForcedReset(context)
        }

        // If there are no more modals, we should now proceed to the next screen
        return NavPulseActivity.createIntent(context)
    }

    val loginWarning: AppUnsupportedWarning? get() = loginEvent?.warning

    val eulaToDisplay: Boolean get() = loginEvent?.showEula == true

    val passwordChangeRequested: Boolean get() = loginEvent?.isChangePasswordRequired == true

    /**
     * Starts the next post-login step.
     */
    fun navigateToApp(activity: Activity) {
        activity.startActivity(evaluatePostLoginSteps(activity))
    }

    /**
     * Follows a session refresh: a success starts the post-login steps, a failure shows the login
     * screen.
     */
    fun onLoginSuccess(activity: Activity, event: LoginEvent) {
        // when is used as a statement here, so any other LoginEvent subtype does nothing.
        when (event) {
            is LoginSuccessEvent -> {
                setLoginEvent(event)
                navigateToApp(activity)
            }
            is LoginFailureEvent -> LoginActivity.launchLoginActivity(activity)
        }
    }

    fun setLoginEvent(loginEvent: LoginSuccessEvent, temporaryPassword: String? = null) {
        this.loginEvent = loginEvent
        this.temporaryPassword = temporaryPassword
        // Resetting the flags lets a new event run all of its steps, even ones already shown for a
        // previous event.
        killSwitchShown = false
        eulaShown = false
        changePasswordShown = false
    }
}
