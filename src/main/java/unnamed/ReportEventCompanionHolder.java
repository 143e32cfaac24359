/*
 * Keeps a single shared ReportEventRequest$Ext8Impl$Companion, created once when this class is
 * initialized.
 */
package unnamed;

import androidx.privacysandbox.ads.adservices.adselection.ReportEventRequest$Ext8Impl$Companion;

public abstract class ReportEventCompanionHolder {

    public static final ReportEventRequest$Ext8Impl$Companion companion = new ReportEventRequest$Ext8Impl$Companion(null);
}
