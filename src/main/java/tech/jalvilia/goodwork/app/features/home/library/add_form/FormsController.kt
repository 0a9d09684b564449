/*
 * Holds form-editing state shared through LiveData: a temporary form name, the field adapter, an
 * event for field-list changes, and template lists, with presets sent as one-off events.
 */
package tech.jalvilia.goodwork.app.features.home.library.add_form

import androidx.lifecycle.MutableLiveData
import tech.jalvilia.goodwork.app.features.home.library.add_form.parts.FieldAdapter
import tech.jalvilia.goodwork.app.features.home.library.parts.Template
import tech.jalvilia.goodwork.app.utils.LiveEvent
import tech.jalvilia.goodwork.app.utils.LiveGenericEvent

class FormsController {
    var tmpFormName = MutableLiveData<String>()
    var fieldAdapter: FieldAdapter? = null
    var onFieldsListChanged = LiveEvent()
    val templates = MutableLiveData<ArrayList<Template>>()
    val templatesPresets = LiveGenericEvent<ArrayList<Template>>()
}
