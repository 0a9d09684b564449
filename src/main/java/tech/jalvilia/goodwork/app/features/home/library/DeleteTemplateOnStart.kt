/*
 * Calls showProgress on the view model when collection of a flow of template lists starts.
 */
package tech.jalvilia.goodwork.app.features.home.library

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.features.home.library.parts.Template

class DeleteTemplateOnStart(private val viewModel: LibraryViewModel) {
    suspend operator fun invoke(collector: FlowCollector<java.util.ArrayList<Template>>) =
        viewModel.showProgress()

}
