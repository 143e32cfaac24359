/*
 * Turns login results into follow-up work, chosen by variant. Variant 0 maps an
 * AuthenticationState to a LoginEvent and records the user id as a side effect. Every other
 * variant consumes a LoginEvent and triggers a push-token upload on success. Each variant reads
 * its dependencies through getValue() on holders stored in the shared LoginModel.
 */
package unnamed;

import com.common.IAnalyticsWrapper;
import com.velnoren.sensi.R;
import com.velnoren.sensi.api.AuthenticationState;
import com.velnoren.sensi.login.LoginEvent;
import com.velnoren.sensi.login.LoginFailureEvent;
import com.velnoren.sensi.login.LoginModel;
import com.velnoren.sensi.login.LoginSuccessEvent;
import com.velnoren.sensi.notifications.PushTokenModel;
import com.velnoren.sensi.util.AppUnsupportedWarningGenerator;
import com.velnoren.sensi.util.CurrentUserPrefs;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public final class LoginEventMapper implements Function1 {
    public final int variant;
    public final LoginModel model;

    public LoginEventMapper(LoginModel loginModel, int i) {
        this.variant = i;
        this.model = loginModel;
    }

    @Override
    public final Object invoke(Object obj) {
        LoginEvent loginEvent;
        switch (variant) {
            case 0: {
                // Maps an authentication result to a login event
                LoginModel loginModel = this.model;
                KProperty[] kPropertyArr = LoginModel.properties;
                AuthenticationState authenticationState = (AuthenticationState) obj;
                // The success branch always yields a LoginSuccessEvent, even when the user id is
                // null; only the id recording is skipped.
                if (authenticationState instanceof AuthenticationState.Successful) {
                    AuthenticationState.Successful successful = (AuthenticationState.Successful) authenticationState;
                    String str = successful.getUserId();
                    // The same non-null id goes to both analytics and the current-user prefs, so
                    // the two stay in step.
                    if (str != null) {
                        ((IAnalyticsWrapper) loginModel.analyticsWrapper.getValue()).setUserId(str);
                        ((CurrentUserPrefs) loginModel.currentUserPrefs.getValue()).setUserId(str);
                    }
                    // The first argument is the negation of eulaAccepted, so it is true when the
                    // EULA still needs accepting. The third is whatever warning the generator
                    // reports as not yet displayed.
                    loginEvent = new LoginSuccessEvent(!successful.getEulaAccepted(), successful.getPasswordReset(), ((AppUnsupportedWarningGenerator) loginModel.appUnsupportedWarningGenerator.getValue()).getNextUndisplayedWarning());
                } else {
                    // InvalidCredentials gets the login-failed title and message. Every other
                    // non-successful state gets the server-error and check-internet texts.
                    loginEvent = authenticationState instanceof AuthenticationState.InvalidCredentials ? new LoginFailureEvent(R.string.login_failed_title, R.string.login_failed_message) : new LoginFailureEvent(R.string.sensi_error_server_error_title, R.string.sensi_error_server_error_check_internet_text);
                }
                return loginEvent;
            }
            default: {
                LoginModel loginModel2 = this.model;
                KProperty[] kPropertyArr2 = LoginModel.properties;
                // A null event passes the cast and fails instanceof. Failure events also fall
                // through, so both return Unit with no side effect.
                if (((LoginEvent) obj) instanceof LoginSuccessEvent) {
                    ((PushTokenModel) loginModel2.pushTokenModel.getValue()).sendPushNotificationToken();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
