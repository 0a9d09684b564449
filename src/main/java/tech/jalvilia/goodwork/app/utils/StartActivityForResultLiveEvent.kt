/*
 * Publishes an activity class, an optional Bundle and a request code as one Event.
 */
package tech.jalvilia.goodwork.app.utils

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import kotlin.reflect.KClass

class StartActivityForResultLiveEvent : MutableLiveData<Event<StartActivityItem>>() {

    /**
     * Code comes after the defaulted bundle, so a call that leaves out bundle must pass code by
     * name.
     */
    fun produce(clazz: KClass<out Any>, bundle: Bundle? = null, code: Int) {
        value =
            Event(
                StartActivityItem(
                    clazz,
                    bundle,
                    code
                )
            )
    }
}
