/*
 * Handles a failure while adding an item to a checklist by either reporting the quicklist as
 * removed or passing the error to the view model's general server-error handler.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.checklist

import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.data.models.ActionMessage

@Suppress("FunctionName")
internal class AddItemToChecklistCatch(
    private val viewModel: ChecklistDetailViewModel,
) : suspend (FlowCollector<ActionMessage>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ActionMessage>, e: Throwable) {
        // Only an HTTP 404 counts as removal; a 500, or any non-HTTP exception, takes the else
        // branch instead.
        if (e is HttpException && e.code() == 404) {
            viewModel.showFailToast(
                viewModel.context,
                viewModel.context.getString(R.string.quicklist_was_removed),
            )
            viewModel.onQuickListRemoved.produce()
        } else viewModel.handleServerError(viewModel.context, e)
    }
}
