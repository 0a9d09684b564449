package tech.jalvilia.goodwork.app.utils

import androidx.lifecycle.MutableLiveData

/**
 * A special LiveData for triggering UI boolean events.
 * (e.g. ViewModel to UI boolean)
 *
 */
class LiveEvent : MutableLiveData<Event<Boolean>>() {
    /**
     * With no argument this produces true. Setting value must happen on the main thread.
     */
    fun produce(isSuccess: Boolean = true) {
        value = Event(isSuccess)
    }
}
