/*
 * Publishes two Int values as one Event-wrapped Pair, set synchronously through produce.
 */
package tech.jalvilia.goodwork.app.utils

import androidx.lifecycle.MutableLiveData

class PairIntLiveEvent : MutableLiveData<Event<Pair<Int, Int>>>() {

    fun produce(num1: Int, num2: Int) {
        value = Event(Pair(num1, num2))
    }
}
