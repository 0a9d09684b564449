/*
 * Adds a debounce operator that re-emits a LiveData's value once it has stayed unchanged for a set
 * time.
 */
@file:JvmName("LiveDataKt")

package tech.jalvilia.goodwork.app.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Emits the source's latest value once it has not changed for [duration] ms
fun <T> LiveData<T>.debounce(duration: Long = 1000L, coroutineScope: CoroutineScope) =
    MediatorLiveData<T>().also { mld ->
        val source = this
        var job: Job? = null

        mld.addSource(source) {
            // Each change cancels the pending emit, so with 1000 ms, changes at 0 and 600 ms emit
            // once, at about 1600 ms.
            job?.cancel()
            job = coroutineScope.launch {
                delay(duration)
                mld.value = source.value
            }
        }
    }
