/*
 * Shows a paged list of action messages (tasks, checklists and forms) loaded through
 * OtherTasksViewModel, and opens a details screen for the tapped item. Pages and change events
 * arrive as LiveData events on viewModel.appSession. The fragment appends each page to
 * TaskListAdapter and patches single items on update, delete and status events. A
 * PaginationController attached to the scroll view holds the page number and the loading and
 * last-page flags. updateLists resets the controller and asks for the first page, and the
 * controller's callback asks for later ones.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.other_tasks

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.base.BaseFragment
import tech.jalvilia.goodwork.app.data.models.ActionMessage
import tech.jalvilia.goodwork.app.data.models.ActionMessageType
import tech.jalvilia.goodwork.app.databinding.FragmentTasksListBinding
import tech.jalvilia.goodwork.app.features.home.HomeActivity
import tech.jalvilia.goodwork.app.features.home.tasks.fragments.checklist.ChecklistDetailsFragment
import tech.jalvilia.goodwork.app.features.home.tasks.fragments.forms.FormDetailsFragment
import tech.jalvilia.goodwork.app.features.home.tasks.fragments.tasks_details.BaseTaskDetailsFragment
import tech.jalvilia.goodwork.app.features.home.tasks.fragments.tasks_details.TaskDetailsFragment
import tech.jalvilia.goodwork.app.features.home.tasks.parts.FilterTasks
import tech.jalvilia.goodwork.app.features.home.tasks.parts.TaskListAdapter
import tech.jalvilia.goodwork.app.utils.EventObserver
import tech.jalvilia.goodwork.app.utils.gone
import tech.jalvilia.goodwork.app.utils.toJson
import tech.jalvilia.goodwork.app.utils.visibilityDependsFlag
import tech.jalvilia.goodwork.app.utils.visible
import tech.jalvilia.goodwork.app.utils.scrolls.PaginationController
import timber.log.Timber

/**
 * The screen binds to FragmentTasksListBinding, and BaseFragment supplies viewModel, binding and
 * addFragment.
 */
class OthersTaskFragment: BaseFragment<OtherTasksViewModel, FragmentTasksListBinding>(OtherTasksViewModel::class) {

    companion object {
        const val ARG_ITEM_ID = "ARG_ITEM_ID"

        fun newInstance(): OthersTaskFragment {
            return OthersTaskFragment()
        }
    }

    var adapter: TaskListAdapter?= null
    /**
     * Only resetFilter writes this; it sets it back to null on every updateLists.
     */
    var filteredAssigneeId: Int? = null
    /**
     * Filter sent by the pagination callback and by pull-to-refresh; nothing shown here assigns
     * it, so it stays null unless set from outside.
     */
    var otherTasksFilter: FilterTasks? = null
    private var paginationController: PaginationController?=null
    /**
     * Separate from the controller's page; clearLists resets it to 1.
     */
    var page: Int = 1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is built before the observers below, so that every event they handle finds a
        // live adapter.
        initAdapter()

        viewModel.appSession.apply {

            onNeedClearOtherTask.observe(viewLifecycleOwner, EventObserver {
                clearLists()
            })


            otherTasksResponse.observe(viewLifecycleOwner, EventObserver {
                binding.progressBarPagination.gone()

                paginationController?.isLoading = false
                // a page with fewer than 20 items means there is nothing more to load
                paginationController?.isLastPage = it.data.isNullOrEmpty() || (it.data?.size ?: 0) < 20
                // A page of 20 items keeps paging open; a page of 7, an empty page or a null list
                // closes it. A null list still refreshes the empty label.
                it.data?.let { list ->
                    adapter?.addList(list)
                }
                checkVisibilityEmpty()
                binding.swipeRefresh.isRefreshing = false
            })
            // A failed page gets no response, but handleServerError hides progress: the load ends
            // and the page is asked again on the next scroll to the end.
            viewModel.progress.observe(viewLifecycleOwner) { shown ->
                if (!shown && paginationController?.isLoading == true) {
                    paginationController?.run { page--; isLoading = false }
                    binding.progressBarPagination.gone()
                    binding.swipeRefresh.isRefreshing = false
                }
            }


            onOtherTaskUpdated.observe(viewLifecycleOwner, EventObserver { task ->
                adapter?.updateItem(task)
            })

            onOtherTaskDeleted.observe(viewLifecycleOwner, EventObserver { taskId ->
                adapter?.removeItem(taskId)
            })
        }


        // The colour is set only while a context exists; otherwise the spinner keeps its default
        // colours.
        context?.let {
            val color = ContextCompat.getColor(it, R.color.colorAccent)
            binding.swipeRefresh.setColorSchemeColors(color)
        }

        binding.swipeRefresh.setOnRefreshListener {
            // Pull-to-refresh sends otherTasksFilter, while the onNeedUpdateOtherTasks event below
            // reloads with no filter.
            updateLists(otherTasksFilter)
        }

        viewModel.appSession.onNeedUpdateOtherTasks.observe(viewLifecycleOwner, EventObserver {
            updateLists()
        })
    }

    private fun checkVisibilityEmpty() {
        // Shows the "no results" view only when an adapter exists and its list is empty; with a
        // null adapter the flag is false.
        binding.tvNoResults.visibilityDependsFlag(adapter?.list?.isEmpty() == true)
    }

    /**
     * Public clearing: drops the stored response and empties the adapter, but leaves the page
     * counters alone.
     */
    fun clearList(){
        viewModel.appSession.otherTasksResponse.value = null
        adapter?.clear()
    }

    /**
     * Only attaches pagination; no request is made until the controller's callback fires or
     * updateLists runs.
     */
    fun getList(){
        initPagination()
    }

    fun resetFilter(){
        filteredAssigneeId = null
    }

    private fun initPagination(){
        // Builds the controller only once, so repeated calls from getList and updateLists never
        // attach a second scroll listener.
        if(paginationController == null){
            Timber.d("initPagination`")
            paginationController = PaginationController()
            paginationController?.init(binding.scrollView){
                Timber.d("init`")
                // Requests are made only for a page number above 0; the first page is left to
                // updateLists.
                if((paginationController?.page ?: 0) > 0){
                    Timber.d("binding.progressBarPagination.visible() ")
                    binding.progressBarPagination.visible()
                    // Scrolling is posted so that it runs after the progress bar's layout pass,
                    // which brings the bar below the list into view.
                    binding.scrollView.post {
                        binding.scrollView.fullScroll(View.FOCUS_DOWN)
                    }

                    paginationController?.isLoading = true
                    viewModel.getList(paginationController?.page, otherTasksFilter)
                }
            }
        }
    }

    fun updateLists(filter:FilterTasks?=null) {
        initPagination()
        // The controller's page counter is reset before the request, so the call below asks for
        // the first page, not the next one.
        paginationController?.clearPage()
        binding.swipeRefresh.isRefreshing = true
        // The last stored response is dropped and the list emptied before the new request, so the
        // first page is not appended to old rows.
        viewModel.appSession.otherTasksResponse.value = null
        resetFilter()
        clearLists()

        // Marks a load as running. The otherTasksResponse observer sets it back to false when a
        // page arrives, the progress observer when it fails.
        paginationController?.isLoading = true
        viewModel.getList(paginationController?.page, filter)

    }

    private fun clearLists(){

        // Only the adapter and this fragment's page field are reset; the stored response and the
        // controller are untouched.
        adapter?.clear()
        page = 1
    }

    private fun initAdapter() {
        // Status changes are applied to the row with a Pair of the task and its new status.
        viewModel.appSession.onOtherTaskStatusChanged.observe(viewLifecycleOwner,
            EventObserver {
                adapter?.updateTaskStatus(it.first, it.second)
            })


        adapter = TaskListAdapter(viewModel.appSession,
            onItemClick = {
                val data = adapter?.list?.get(it)
                onClickDetails(data)
            },
            onClickChangeStatus = {isChecked, position ->
                val data = adapter?.list?.get(position)
                viewModel.updateCompletedTaskStatus(isChecked, data?.id)
            },
            false)

        binding.rvData.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvData.adapter = adapter
        // The list sits inside binding.scrollView, which is what PaginationController watches for
        // scrolling.
        binding.rvData.isNestedScrollingEnabled = false
    }


    private fun onClickDetails(actionMessage: ActionMessage?) {

        // The type string is compared with the enum names; a null message or any other type does
        // nothing.
        when (actionMessage?.type) {
            ActionMessageType.TASK.toString() -> {openTaskDetails(actionMessage)}
            ActionMessageType.CHECKLIST.toString() -> {openChecklistDetails(actionMessage)}
            ActionMessageType.FORM.toString() -> {openFormDetails(actionMessage)}
        }
    }

    private fun openFormDetails(actionMessage: ActionMessage?) {
        try {
            // More than one instance opens BaseTaskDetailsFragment with the message as JSON; zero
            // or one, including null instances, opens FormDetailsFragment by id.
            if ((actionMessage?.instances?.size ?: 0) > 1) {
                addFragment(
                    BaseTaskDetailsFragment.newInstance(
                        ActionMessageType.FORM.toString(),
                        actionMessage?.toJson()
                    )
                )
            } else {
                addFragment(FormDetailsFragment.newInstance(actionMessage?.id))
            }
        } catch (e: Exception) {
        }
    }

    private fun openTaskDetails(actionMessage: ActionMessage?) {
        Timber.d("openTaskDetails ${actionMessage.toJson()}")
        try {
            if ((actionMessage?.instances?.size ?: 0) > 1) {
                addFragment(
                    BaseTaskDetailsFragment.newInstance(
                        ActionMessageType.TASK.toString(),
                        actionMessage?.toJson()
                    )
                )
            } else {
                addFragment(TaskDetailsFragment.newInstance(actionMessage?.id))
            }
            (activity as HomeActivity).hideBottomBar()
        } catch (e: Exception) {
        }
    }

    private fun openChecklistDetails(actionMessage: ActionMessage?) {
        try {
            // Same split as forms, with the same cut-off: two or more instances go to the shared
            // details screen, and otherwise ChecklistDetailsFragment opens by id.
            if ((actionMessage?.instances?.size ?: 0) > 1) {
                addFragment(
                    BaseTaskDetailsFragment.newInstance(
                        ActionMessageType.CHECKLIST.toString(),
                        actionMessage?.toJson()
                    )
                )
            } else {
                addFragment(ChecklistDetailsFragment.newInstance(actionMessage?.id))
            }
            (activity as HomeActivity).hideBottomBar()
        } catch (e: Exception) {
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_tasks_list

}
