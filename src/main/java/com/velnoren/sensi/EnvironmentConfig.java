/*
 * Gives per-environment settings: a demo-mode flag and a key read from the app's string resources
 * through the given context.
 */
package com.velnoren.sensi;

import android.content.Context;

public class EnvironmentConfig {

    private boolean demoMode;
    private final Context context;

    public EnvironmentConfig(Context context) {
        this.context = context;
    }

    public boolean isDemoMode() {
        return demoMode;
    }

    public String getAppseeKey() {
        return context.getString(R.string.appsee_key);
    }
}
