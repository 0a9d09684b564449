/*
 * Hides the view model's progress indicator when the templates request ends with an exception; the
 * collector is not read.
 */
package tech.jalvilia.goodwork.app.features.home.library

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.features.home.library.parts.Template

class GetTemplatesHideProgress(private val viewModel: LibraryViewModel) {
    suspend operator fun invoke(collector: FlowCollector<ArrayList<Template>>, e: Throwable) {
        viewModel.hideProgress()
    }
}
