/*
 * Loads incoming action messages, marks batches of them as read, and sets a task's completed flag.
 * Each method launches a coroutine in viewModelScope, collects a repository flow and passes any
 * failure to handleServerError. Results are published through event holders: myTasksResponse and
 * onMyTaskStatusChanged on the shared AppSession, or onTaskMarkedAsRead here.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.my_tasks

import android.content.Context
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import tech.jalvilia.goodwork.app.base.BaseViewModel
import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.data.models.requests.UpdateActionMessageInstanceRequest
import tech.jalvilia.goodwork.app.data.models.requests.UpdateActionMessageInstancesRequest
import tech.jalvilia.goodwork.app.data.repositories.ActionMessageRepo
import tech.jalvilia.goodwork.app.features.home.tasks.parts.FilterTasks
import tech.jalvilia.goodwork.app.features.home.tasks.parts.TasksDirection
import tech.jalvilia.goodwork.app.utils.LiveGenericEvent

class MyTasksViewModel(
    val context: Context,
    val appSession: AppSession,
    val actionMessageRepo: ActionMessageRepo
) : BaseViewModel() {

    /**
     * Carries the instance ids the server returns after a mark-as-read call, in response order.
     */
    val onTaskMarkedAsRead = LiveGenericEvent<ArrayList<Int>>()

    fun getList(page: Int?, filter: FilterTasks? = null) {

        viewModelScope.launch {
            // The direction is always TasksDirection.IN. Each page goes to the session rather than
            // to a field here, so any observer of the session receives it.
            actionMessageRepo.getActionMessagesInstances(TasksDirection.IN.toString(), filter, page)
                .catch { handleServerError(context, it) }
                .collect {
                    appSession.myTasksResponse.produce(it)
                }
        }
    }

    fun markActionMessagesAsRead(
        idsTasks: ArrayList<Int>,
        idsChecklists: ArrayList<Int>,
        idsForms: ArrayList<Int>,
        idsShares: ArrayList<Int>
    ) {
        viewModelScope.launch {

            val updateActionMessageInstancesRequest = UpdateActionMessageInstancesRequest()
            // The four id lists select the instances, and the update sets only isRead, so one
            // request covers tasks, checklists, forms and shares together.
            updateActionMessageInstancesRequest.select.keys.apply {
                this.tasks = idsTasks
                this.checklists = idsChecklists
                this.forms = idsForms
                this.shares = idsShares
            }
            updateActionMessageInstancesRequest.update.isRead = true

            actionMessageRepo.updateActionMessagesInstances(updateActionMessageInstancesRequest)
                .catch { handleServerError(context, it) }
                .collect {
                    // An empty list is still produced when the response or its data is null.
                    val list = arrayListOf<Int>()

                    // Messages without an id are reported as -1
                    it?.data?.let {
                        it.forEach {
                            list.add(it.id ?: -1)
                        }
                    }
                    onTaskMarkedAsRead.produce(list)
                }
        }
    }

    fun updateCompletedTaskStatus(isCompleted: Boolean, taskId: Int?) {
        val request = UpdateActionMessageInstanceRequest().apply { this.isCompleted = isCompleted }

        viewModelScope.launch {
            // onCompletion sits before catch, so progress is hidden on failure as well as on
            // success. The status is published from the arguments, not from the response body.
            actionMessageRepo.updateTask(taskId, request)
                .onStart { showProgress() }
                .onCompletion { hideProgress() }
                .catch { handleServerError(context, it) }
                .collect { appSession.onMyTaskStatusChanged.produce(Pair(isCompleted, taskId)) }
        }
    }
}
