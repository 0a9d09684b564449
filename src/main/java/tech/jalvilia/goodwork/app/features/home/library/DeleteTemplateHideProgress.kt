/*
 * Hides the view model's progress indicator once a template deletion ends with an exception; only
 * the exception case is handled.
 */
package tech.jalvilia.goodwork.app.features.home.library

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.features.home.library.parts.Template

class DeleteTemplateHideProgress(private val viewModel: LibraryViewModel) {
    suspend operator fun invoke(collector: FlowCollector<ArrayList<Template>>, e: Throwable) {
        viewModel.hideProgress()
    }
}
