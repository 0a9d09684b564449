/*
 * Start step for a flow of Int; ignores the collector and calls showProgress.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.forms

import kotlinx.coroutines.flow.FlowCollector

internal class DeleteOnStart(private val viewModel: FormDetailsViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Int>) = viewModel.showProgress()
}
