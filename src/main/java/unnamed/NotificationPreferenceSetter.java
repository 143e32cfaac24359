/*
 * Writes one stored boolean into a single field of the model's current user preferences when
 * invoked, then returns Unit. The variant picks the field: 0 is service-reminder email, 1 is
 * offers opt-in, 2 is alert opt-in, and any other value is service-reminder push.
 */
package unnamed;

import com.velnoren.sensi.accountinformation.notificationpreferences.NotificationPreferencesModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NotificationPreferenceSetter implements Function0 {
   public final int variant;
   public final NotificationPreferencesModel model;
   public final boolean enabled;

   public NotificationPreferenceSetter(NotificationPreferencesModel model, boolean enabled, int variant) {
      this.variant = variant;
      this.model = model;
      this.enabled = enabled;
   }

   @Override
   public final Object invoke() {
      // currentUserPrefs is read at call time, not at construction, so the write lands on whatever
      // preferences object the model holds at that moment.
      switch (this.variant) {
         case 0:
            this.model.currentUserPrefs.setServiceReminderEmail(this.enabled);
            return Unit.INSTANCE;
         case 1:
            this.model.currentUserPrefs.setOffersOptIn(this.enabled);
            return Unit.INSTANCE;
         case 2:
            this.model.currentUserPrefs.setAlertOptIn(this.enabled);
            return Unit.INSTANCE;
         default:
            this.model.currentUserPrefs.setServiceReminderPushNotification(this.enabled);
            return Unit.INSTANCE;
      }
   }
}
