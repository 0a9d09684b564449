/*
 * Error step for a flow of Chat: ignores the collector and sends the error with the view model's
 * context to handleServerError.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.forms

import kotlinx.coroutines.flow.FlowCollector

import tech.jalvilia.goodwork.app.data.models.Chat

internal class CreateChatErrorHandler(private val viewModel: FormDetailsViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Chat>, e: Throwable) = viewModel.handleServerError(viewModel.context, e)
}
