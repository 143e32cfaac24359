/*
 * Click listener that performs no action for any kind; kind 0 only reads
 * ServiceStatusBannerLayout.$stable before reaching the shared return.
 */
package unnamed;

import com.velnoren.sensi.servicestatus.ServiceStatusBannerLayout;

// Fields: kind
// Methods: onClick
public final class BannerClickListener implements android.view.View.OnClickListener {
    public final int kind;

    public BannerClickListener(int kind) {
        this.kind = kind;
    }

    private final void noOp(android.view.View view) {
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (this.kind) {
            case 0: {
                // Case 0 has no break, so it falls through into the default return.
                int tmp = ServiceStatusBannerLayout.$stable;
            }
            default:
                return;
        }
    }
}
