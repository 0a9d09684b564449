/*
 * Completion step for a flow of Int; hides progress, ignoring the collector and any error.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.forms

import kotlinx.coroutines.flow.FlowCollector

internal class DeleteOnCompletion(private val viewModel: FormDetailsViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Int>, e: Throwable?) = viewModel.hideProgress()
}
