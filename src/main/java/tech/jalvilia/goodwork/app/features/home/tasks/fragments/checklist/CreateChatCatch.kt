/*
 * Sends any failure of the create-chat flow straight to the view model's general server-error
 * handler, since unlike the checklist handlers it has no 404 branch.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.checklist

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.Chat

@Suppress("FunctionName")
internal class CreateChatCatch(
    private val viewModel: ChecklistDetailViewModel,
) : suspend (FlowCollector<Chat>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Chat>, e: Throwable) {
        viewModel.handleServerError(viewModel.context, e)
    }
}
