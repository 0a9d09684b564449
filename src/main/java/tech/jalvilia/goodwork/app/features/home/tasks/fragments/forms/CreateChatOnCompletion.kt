/*
 * Completion step for a flow of Chat; hides the view model's progress, ignoring the collector and
 * any error.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.forms

import kotlinx.coroutines.flow.FlowCollector

import tech.jalvilia.goodwork.app.data.models.Chat

internal class CreateChatOnCompletion(private val viewModel: FormDetailsViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Chat>, e: Throwable?) = viewModel.hideProgress()
}
