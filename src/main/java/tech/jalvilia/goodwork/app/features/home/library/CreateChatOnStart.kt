/*
 * Calls showProgress on the view model when collection of a Chat flow starts.
 */
package tech.jalvilia.goodwork.app.features.home.library

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.Chat

class CreateChatOnStart(private val viewModel: LibraryViewModel) {
    suspend fun invoke(collector: FlowCollector<Chat>) = viewModel.showProgress()
}
