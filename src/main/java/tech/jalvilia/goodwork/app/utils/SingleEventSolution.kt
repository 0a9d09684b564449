/*
 * Lets any Boolean event LiveData fire by setting a new Event(true).
 */
package tech.jalvilia.goodwork.app.utils

import androidx.lifecycle.MutableLiveData

fun MutableLiveData<Event<Boolean>>.produce() {
    value = Event(true)
}
