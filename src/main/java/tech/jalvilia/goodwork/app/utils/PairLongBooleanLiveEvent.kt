/*
 * Publishes a Long and a Boolean as one Event. produce sets value synchronously.
 */
package tech.jalvilia.goodwork.app.utils

import androidx.lifecycle.MutableLiveData

class PairLongBooleanLiveEvent : MutableLiveData<Event<Pair<Long, Boolean>>>() {

    fun produce(arg1: Long, arg2: Boolean) {
        value = Event(Pair(arg1, arg2))
    }
}
