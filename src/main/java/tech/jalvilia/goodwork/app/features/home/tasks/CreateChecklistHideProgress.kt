/*
 * Hides the view model's progress indicator when the creation flow completes.
 */
package tech.jalvilia.goodwork.app.features.home.tasks

import tech.jalvilia.goodwork.app.base.BaseViewModel

internal class CreateChecklistHideProgress(
    private val viewModel: BaseViewModel
) {
    operator fun invoke() = viewModel.hideProgress()
}
