/*
 * Passes any error from checklist creation to the view model's server-error handling, with a
 * context that may be null.
 */
package tech.jalvilia.goodwork.app.features.home.tasks

import android.content.Context
import tech.jalvilia.goodwork.app.base.BaseViewModel

internal class CreateChecklistCatch(
    private val viewModel: BaseViewModel,
    private val context: Context?
) {
    suspend operator fun invoke(e: Throwable) {
        viewModel.handleServerError(context, e)
    }
}
