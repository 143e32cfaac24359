// Stand-in for the Glassbox session-recording SDK, which no registry serves: it records and sends nothing.
package com.clarisite.mobile;

import android.content.Context;
import android.view.View;

import com.clarisite.mobile.exceptions.GlassboxRecordingException;

import java.util.Map;

/** Session recording entry points; every call is accepted and nothing is recorded. */
public final class Glassbox {
    private Glassbox() {
    }

    public static void start(Context context) throws GlassboxRecordingException {
    }

    public static void reportCustomEvent(String eventName, Map<String, ?> properties) {
    }

    public static void setViewAsSensitive(View view) {
    }

    public static void startScreen(String screenName) {
    }
}
