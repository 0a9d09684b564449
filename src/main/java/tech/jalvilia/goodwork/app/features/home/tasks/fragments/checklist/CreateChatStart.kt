/*
 * Shows the view model's progress indicator as the create-chat flow begins, and
 * CreateChatCompletion clears it when the flow ends.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.checklist

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.Chat

@Suppress("FunctionName")
internal class CreateChatStart(
    private val viewModel: ChecklistDetailViewModel,
) : suspend (FlowCollector<Chat>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Chat>) {
        viewModel.showProgress()
    }
}
