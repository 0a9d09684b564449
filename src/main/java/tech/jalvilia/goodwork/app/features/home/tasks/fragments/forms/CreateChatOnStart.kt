/*
 * Start step for a flow of Chat; ignores the collector and calls the view model's showProgress.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.forms

import kotlinx.coroutines.flow.FlowCollector

import tech.jalvilia.goodwork.app.data.models.Chat

internal class CreateChatOnStart(private val viewModel: FormDetailsViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Chat>) = viewModel.showProgress()
}
