// Stand-in for the Appsee session-recording SDK, which no registry serves: it records and sends nothing.
package com.appsee;

import android.view.View;

import java.util.Map;

/** Session analytics entry points; every call is accepted and nothing is recorded. */
public final class Appsee {
    private Appsee() {
    }

    public static void start(String apiKey) {
    }

    public static void setDebugToLogcat(boolean enabled) {
    }

    public static void forceNewSession() {
    }

    public static void setUserId(String userId) {
    }

    public static void addEvent(String eventName) {
    }

    public static void addEvent(String eventName, Map<String, ?> properties) {
    }

    public static void markViewAsSensitive(View view) {
    }

    public static void unmarkViewAsSensitive(View view) {
    }
}
