/*
 * Shows the user's own action messages as a paged list inside a scroll view, with pull-to-refresh,
 * an optional filter, an empty state and read tracking. A reload starts in updateLists, which
 * resets the pager, clears the adapter and asks the view model for a page. Pages come back through
 * the session's myTasksResponse event and are appended to the adapter. Reaching the end of the
 * scroll asks for the next page. Rows that are fully on screen and unread are grouped by type and
 * reported as read. Tapping a row opens the matching details screen or the send-form flow.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.my_tasks

import android.app.Activity
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import org.koin.android.viewmodel.ext.android.viewModel
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.base.BaseFragment
import tech.jalvilia.goodwork.app.base.BaseViewModel
import tech.jalvilia.goodwork.app.base.dialogs.AppDialog
import tech.jalvilia.goodwork.app.data.models.ActionMessage
import tech.jalvilia.goodwork.app.data.models.ActionMessageType
import tech.jalvilia.goodwork.app.databinding.FragmentTasksListBinding
import tech.jalvilia.goodwork.app.features.home.HomeActivity
import tech.jalvilia.goodwork.app.features.home.library.LibraryViewModel
import tech.jalvilia.goodwork.app.features.home.library.add_form.parts.ReceiveFormMode
import tech.jalvilia.goodwork.app.features.home.library.parts.SendFormDialog
import tech.jalvilia.goodwork.app.features.home.tasks.fragments.checklist.ChecklistDetailsFragment
import tech.jalvilia.goodwork.app.features.home.tasks.fragments.forms.FormDetailsFragment
import tech.jalvilia.goodwork.app.features.home.tasks.fragments.tasks_details.TaskDetailsFragment
import tech.jalvilia.goodwork.app.features.home.tasks.parts.FilterTasks
import tech.jalvilia.goodwork.app.features.home.tasks.parts.TaskListAdapter
import tech.jalvilia.goodwork.app.utils.EventObserver
import tech.jalvilia.goodwork.app.utils.gone
import tech.jalvilia.goodwork.app.utils.onMyTasksScroll
import tech.jalvilia.goodwork.app.utils.scrolls.PaginationController
import tech.jalvilia.goodwork.app.utils.visible
import timber.log.Timber

class MyTasksFragment : BaseFragment<MyTasksViewModel, FragmentTasksListBinding>(MyTasksViewModel::class) {


    var adapterMyTasks: TaskListAdapter? = null
    /**
     * Null means no filter. checkVisibilityEmpty uses this to pick which empty view to show.
     */
    var myTasksFilter: FilterTasks? = null
    var page = 1
    private var paginationController: PaginationController? = null
    val libraryViewModel: LibraryViewModel by viewModel()


    companion object {
        fun newInstance(): MyTasksFragment {
            return MyTasksFragment()
        }

        // Checks whether the tapped template may be sent, then either opens the send dialog or
        // shows an error dialog.
        fun openClickSendAForm(
            activity: Activity?,
            fragment: Fragment,
            viewModel: BaseViewModel,
            libraryViewModel: LibraryViewModel,
            templateId: Int?
        ) {
            // The progress shown here is hidden in the getTemplates callback, so it stays up until
            // the templates arrive.
            viewModel.showProgress()
            libraryViewModel.getTemplates {
                viewModel.hideProgress()
                // Looks the template up in the session's cached templates, which getTemplates has
                // just refreshed.
                val template = libraryViewModel.appSession.formsController.templates.value?.firstOrNull {
                    it.id == templateId
                }
                // A null template or a canSend that is false or null both lead to the error dialog
                // in the else branch.
                if (template != null && template.canSend == true) {
                    activity?.let {
                        SendFormDialog(activity, fragment, libraryViewModel.appSession).showDialog(
                            activity,
                            template
                        ) { data ->
                            data?.type = ActionMessageType.FORM.toString()
                            data?.summary = template.name
                            data?.template?.templateId = template.id
                            // Assignees are kept only when the template's recipients mode is
                            // SENDERS. Any other mode, or a missing scheme, sends null.
                            if (template.scheme?.settings?.recipients?.mode != ReceiveFormMode.SENDERS.toString()) {
                                data?.assignees = null
                            }
                            viewModel.showProgress()
                            libraryViewModel.createForm(data) {
                                viewModel.showSuccessToast(activity.getString(R.string.form_was_sent))
                                viewModel.hideProgress()
                            }
                        }
                    }
                } else {
                    activity?.let {
                        AppDialog()
                            .title(activity.getString(R.string.error))
                            .body(activity.getString(R.string.you_can_t_send_this_form_now_because_you_are_not_among_the_permitted_senders_to_be_added_to_the_list_of_permitted_senders_please_contact_company_owner).replace(",","."))
                            .leftButtonCallback {}
                            .rightButtonText(activity.getString(R.string.ok))
                            .build(activity)
                            .show()
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs first because the observers registered below call into adapterMyTasks.
        initAdapter()

        // Empties the adapter but leaves the pager and filter as they are.
        viewModel.appSession.onNeedClearMyTasks.observe(
            viewLifecycleOwner,
            EventObserver {
                clearLists()
            }
        )
        viewModel.appSession.myTasksResponse.observe(
            viewLifecycleOwner,
            EventObserver { response ->
                binding.progressBarPagination.gone()
                paginationController?.isLoading = false
                val list = response.data
                // A page with fewer than 20 items ends pagination. For example, 20 items keeps
                // paging, 7 stops it, and a null list counts as 0 and stops it.
                paginationController?.isLastPage = (list?.size ?: 0) < 20
                list?.let {
                    adapterMyTasks?.addListInstances(it)
                }
                checkVisibilityEmpty()
                // Runs the read check again one second after new rows are added, so rows that are
                // now on screen can be marked even without a scroll.
                lifecycleScope.launch {
                    delay(1000)
                    onMyTasksScroll()
                }
                binding.swipeRefresh.isRefreshing = false
                (activity as HomeActivity).checkUnreadTasks()
            }
        )
        // A failed page gets no response, but handleServerError hides progress: the load ends and
        // the page is asked again on the next scroll to the end.
        viewModel.progress.observe(viewLifecycleOwner) { shown ->
            if (!shown && paginationController?.isLoading == true) {
                // Inside run, page is the controller's page. Stepping it back makes the next
                // onEndList ask for the same page again.
                paginationController?.run { page--; isLoading = false }
                binding.progressBarPagination.gone()
                binding.swipeRefresh.isRefreshing = false
            }
        }
        viewModel.appSession.onMyTaskUpdated.observe(
            viewLifecycleOwner,
            EventObserver {
                adapterMyTasks?.updateItem(it)
            }
        )
        viewModel.appSession.onMyTaskDeleted.observe(
            viewLifecycleOwner,
            EventObserver {
                adapterMyTasks?.removeItem(it)
                // A deletion can leave the list empty, so the empty views are re-checked.
                checkVisibilityEmpty()
            }
        )
        context?.let {
            val color = ContextCompat.getColor(it, R.color.colorAccent)
            binding.swipeRefresh.setColorSchemeColors(color)
        }
        binding.swipeRefresh.setOnRefreshListener {
            // Reloads from the first page and keeps the current filter.
            updateLists(myTasksFilter)
        }
        viewModel.appSession.onNeedUpdateMyTasks.observe(
            viewLifecycleOwner,
            EventObserver {
                // Called with no argument, so this reload also sets the filter back to null.
                updateLists()
            }
        )
    }

    /**
     * Unlike clearLists, this also resets the shared response value, and it does not touch page.
     */
    fun clearList() {
        viewModel.appSession.myTasksResponse.value = null
        adapterMyTasks?.clear()
    }

    /**
     * Only makes sure the pager exists. Loading starts from scrolling or from updateLists.
     */
    fun getList() {
        initPagination()
    }

    /**
     * Creates the controller once. Later calls keep the same controller and callback.
     */
    private fun initPagination() {
        if (paginationController == null) {
            Timber.d("initPagination`")
            paginationController = PaginationController().apply {
                init(
                    binding.scrollView,
                    onEndList = {
                        Timber.d("onEndList`")
                        Timber.d("paginationController?.page ${paginationController?.page}")
                        if ((paginationController?.page ?: 0) > 0) {
                            binding.progressBarPagination.visible()
                            paginationController?.isLoading = true
                            // Posting waits until the spinner has been laid out, so fullScroll
                            // reaches the new bottom and the spinner is visible.
                            binding.scrollView.post {
                                binding.scrollView.fullScroll(View.FOCUS_DOWN)
                            }
                            viewModel.getList(
                                page = paginationController?.page,
                                filter = myTasksFilter
                            )
                        }
                    }
                )
            }
        }
    }

    /**
     * Hides both empty views first, then shows at most one, and only when the adapter list is
     * empty or null. A filter shows the no-results view; no filter shows the general empty view.
     */
    private fun checkVisibilityEmpty() {
        binding.apply {
            llMyTasksEmpty.gone()
            tvNoResults.gone()
            if (adapterMyTasks?.list?.isNotEmpty() == true) {
                llMyTasksEmpty.gone()
                tvNoResults.gone()
            } else {
                if (myTasksFilter != null) {
                    tvNoResults.visible()
                } else {
                    llMyTasksEmpty.visible()
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_tasks_list

    /**
     * Order matters here. The controller must exist before clearPage, and the filter must be
     * stored before the request so that later onEndList calls use it. isLoading is set to true so
     * the progress observer can roll the page back if the request fails.
     */
    fun updateLists(myTasksFilter: FilterTasks? = null) {
        Timber.d("updateLists?.page ")
        initPagination()
        paginationController?.clearPage()
        this.myTasksFilter = myTasksFilter
        binding.swipeRefresh.isRefreshing = true
        viewModel.appSession.myTasksResponse.value = null
        clearLists()
        paginationController?.isLoading = true
        viewModel.getList(
            page = paginationController?.page,
            filter = myTasksFilter
        )
    }

    /**
     * The page field reset here is separate from the controller's page.
     */
    private fun clearLists() {
        adapterMyTasks?.clear()
        page = 1
    }

    private fun initAdapter() {
        viewModel.appSession.onMyTaskStatusChanged.observe(
            viewLifecycleOwner,
            EventObserver {
                adapterMyTasks?.updateTaskStatus(it.first, it.second)
            }
        )

        // Both callbacks turn the row position into an item by indexing the adapter's current
        // list.
        adapterMyTasks = TaskListAdapter(
            appSession = viewModel.appSession,
            onItemClick = { position ->
                onClickDetails(adapterMyTasks?.list?.get(position))
            },
            onClickChangeStatus = { done, position ->
                val task = adapterMyTasks?.list?.get(position)
                viewModel.updateCompletedTaskStatus(done, task?.id)
            },
            isMyTasks = true
        )

        binding.rvData.apply {
            layoutManager = LinearLayoutManager(this@MyTasksFragment.context, LinearLayoutManager.VERTICAL, false)
            adapter = adapterMyTasks
            // With nested scrolling off, the outer scrollView does the scrolling. That is the view
            // the pager and the read check work with.
            isNestedScrollingEnabled = false
        }

        // Debouncing by 200 ms means the read check runs only once scrolling has paused, not on
        // every scroll event.
        viewLifecycleOwner.lifecycleScope.launch {
            binding.scrollView.onMyTasksScroll()
                .debounce(200)
                .collect {
                    onMyTasksScroll()
                }
        }

        viewModel.onTaskMarkedAsRead.observe(viewLifecycleOwner, EventObserver {
            // Each id is marked on the adapter, and the whole list is passed to checkUnreadTasks
            // once per id.
            it.forEach {itme->
                adapterMyTasks?.markItemAsRed(itme)
                (activity as HomeActivity).checkUnreadTasks(it)
            }
        })
    }

    /**
     * Child index i of rvData is treated as adapter position i. getLocalVisibleRect overwrites
     * scrollBounds with that child's visible part in its own coordinates. A row counts only if
     * some of it is visible and its full width is shown.
     */
    fun onMyTasksScroll() {
        val scrollBounds = Rect()
        binding.scrollView.getHitRect(scrollBounds)
        val indexList: ArrayList<Int> = ArrayList()
        for (i in 0 until (adapterMyTasks?.list?.size ?: 0)) {
            binding.rvData.getChildAt(i)?.let { view ->
                if (view.getLocalVisibleRect(scrollBounds)) {
                    if (view.getLocalVisibleRect(scrollBounds) &&
                        scrollBounds.width() >= view.width
                    ) {
                        indexList.add(i)
                    }
                }
            }
        }
        val taskIdsList = arrayListOf<Int?>()
        val checklistIdsList = arrayListOf<Int?>()
        val formIdsList = arrayListOf<Int?>()
        val shareIdsList = arrayListOf<Int?>()
        // Unread visible items are sorted into four id lists by type. Other types are ignored. For
        // example, visible rows 0, 1 and 2, with row 1 already read, row 0 an unread TASK with id
        // 5 and row 2 an unread FORM with id 9, give taskIds [5] and formIds [9].
        indexList.forEach {
            val item = adapterMyTasks?.list?.get(it)
            if (item?.isRead == false) {
                when (item.actionMessage?.type) {
                    ActionMessageType.TASK.toString() -> {
                        taskIdsList.add(item.id)
                    }
                    ActionMessageType.CHECKLIST.toString() -> {
                        checklistIdsList.add(item.id)
                    }
                    ActionMessageType.FORM.toString() -> {
                        formIdsList.add(item.id)
                    }
                    ActionMessageType.SHARE.toString() -> {
                        shareIdsList.add(item.id)
                    }
                }
            }
        }
        // No request is made when nothing new was seen. Null ids are dropped before the call.
        if (taskIdsList.isNotEmpty() ||
            checklistIdsList.isNotEmpty() ||
            formIdsList.isNotEmpty() ||
            shareIdsList.isNotEmpty()
        ) {
            viewModel.markActionMessagesAsRead(ArrayList(taskIdsList.filterNotNull()), ArrayList(checklistIdsList.filterNotNull()), ArrayList(formIdsList.filterNotNull()), ArrayList(shareIdsList.filterNotNull()))
        }
    }

    private fun onClickDetails(actionMessage: ActionMessage?) {
        // A null message or an unknown type does nothing. SHARE goes to the send-form flow using
        // options.templateId instead of opening a details screen.
        when (actionMessage?.actionMessage?.type) {
            ActionMessageType.TASK.toString() -> {
                openTaskDetails(actionMessage)
            }
            ActionMessageType.CHECKLIST.toString() -> {
                openChecklistDetails(actionMessage)
            }
            ActionMessageType.FORM.toString() -> {
                openFormDetails(actionMessage)
            }
            ActionMessageType.SHARE.toString() -> {
                openClickSendAForm(
                    activity,
                    this,
                    viewModel,
                    libraryViewModel,
                    actionMessage?.options?.templateId
                )
            }
        }
    }

    /**
     * Each details screen gets the action message's id, which may be null.
     */
    private fun openTaskDetails(actionMessage: ActionMessage?) {
        addFragment(TaskDetailsFragment.newInstance(actionMessage?.id))
    }

    private fun openFormDetails(actionMessage: ActionMessage?) {
        addFragment(FormDetailsFragment.newInstance(actionMessage?.id))
    }

    private fun openChecklistDetails(actionMessage: ActionMessage?) {
        addFragment(ChecklistDetailsFragment.newInstance(actionMessage?.id))
    }
}
