/*
 * Passes an error thrown while collecting a Chat flow, with the flag true, to the view model's
 * server-error handler.
 */
package tech.jalvilia.goodwork.app.features.home.library

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.Chat

class CreateChatCatch(private val viewModel: LibraryViewModel) {
    suspend fun invoke(collector: FlowCollector<Chat>, throwable: Throwable) {
        viewModel.handleServerError(viewModel.context, throwable, true)
    }

}
