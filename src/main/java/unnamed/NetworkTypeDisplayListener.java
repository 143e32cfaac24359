/*
 * Forwards each telephony display-info change to a NetworkTypeObserver as one of two numeric
 * values, chosen from the override network type.
 */
package unnamed;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

import androidx.media3.common.util.NetworkTypeObserver;

public final class NetworkTypeDisplayListener extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
    public final NetworkTypeObserver observer;

    public NetworkTypeDisplayListener(final NetworkTypeObserver observer) {
        super();
        this.observer = observer;
    }

    @Override
    public final void onDisplayInfoChanged(final TelephonyDisplayInfo telephonyDisplayInfo) {
        int n;
        // Types 3, 4 and 5 set n to 1 and all others leave it at 0, so type 4 forwards 10 and type
        // 0 forwards 5.
        if (telephonyDisplayInfo.getOverrideNetworkType() != 3 && telephonyDisplayInfo.getOverrideNetworkType() != 4 && telephonyDisplayInfo.getOverrideNetworkType() != 5) {
            n = 0;
        }
        else {
            n = 1;
        }
        NetworkTypeObserver.a(this.observer, n == 0 ? 5 : 10);
    }
}
