/*
 * Unlike the other producers, produce uses postValue, so it can be called from any thread.
 */
package tech.jalvilia.goodwork.app.utils

import androidx.lifecycle.MutableLiveData

class StringLiveEvent : MutableLiveData<Event<String>>() {

    fun produce(text: String) {
        postValue(Event(text))
    }
}
