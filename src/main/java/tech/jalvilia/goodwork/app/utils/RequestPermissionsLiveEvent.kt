/*
 * Publishes permissions and a request code as one Event. produce sets value, so it needs the main
 * thread.
 */
package tech.jalvilia.goodwork.app.utils

import androidx.lifecycle.MutableLiveData

class RequestPermissionsLiveEvent : MutableLiveData<Event<RequestPermissionsItem>>() {

    fun produce(permissions: Array<String>, requestCode: Int) {
        value = Event(RequestPermissionsItem(permissions, requestCode))
    }
}
