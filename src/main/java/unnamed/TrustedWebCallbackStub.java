/*
 * Binder stub that receives extra callbacks from another process and forwards each name and Bundle
 * unchanged to the wrapped TrustedWebActivityCallback.
 */
package unnamed;

import android.os.Bundle;
import android.support.customtabs.trusted.ITrustedWebActivityCallback;

import androidx.browser.trusted.TrustedWebActivityCallback;

public final class TrustedWebCallbackStub extends ITrustedWebActivityCallback.Stub {
    public final TrustedWebActivityCallback callback;

    public TrustedWebCallbackStub(TrustedWebActivityCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onExtraCallback(String callbackName, Bundle args) {
        this.callback.onExtraCallback(callbackName, args);
    }
}
