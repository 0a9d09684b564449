package tech.jalvilia.goodwork.app.utils

import androidx.lifecycle.MutableLiveData

/**
 * A special LiveData for triggering UI Int events.
 * (e.g. ViewModel to UI Int)
 *
 */
class IntLiveEvent : MutableLiveData<Event<Int>>() {
	/**
	 * Setting value must happen on the main thread, and each call wraps the number in a new Event.
	 */
	fun produce(num: Int) {
		value = Event(num)
	}
}
