/*
 * Publishes a result code and its Intent as one Event. produce sets value synchronously.
 */
package tech.jalvilia.goodwork.app.utils

import android.content.Intent
import androidx.lifecycle.MutableLiveData

class SetResultLiveEvent : MutableLiveData<Event<SetResultItem>>() {

    fun produce(result: Int, intent: Intent) {
        value = Event(SetResultItem(result, intent))
    }
}
