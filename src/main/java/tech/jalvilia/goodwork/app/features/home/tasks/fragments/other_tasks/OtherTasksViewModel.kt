/*
 * Loads outgoing tasks and updates a task's completion flag, publishing results through the shared
 * AppSession rather than returning them. getList pushes each fetched page into otherTasksResponse.
 * updateCompletedTaskStatus announces a successful change on onOtherTaskStatusChanged. Both send
 * flow errors to handleServerError.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.other_tasks

import android.content.Context

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

import tech.jalvilia.goodwork.app.base.BaseViewModel
import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.data.models.requests.UpdateActionMessageInstanceRequest
import tech.jalvilia.goodwork.app.data.repositories.ActionMessageRepo
import tech.jalvilia.goodwork.app.features.home.tasks.parts.FilterTasks
import tech.jalvilia.goodwork.app.features.home.tasks.parts.TasksDirection

class OtherTasksViewModel(
    val context: Context,
    val appSession: AppSession,
    val actionMessageRepo: ActionMessageRepo
) : BaseViewModel() {



    fun getList(page: Int?, filter: FilterTasks? = null) {

        viewModelScope.launch {
            // The OUT direction is sent in its string form, while filter and page pass through
            // unchanged, null included.
            actionMessageRepo.getActionMessages( TasksDirection.OUT.toString(), filter, page)
                    .catch { handleServerError(context, it) }
                    .collect {
                        appSession.otherTasksResponse.produce(it)
                    }

        }
    }

    fun updateCompletedTaskStatus(isCompleted: Boolean, taskId: Int?){
        // Only isCompleted is set on the request before it is sent.
        val request = UpdateActionMessageInstanceRequest()
        request.isCompleted = isCompleted
        viewModelScope.launch {
            // Progress stays visible from start until the flow ends, because onCompletion also
            // runs when the flow fails.
            actionMessageRepo.updateTask(
                    taskId,
                    request)
                    .onStart { showProgress() }
                    .onCompletion { hideProgress() }
                    .catch { handleServerError(context, it)}
                    .collect {
                        // Announces the flag that was requested, not a value read from the
                        // response.
                        appSession.onOtherTaskStatusChanged.produce(Pair(isCompleted, taskId))
                    }
        }
    }
}
