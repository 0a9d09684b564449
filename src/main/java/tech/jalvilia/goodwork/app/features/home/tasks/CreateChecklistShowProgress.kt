/*
 * Shows the view model's progress indicator before the creation flow starts.
 */
package tech.jalvilia.goodwork.app.features.home.tasks

import tech.jalvilia.goodwork.app.base.BaseViewModel

internal class CreateChecklistShowProgress(
    private val viewModel: BaseViewModel
) {
    operator fun invoke() = viewModel.showProgress()
}
