@file:JvmName("LiveDataUtils")

package livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope

/** The coroutine LiveData builder, for blocks written as classes. */
fun <T> liveData(block: suspend LiveDataScope<T>.() -> Unit): LiveData<T> = androidx.lifecycle.liveData(block = block)
