/*
 * Stand-in for Google Play services Tasks, which no registry here serves: a task that is complete
 * when it is made. As with Play services, its listeners run later on the main thread.
 */
package com.google.android.gms.tasks

import android.os.Handler
import android.os.Looper

fun interface OnSuccessListener<T> {
    fun onSuccess(result: T)
}

fun interface OnFailureListener {
    fun onFailure(e: Exception)
}

fun interface OnCompleteListener<T> {
    fun onComplete(task: Task<T>)
}

class Task<T>(val result: T) {
    fun addOnSuccessListener(listener: OnSuccessListener<in T>) = apply { post { listener.onSuccess(result) } }

    /** These tasks do not fail, so the listener is never called. */
    fun addOnFailureListener(listener: OnFailureListener) = this

    fun addOnCompleteListener(listener: OnCompleteListener<T>) = apply { post { listener.onComplete(this) } }

    private fun post(action: () -> Unit) {
        Handler(Looper.getMainLooper()).post(action)
    }
}
