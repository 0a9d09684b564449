/*
 * Passes a failure from loading template presets to the view model's server error handling,
 * together with the view model's context.
 */
package tech.jalvilia.goodwork.app.features.home.library

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.features.home.library.parts.Template

class GetTemplatesPresetsHandleError(private val viewModel: LibraryViewModel) {
    suspend operator fun invoke(collector: FlowCollector<ArrayList<Template>>, e: Throwable) {
        viewModel.handleServerError(viewModel.context, e)
    }
}
