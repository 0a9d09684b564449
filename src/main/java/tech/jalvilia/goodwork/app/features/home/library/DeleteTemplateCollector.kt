/*
 * Takes the template list emitted after a delete and puts it in place of the session's stored
 * templates, by assigning it to the form controller's templates value.
 */
package tech.jalvilia.goodwork.app.features.home.library

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.features.home.library.parts.Template

class DeleteTemplateCollector(private val viewModel: LibraryViewModel) :
    FlowCollector<ArrayList<Template>> {
    override suspend fun emit(value: ArrayList<Template>) {
        viewModel.appSession.formsController.templates.value = value
    }
}
