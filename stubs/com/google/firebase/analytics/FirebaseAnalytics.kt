/* Stand-in for Firebase Analytics, which no registry here serves: it logs each event. */
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {
    fun logEvent(name: String, params: Bundle?) {
        Log.i("FirebaseAnalytics", "$name $params")
    }

    companion object {
        /**
         * Each call makes a new instance in this stub, unlike Firebase, which returns one shared
         * instance.
         */
        fun getInstance(context: Context) = FirebaseAnalytics()
    }
}
