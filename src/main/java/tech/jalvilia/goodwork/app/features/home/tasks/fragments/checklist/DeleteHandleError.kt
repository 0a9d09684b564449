/*
 * Turns a failed delete into feedback for the user: an HTTP 404 shows a toast from a string
 * resource, and any other error goes to the model's general server-error handling.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.checklist

import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException
import tech.jalvilia.goodwork.app.R

class DeleteHandleError(private val model: ChecklistDetailViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Int>, e: Throwable) {
        // A 404 means the checklist has already been removed
        if (e is HttpException && e.code() == 404)
            model.showFailToast(model.context, model.context.getString(R.string.quicklist_was_removed))
        else
            model.handleServerError(model.context, e)
    }
}
