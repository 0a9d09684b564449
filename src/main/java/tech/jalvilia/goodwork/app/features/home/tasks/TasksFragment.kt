/*
 * Hosts two task pages in a tabbed ViewPager: page 0 holds the user's own tasks and page 1 holds
 * other people's tasks. A floating add menu opens dialogs that create tasks or checklists or send
 * a form. Each finished creation fires onNeedUpdateMyTasks and onNeedUpdateOtherTasks on the
 * shared appSession, and onNeedUpdateTasksList clears and reloads both pages. Each page keeps its
 * own FilterTasks; the filter dialog edits the one for the visible page, then both pages reload.
 * initAdapter must run before any page accessor, because those accessors index adapter.fragments
 * at 0 and 1 and cast the result.
 */
package tech.jalvilia.goodwork.app.features.home.tasks

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import org.koin.android.viewmodel.ext.android.viewModel
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.base.BaseActivity
import tech.jalvilia.goodwork.app.base.BaseFragment
import tech.jalvilia.goodwork.app.base.dialogs.AppDialog
import tech.jalvilia.goodwork.app.data.models.ActionMessageType
import tech.jalvilia.goodwork.app.data.models.requests.CreateActionMessageRequest
import tech.jalvilia.goodwork.app.databinding.FragmentTasksBinding
import tech.jalvilia.goodwork.app.features.home.HomeActivity
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.create_checklist.CreateChecklistDialogController
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.create_task.CreateTaskDialogController
import tech.jalvilia.goodwork.app.features.home.library.LibraryViewModel
import tech.jalvilia.goodwork.app.features.home.library.add_form.parts.ReceiveFormMode
import tech.jalvilia.goodwork.app.features.home.library.parts.SendFormDialog
import tech.jalvilia.goodwork.app.features.home.library.parts.Template
import tech.jalvilia.goodwork.app.features.home.tasks.fragments.my_tasks.MyTasksFragment
import tech.jalvilia.goodwork.app.features.home.tasks.fragments.other_tasks.OthersTaskFragment
import tech.jalvilia.goodwork.app.features.home.tasks.parts.SelectFromDialog
import tech.jalvilia.goodwork.app.features.home.tasks.parts.FilterTasks
import tech.jalvilia.goodwork.app.features.home.tasks.parts.TasksFilterDialog
import tech.jalvilia.goodwork.app.features.home.tasks.parts.TasksPageAdapter
import tech.jalvilia.goodwork.app.utils.EventObserver
import tech.jalvilia.goodwork.app.utils.gone
import androidx.core.view.isVisible
import tech.jalvilia.goodwork.app.utils.setLayoutGravityFrameLayout
import tech.jalvilia.goodwork.app.utils.toPx
import tech.jalvilia.goodwork.app.utils.visible
import timber.log.Timber
import java.util.Random

/**
 * The fragment's view model is TasksViewModel; the libraryViewModel field is only used to send
 * forms.
 */
class TasksFragment : BaseFragment<TasksViewModel, FragmentTasksBinding>(TasksViewModel::class) {
    companion object {
        const val TASKS_PER_PAGE = 20

        const val ARG_IS_NEED_TO_SHOW_BACK_BUTTON = "ARG_IS_NEED_TO_SHOW_BACK_BUTTON"
        const val ARG_IS_NEED_TO_SHOW_BOTTOM_BAR = "ARG_IS_NEED_TO_SHOW_BOTTOM_BAR"
        const val ARG_ASSIGNEE = "ARG_ASSIGNEE"
        /**
         * Null Booleans are stored as false through the `== true` check. A fragment built with
         * newInstance() and no arguments therefore hides both the back button and the bottom bar.
         * Only a fragment created without any arguments Bundle keeps both visible.
         */
        fun newInstance(
            isNeedToShowBackButton: Boolean? = null,
            isNeedToShowBottomBar: Boolean? = null,
            participantProfile: String? = null
        ): Fragment {
            val tasksFragment = TasksFragment()
            val args = Bundle()
            args.putBoolean(ARG_IS_NEED_TO_SHOW_BACK_BUTTON, isNeedToShowBackButton == true)
            args.putBoolean(ARG_IS_NEED_TO_SHOW_BOTTOM_BAR, isNeedToShowBottomBar == true)
            args.putString(ARG_ASSIGNEE, participantProfile)
            tasksFragment.arguments = args
            return tasksFragment
        }
    }

    /**
     * Set once by initAdapter; getMyTaskFragment, getOtherTaskFragment, clearList and getLists all
     * cast its entries, so they throw if it is still null.
     */
    var adapter: TasksPageAdapter? = null
    var createTaskDialogController: CreateTaskDialogController? = null
    var createChecklistDialogController: CreateChecklistDialogController? = null
    var sendFormDialog: SendFormDialog? = null
    private val libraryViewModel: LibraryViewModel by viewModel()

    /**
     * One filter per page; the filter dialog callback replaces whichever one matches the page
     * shown at that moment.
     */
    var myTasksFilter = FilterTasks()
    var otherTasksFilter = FilterTasks()

    override fun getLayoutId(): Int = R.layout.fragment_tasks

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without arguments the back button is shown
        if (arguments?.getBoolean(ARG_IS_NEED_TO_SHOW_BACK_BUTTON, false) == false) {
            binding.ivBack.gone()
        } else {
            binding.ivBack.visible()
            binding.ivBack.setOnClickListener {
                activity?.onBackPressed()
            }
        }

        // With a null outline provider the app bar casts no elevation shadow.
        binding.appBar.outlineProvider = null
        binding.ivBack.setImageDrawable(context?.getDrawable(R.drawable.abc_ic_ab_back_material))

        initAdapter()

        sendFormDialog = SendFormDialog(activity, this, viewModel.appSession)

        // A missing Bundle and a true flag both show the bottom bar; either path casts the host to
        // HomeActivity, so the host must be one.
        arguments?.run {
            if (getBoolean(ARG_IS_NEED_TO_SHOW_BOTTOM_BAR, true)) {
                (activity as HomeActivity).showBottomBar()
            }
        } ?: (activity as HomeActivity).showBottomBar()

        // The controllers are built only once per fragment instance, so a recreated view reuses
        // the existing dialogs and their state.
        if (createTaskDialogController == null) {
            createTaskDialogController = CreateTaskDialogController(
                activity,
                this,
                viewModel.appSession
            )
            createChecklistDialogController = CreateChecklistDialogController(
                activity,
                this,
                viewModel.appSession,
                1
            )
        }

        // Camera captures arrive as File events; null payloads are ignored, otherwise the file
        // becomes a Uri and goes to the matching open dialog.
        viewModel.appSession.onSendCameraImageForCreateChecklistTasksList.observe(
            viewLifecycleOwner,
            EventObserver {
                it?.run {
                    createChecklistDialogController?.handleFile(DocumentFile.fromFile(it).uri)
                }
            })

        viewModel.appSession.onSendCameraImageForCreateTaskTasksList.observe(
            viewLifecycleOwner,
            EventObserver {
                it?.run {
                    createTaskDialogController?.handleFile(DocumentFile.fromFile(it).uri)
                }
            })

        // Reshows the existing checklist dialog instead of building a new one.
        viewModel.appSession.onNeedOpenAgainCreateChecklistDialog.observe(
            viewLifecycleOwner,
            EventObserver {
                createChecklistDialogController?.dialog?.show()
            })

        // The add button toggles the attach-actions overlay between visible and gone.
        binding.ivAdd.setOnClickListener {
            with(binding.llAttachActions.root) {
                if (this.isVisible) gone() else visible()
            }
        }

        binding.llAttachActions.root.setPadding(0, 0, 0, 80.toPx)

        with(binding.llAttachActions.llMain) { setLayoutGravityFrameLayout(Gravity.BOTTOM or Gravity.END) }

        // A tap on the overlay outside its cards dismisses it.
        binding.llAttachActions.root.setOnClickListener {
            binding.llAttachActions.root.gone()
        }

        // On this screen the attach menu offers tasks, checklists and forms, but not files.
        with(binding.llAttachActions.cvFile) { gone() }
        with(binding.llAttachActions.cvForm) { visible() }
        // Returning false leaves the long press unconsumed, so releasing the finger can also run
        // the click listener and open the create-task dialog.
        binding.llAttachActions.cvTask.setOnLongClickListener {
            generateRandomTasks()
            false
        }
        binding.llAttachActions.cvTask.setOnClickListener {
            binding.llAttachActions.root.gone()
            onClickCreateTask()
        }
        binding.llAttachActions.cvChecklist.setOnClickListener {
            binding.llAttachActions.root.gone()
            onClickCreateChecklist()
        }
        binding.llAttachActions.cvForm.setOnClickListener {
            binding.llAttachActions.root.gone()
            onClickAddForm()
        }

        // The page index is read here to pick the filter, and read again inside the callback to
        // choose which field receives the edited filter.
        binding.flFilter.setOnClickListener {
            val filters =
                if (binding.vpData.currentItem == 0) myTasksFilter else otherTasksFilter
            Timber.d("myTasksFilter ${myTasksFilter.hashCode()}")
            Timber.d("otherTasksFilter ${otherTasksFilter.hashCode()}")
            activity?.run {
                TasksFilterDialog.build(
                    this,
                    viewModel.appSession,
                    filters,
                    binding.vpData.currentItem == 0
                ) { filter ->
                    if (binding.vpData.currentItem == 0) myTasksFilter = filter else otherTasksFilter = filter
                    // Both pages are reloaded and then both get their current filter, even though
                    // only one filter changed.
                    getLists()
                    getMyTaskFragment().updateLists(myTasksFilter)
                    getOtherTaskFragment().updateLists(otherTasksFilter)
                }
            }
        }

        // Clearing before reloading keeps old rows from mixing with the fresh result.
        viewModel.appSession.onNeedUpdateTasksList.observe(viewLifecycleOwner, EventObserver {
            clearList()
            getLists()
        })
    }

    /**
     * The template callback may not run on the main thread, so the dialog is posted with
     * runOnUiThread. The chosen template then goes to onClickSendForm.
     */
    private fun onClickAddForm() {
        activity?.run {
            viewModel.getTemplates { template ->
                runOnUiThread { SelectFromDialog(this, this@TasksFragment, viewModel.appSession, template, ::onClickSendForm).showDialog(this) }
            }
        }
    }

    /**
     * Refreshes the current organization first, then opens the send dialog for the chosen
     * template. The resulting request is typed as FORM and uses the template name as its summary.
     */
    fun onClickSendForm(item: Template) {
        viewModel.updateCurrentOrganization {
            activity?.run {
                sendFormDialog?.showDialog(
                    this,
                    item
                ) { data ->
                    data.type = ActionMessageType.FORM.toString()
                    data.summary = item.name
                    // Explicit assignees are kept only when the template's recipients mode is
                    // SENDERS; every other mode sends the form with assignees set to null.
                    if (item.scheme.settings.recipients.mode != ReceiveFormMode.SENDERS.toString()) data.assignees = null
                    libraryViewModel.createForm(data) {
                        viewModel.showSuccessToast(getString(R.string.form_was_sent))
                        viewModel.appSession.onNeedUpdateMyTasks.produce()
                        viewModel.appSession.onNeedUpdateOtherTasks.produce()
                    }
                }
            }
        }
    }

    /**
     * The host activity is cast to BaseActivity. The default assignee comes from the visible page,
     * so a checklist started on page 0 is preset to the current account.
     */
    private fun onClickCreateChecklist() {
        activity?.run {
            createChecklistDialogController?.showDialog(
                (this as BaseActivity),
                null,
                getDefaultAssignee()
            ) { request ->
                TasksViewModel.createChecklist(
                    context,
                    viewModel,
                    viewModel.actionMessageRepo,
                    request
                ) {
                    viewModel.appSession.onNeedUpdateMyTasks.produce()
                    viewModel.appSession.onNeedUpdateOtherTasks.produce()
                }
            }
        }
    }

    // Creates 51 sample tasks, each assigned to one of the first two joined employees
    fun generateRandomTasks() {
        for (i in 0..50) {
            val joined = viewModel.appSession.currentOrganization?.employees?.joined
            val user =
                if (joined.isNullOrEmpty()) null else joined[Random().nextInt(minOf(2, joined.size))]
            val request = CreateActionMessageRequest()
            request.type = ActionMessageType.TASK.toString()
            request.summary = "Task $i"
            request.description = "Task description $i"
            // If the fresh request has no assignees object or employee list, the safe calls skip
            // the add and the task is created without an assignee.
            request.assignees?.employees?.add(user?.id)
            // Every one of the loop's requests fires both update events on completion, so the
            // lists are refreshed once per created task.
            viewModel.createTask(request, mutableListOf()) {
                viewModel.appSession.onNeedUpdateMyTasks.produce()
                viewModel.appSession.onNeedUpdateOtherTasks.produce()
            }
        }
    }

    /**
     * Creating a task reloads both pages through the appSession events. Cancelling while files are
     * still uploading asks for confirmation, and the left button clears filesIsUploading.
     */
    private fun onClickCreateTask() {
        activity?.run {
            val assigneeId = getDefaultAssignee()

            createTaskDialogController?.showDialog(this, null, assigneeId, onCreateTask = { request, attachments ->
                viewModel.createTask(request, attachments) {
                    viewModel.appSession.onNeedUpdateMyTasks.produce()
                    viewModel.appSession.onNeedUpdateOtherTasks.produce()
                }
            }, onCancelListener = {
                if (viewModel.filesIsUploading == true) AppDialog().title(
                    getString(R.string.cancal_file_attachmet)
                ).leftButtonCallback { viewModel.filesIsUploading = false }
                    .leftButtonText(getString(R.string.cancel_upload))
                    .rightButtonText(getString(R.string.wait)).build(this).show()
            }, 1)
        }
    }


    /**
     * Only the "my tasks" page (index 0) preselects the current organization account; on the other
     * page the dialogs start with no assignee.
     */
    fun getDefaultAssignee(): Int? =
        if (binding.vpData.currentItem == 0) viewModel.appSession.currentOrganizationAccount?.id else null

    /**
     * The insertion order fixes the page indices: MyTasksFragment at 0 and OthersTaskFragment at
     * 1. Every accessor below relies on this order. The page-change listener reacts to nothing.
     */
    private fun initAdapter() {
        val fragments = mutableListOf<Fragment>()
        val myTaskFragment = MyTasksFragment.newInstance()
        val otherTaskFragment = OthersTaskFragment.newInstance()
        fragments.add(myTaskFragment)
        fragments.add(otherTaskFragment)
        adapter = TasksPageAdapter(context, fragments, childFragmentManager)
        binding.vpData.adapter = adapter
        binding.tabLayout.setupWithViewPager(binding.vpData)
        binding.vpData.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {}

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     * Casts entry 0, so it throws if the adapter is null or the order in initAdapter changes.
     */
    fun getMyTaskFragment(): MyTasksFragment {
        return adapter?.fragments?.get(0) as MyTasksFragment
    }

    /**
     * Casts entry 1 under the same conditions as getMyTaskFragment.
     */
    fun getOtherTaskFragment(): OthersTaskFragment {
        return adapter?.fragments?.get(1) as OthersTaskFragment
    }

    /**
     * Empties both pages before a full reload; it is called by the onNeedUpdateTasksList observer.
     */
    fun clearList() {
        (adapter?.fragments?.get(0) as MyTasksFragment).clearList()
        (adapter?.fragments?.get(1) as OthersTaskFragment).clearList()
    }

    /**
     * Asks both pages to fetch their lists again, each with its own current filter state.
     */
    fun getLists() {
        (adapter?.fragments?.get(0) as MyTasksFragment).getList()
        (adapter?.fragments?.get(1) as OthersTaskFragment).getList()
    }

    /**
     * Activity results are forwarded to the send-form dialog, which handles results started from
     * its own flow.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.d("onActivityResult $requestCode")
        sendFormDialog?.onActivityResult(requestCode, resultCode, data)
    }
}
