/*
 * Hands each emitted template preset list to the session form controller's templatesPresets
 * through its produce call, without touching the regular templates.
 */
package tech.jalvilia.goodwork.app.features.home.library

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.features.home.library.parts.Template

class GetTemplatesPresetsCollector(private val viewModel: LibraryViewModel) : FlowCollector<ArrayList<Template>> {
    override suspend fun emit(value: ArrayList<Template>) {
        viewModel.appSession.formsController.templatesPresets.produce(value)
    }
}
