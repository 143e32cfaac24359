package com.velnoren.sensi;

/**
 * The build's settings, which the Android build tool generates for each variant; the Maven build
 * keeps them here. This is the release "prod" variant.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "prod";
    public static final boolean SKYSTONE = false;
    public static final Boolean SHOW_FEATURE_DIALOG = false;
    public static final boolean httpLogsEnabled = false;
}
