/*
 * Publishes an activity class and an optional Bundle as one Event. Its request code is always
 * null, unlike StartActivityForResultLiveEvent.
 */
package tech.jalvilia.goodwork.app.utils

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import kotlin.reflect.KClass

class StartActivityLiveEvent : MutableLiveData<Event<StartActivityItem>>() {

    fun produce(clazz: KClass<out Any>, bundle: Bundle? = null) {
        value =
            Event(
                StartActivityItem(
                    clazz,
                    bundle,
                    null
                )
            )
    }
}
