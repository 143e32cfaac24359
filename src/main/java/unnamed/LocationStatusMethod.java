/*
 * Base for Google Play services location calls whose result is a plain Status; it hands zzbi.zzb
 * and the client to ApiMethodImpl.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.internal.location.zzbi;

public abstract class LocationStatusMethod extends BaseImplementation.ApiMethodImpl {
    public LocationStatusMethod(GoogleApiClient googleApiClient) {
        super(zzbi.zzb, googleApiClient);
    }

    @Override
    public final Result createFailedResult(Status status) {
        // Status is itself a Result, so a failure is reported as that Status without wrapping.
        return status;
    }

    @Override
    public final void setResult(Object result) {
        // Routes the Object overload to the typed setResult; a non-Result argument throws
        // ClassCastException.
        setResult((Result) result);
    }
}
