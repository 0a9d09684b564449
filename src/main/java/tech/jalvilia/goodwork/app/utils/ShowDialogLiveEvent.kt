/*
 * Publishes dialog string resource IDs as one Event-wrapped DialogInfo. produce sets value
 * directly, so call it on the main thread.
 */
package tech.jalvilia.goodwork.app.utils

import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData

class ShowDialogLiveEvent : MutableLiveData<Event<DialogInfo>>() {

    /**
     * Button texts are null when omitted.
     */
    fun produce(
        @StringRes titleRes: Int,
        @StringRes bodyRes: Int,
        @StringRes leftButtonTextRes: Int? = null,
        @StringRes rightButtonTextRes: Int? = null
    ) {
        value =
            Event(
                DialogInfo(
                    titleRes,
                    bodyRes,
                    leftButtonTextRes,
                    rightButtonTextRes
                )
            )
    }
}
