/*
 * When run, this task picks a call on the service's f by kind: kind 0 calls setUserId and kind 1
 * calls beginAdUnitExposure. Any other kind calls endAdUnitExposure. Each call passes appId and a
 * value inherited from the superclass. Preconditions.checkNotNull throws NullPointerException when
 * f is null, before any call is made.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzfb;

public final class AdUnitTask extends com.google.android.gms.internal.measurement.a {
   public final String appId;
   public final int kind;
   public final zzfb service;

   public AdUnitTask(zzfb service, String appId, int kind) {
      super(service, true);
      this.kind = kind;
      this.appId = appId;
      this.service = service;
   }

   @Override
   public final void a() {
      switch (this.kind) {
         case 0:
            Preconditions.checkNotNull(this.service.f).setUserId(this.appId, this.a);
            return;
         case 1:
            Preconditions.checkNotNull(this.service.f).beginAdUnitExposure(this.appId, this.b);
            return;
         default:
            Preconditions.checkNotNull(this.service.f).endAdUnitExposure(this.appId, this.b);
      }
   }
}
