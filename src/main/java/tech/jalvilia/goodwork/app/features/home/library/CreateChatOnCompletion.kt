/*
 * Calls hideProgress on the view model when a Chat flow finishes, whatever the throwable, null
 * included.
 */
package tech.jalvilia.goodwork.app.features.home.library

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.Chat

class CreateChatOnCompletion(private val viewModel: LibraryViewModel) {
    suspend fun invoke(collector: FlowCollector<Chat>, throwable: Throwable?) =
        viewModel.hideProgress()
}
