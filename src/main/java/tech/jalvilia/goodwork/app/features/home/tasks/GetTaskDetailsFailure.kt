package tech.jalvilia.goodwork.app.features.home.tasks

import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException
import tech.jalvilia.goodwork.app.data.models.ActionMessage

// A 404 means the task is not accessible to the current user
internal suspend fun TasksViewModel.getTaskDetailsFailure(
    collector: FlowCollector<ActionMessage>, e: Throwable
) = if (e is HttpException && e.code().equals(404)) {
    // A 404 skips handleServerError and only signals onTaskNotAllowed.
    onTaskNotAllowed.produce()
} else {
    // Other HTTP codes and non-HTTP throwables land here.
    handleServerError(context, e)
}
