/*
 * Holds one shared Ext10Impl companion, created when the class is initialised. The class is
 * abstract, so it cannot be instantiated directly.
 */
package unnamed;

import androidx.privacysandbox.ads.adservices.adselection.ReportImpressionRequest$Ext10Impl$Companion;

public abstract class ReportImpressionHolder {
    public static final ReportImpressionRequest$Ext10Impl$Companion companion = new ReportImpressionRequest$Ext10Impl$Companion(null);
}
