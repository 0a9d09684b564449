/*
 * Publishes a code and its text as one Event. produce sets value, so call it on the main thread.
 */
package tech.jalvilia.goodwork.app.utils

import androidx.lifecycle.MutableLiveData

class PairLiveEvent : MutableLiveData<Event<Pair<Int, String>>>() {

    fun produce(code: Int, text: String) {
        value = Event(Pair(code, text))
    }
}
