/*
 * LiveData that wraps each Boolean in a new Event, and produce sets the value directly, so it must
 * run on the main thread.
 */
package tech.jalvilia.goodwork.app.utils

import androidx.lifecycle.MutableLiveData

class BooleanLiveEvent : MutableLiveData<Event<Boolean>>() {
	fun produce(value: Boolean) {
		this.value = Event(value)
	}
}
