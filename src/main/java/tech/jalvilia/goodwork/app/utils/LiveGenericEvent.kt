/*
 * LiveData wrapping each produced value of any type in an Event.
 */
package tech.jalvilia.goodwork.app.utils

import androidx.lifecycle.MutableLiveData

class LiveGenericEvent<T> : MutableLiveData<Event<T>>() {
    fun produce(data: T) {
        value = Event(data)
    }
}
