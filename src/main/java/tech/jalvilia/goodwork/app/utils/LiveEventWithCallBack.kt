/*
 * LiveData carrying a callback wrapped in an Event for observers to run.
 */
package tech.jalvilia.goodwork.app.utils

import androidx.lifecycle.MutableLiveData

class LiveEventWithCallBack : MutableLiveData<Event<()->Unit>>() {
    fun produce(onAction:()->Unit) {
        value = Event { onAction.invoke() }
    }
}
