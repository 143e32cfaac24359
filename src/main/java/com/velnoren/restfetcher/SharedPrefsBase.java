/*
 * Key-value storage backed by two private Android preference files: a default file that all reads
 * and writes use, and an auth file that is only read, as a fallback for string keys. A string
 * found only in the auth file is copied into the default file on first read. Every write commits
 * synchronously before returning.
 */
package com.velnoren.restfetcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import com.common.Storage;

public class SharedPrefsBase implements Storage {

    protected final Context context;

    private static final String DEFAULT_PREFS_KEY = "sensi_default_prefs";
    private static final String SENSI_AUTH_PREFS_KEY = "sensi_auth_prefs";


    public SharedPrefsBase(Context context) {
        this.context = context;
    }


    /**
     * Each call asks the context for the file again, with MODE_PRIVATE so only this app can read
     * it.
     */
    public SharedPreferences getSharedPreferences() {
        return context.getSharedPreferences(getPrefsKey(), Context.MODE_PRIVATE);
    }

    public SharedPreferences getAuthSharedPreferences() {
        return context.getSharedPreferences(SENSI_AUTH_PREFS_KEY, Context.MODE_PRIVATE);
    }


    /**
     * Each call returns a fresh editor, so each store or delete commits on its own.
     */
    private SharedPreferences.Editor getEditor() {
        return getSharedPreferences().edit();
    }

    @NonNull
    @Override
    public String getStringValue(String key) {
        // An empty stored string cannot be told apart from a missing key; both fall through to the
        // auth file.
        String value = getSharedPreferences().getString(key, "");
        if (value.isEmpty()) {
            value = getAuthSharedPreferences().getString(key, "");
            if (!value.isEmpty()) {
                // Example: "token" is missing from the default file and is "abc" in the auth file,
                // so "abc" is returned and written to the default file, and later reads skip the
                // fallback.
                storeStringValue(key, value);
            }
        }
        return value;
    }

    @NonNull
    @Override
    public Integer getIntegerValue(String key) {
        // A missing key yields 0, and integers never fall back to the auth file.
        return getSharedPreferences().getInt(key, 0);
    }

    @NonNull
    @Override
    public Boolean getBooleanValue(String key) {
        return getSharedPreferences().getBoolean(key, false);
    }


    @Override
    public void storeStringValue(String key, String value) {
        final SharedPreferences.Editor editor = getEditor();
        editor.putString(key, value);
        editor.commit();
    }

    @Override
    public void storeIntegerValue(String key, Integer value) {
        final SharedPreferences.Editor editor = getEditor();
        editor.putInt(key, value);
        editor.commit();
    }

    @Override
    public void storeBooleanValue(String key, Boolean value) {
        final SharedPreferences.Editor editor = getEditor();
        editor.putBoolean(key, value);
        editor.commit();
    }

    @Override
    public void deleteValue(String key) {
        final SharedPreferences.Editor editor = getEditor();
        editor.remove(key);
        editor.commit();
    }

    private String getPrefsKey() {
        return DEFAULT_PREFS_KEY;
    }
}
