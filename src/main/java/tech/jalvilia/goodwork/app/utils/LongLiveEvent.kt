package tech.jalvilia.goodwork.app.utils

import androidx.lifecycle.MutableLiveData

/**
 * A special LiveData for triggering UI Long events.
 * (e.g. ViewModel to UI Long)
 *
 */
class LongLiveEvent : MutableLiveData<Event<Long>>() {
	/**
	 * Setting value must happen on the main thread, and each call wraps the number in a new Event.
	 */
	fun produce(num: Long) {
		value = Event(num)
	}
}
