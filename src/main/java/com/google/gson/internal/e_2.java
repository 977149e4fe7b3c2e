package com.google.gson.internal;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/** Holds the app's remote config, set up by the application. */
public final class e_2 {

    /**
     * Null until EngToBanOfflineApp.onCreate sets it.
     */
    public static FirebaseRemoteConfig s;
}
