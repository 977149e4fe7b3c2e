/* Stand-in for Firebase Remote Config, which no registry here serves: no server, so nothing new is activated. */
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task

class FirebaseRemoteConfig private constructor() {
    fun fetchAndActivate() = Task(false)

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance() = instance
    }
}
