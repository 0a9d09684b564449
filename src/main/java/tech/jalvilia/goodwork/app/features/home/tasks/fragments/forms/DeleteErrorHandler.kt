/*
 * Error step for a flow of Int; passes the error and the view model's context to
 * handleServerError.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.forms

import kotlinx.coroutines.flow.FlowCollector

internal class DeleteErrorHandler(private val viewModel: FormDetailsViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Int>, e: Throwable) = viewModel.handleServerError(viewModel.context, e)
}
