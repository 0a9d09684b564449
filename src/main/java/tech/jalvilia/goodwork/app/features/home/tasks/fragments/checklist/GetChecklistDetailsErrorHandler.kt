/*
 * Error step for the checklist-details flow: a 404 HTTP error shows a toast saying the quick list
 * was removed and then signals onQuickListRemoved, while every other error goes to the view
 * model's general server-error handling.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.checklist

import java.net.HttpURLConnection
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.data.models.ActionMessage

class GetChecklistDetailsErrorHandler(
    private val viewModel: ChecklistDetailViewModel
) : suspend (FlowCollector<ActionMessage>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ActionMessage>, e: Throwable) {
        // A 404 means the quick list no longer exists on the server
        if (e is HttpException && e.code() == HttpURLConnection.HTTP_NOT_FOUND) {
            viewModel.showFailToast(viewModel.context,
                    viewModel.context.getString(R.string.quicklist_was_removed))
            viewModel.onQuickListRemoved.produce()
        } else {
            // Any non-HTTP failure, or an HttpException with another code such as 500, lands here.
            viewModel.handleServerError(viewModel.context, e)
        }
    }
}
