/*
 * Hides the progress indicator when the create-chat flow ends, for success and failure alike,
 * because the throwable is ignored.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.checklist

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.Chat

@Suppress("FunctionName")
internal class CreateChatCompletion(
    private val viewModel: ChecklistDetailViewModel,
) : suspend (FlowCollector<Chat>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Chat>, e: Throwable?) {
        viewModel.hideProgress()
    }
}
