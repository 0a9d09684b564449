package tech.jalvilia.goodwork.app.utils

import androidx.lifecycle.Observer

/**
 * A value posted through LiveData that is to be handled once.
 */
open class Event<out T>(val content: T) {
    var hasBeenHandled = false

    fun consumeWhatever(): T {
        hasBeenHandled = true
        return content
    }
}

/**
 * Calls onEventUnhandledContent once per event, also for a null content.
 */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>?> {
    override fun onChanged(value: Event<T>?) {
        if (value == null || value.hasBeenHandled) return
        value.hasBeenHandled = true
        onEventUnhandledContent(value.content)
    }
}
