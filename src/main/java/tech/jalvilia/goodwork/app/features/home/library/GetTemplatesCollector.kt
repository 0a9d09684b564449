/*
 * Puts each emitted template list in place of the session's stored templates, then runs the
 * optional success callback.
 */
package tech.jalvilia.goodwork.app.features.home.library

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.features.home.library.parts.Template

class GetTemplatesCollector(private val viewModel: LibraryViewModel, private val onSuccess: (() -> Unit)?) : FlowCollector<ArrayList<Template>> {
    override suspend fun emit(value: ArrayList<Template>) {
        viewModel.appSession.formsController.templates.value = value
        // The callback runs only after the new list is stored, so it sees the updated templates; a
        // null callback is skipped.
        onSuccess?.invoke()
    }
}
