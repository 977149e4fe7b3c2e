/*
 * Builds the app-wide settings store and the remote config handle as the process starts, and hands
 * the settings out through a static accessor. Both are set in onCreate, so preferences() returns
 * null to any code that runs before it.
 */
package com.ixvovio.englishtobanglaoffline;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.internal.e_2;

public class EngToBanOfflineApp extends Application {

    private static Preferences preferences;

    @Override
    public void onCreate() {
        super.onCreate();
        preferences = new Preferences(getSharedPreferences("eng_to_ban_offline", MODE_PRIVATE));
        e_2.s = FirebaseRemoteConfig.getInstance();
    }

    public static Preferences preferences() {
        return preferences;
    }

    /** The app's settings; an unset key reads 0 or false. */
    public static final class Preferences {

        private final SharedPreferences prefs;

        Preferences(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        public int getInt(String key) {
            return prefs.getInt(key, 0);
        }

        public void putInt(String key, int value) {
            // Writes use apply, which updates the in-memory values at once and saves to disk
            // later, so a get right after a put already sees the new value.
            prefs.edit().putInt(key, value).apply();
        }

        public boolean getBoolean(String key) {
            return prefs.getBoolean(key, false);
        }

        public void putBoolean(String key, boolean value) {
            prefs.edit().putBoolean(key, value).apply();
        }
    }
}
