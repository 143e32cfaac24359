/*
 * Storage backed by shared preferences and built from an Android context; NetworkConfiguration
 * constructs one when demo mode is switched on.
 */
package com.velnoren.emersonthermostat.api.mock;

import android.content.Context;

import com.velnoren.restfetcher.SharedPrefsBase;

public class MockStorage extends SharedPrefsBase {

    public MockStorage(Context context) {
        super(context);
    }
}
