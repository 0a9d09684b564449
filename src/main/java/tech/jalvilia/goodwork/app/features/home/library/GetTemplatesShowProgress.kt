/*
 * Shows the view model's progress indicator when the templates flow starts, before any list is
 * emitted.
 */
package tech.jalvilia.goodwork.app.features.home.library

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.features.home.library.parts.Template

class GetTemplatesShowProgress(private val viewModel: LibraryViewModel) {
    suspend operator fun invoke(collector: FlowCollector<ArrayList<Template>>) {
        viewModel.showProgress()
    }
}
