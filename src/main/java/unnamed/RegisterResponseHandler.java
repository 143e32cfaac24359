/*
 * Handles the outcome of a registration request for a RegisterModel: kind 0 receives the HTTP
 * response, any other kind receives the failure. A successful response goes to the success
 * listener; everything else is shown as a validation error.
 */
package unnamed;

import com.velnoren.sensi.register.RegisterModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import retrofit2.Response;

public final class RegisterResponseHandler implements Function1 {
    public final int kind;
    public final RegisterModel model;

    public RegisterResponseHandler(RegisterModel registerModel, int i) {
        this.kind = i;
        this.model = registerModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Response response = (Response) obj;
                boolean successful = response.isSuccessful();
                RegisterModel registerModel = this.model;
                if (successful) {
                    RegisterModel.OnRegisterSuccessListener onRegisterSuccessListener = registerModel.onRegisterSuccessListener;
                    // With no listener set, a success produces no visible action.
                    if (onRegisterSuccessListener != null) {
                        onRegisterSuccessListener.onRegisterSuccess();
                    }
                } else if (response.code() == 409) {
                    registerModel.showValidationError(RegisterModel.ValidationError.USERNAME_TAKEN);
                } else {
                    registerModel.showValidationError(RegisterModel.ValidationError.SERVER_ERROR);
                }
                break;
            default: {
                // Any throwable, whatever its cause, is shown as a server error.
                Throwable error = (Throwable) obj;
                this.model.showValidationError(RegisterModel.ValidationError.SERVER_ERROR);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
