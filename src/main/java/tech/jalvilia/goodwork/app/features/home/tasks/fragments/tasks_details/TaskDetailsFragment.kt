/*
 * Shows one task and lets the user edit it: the fragment takes a `task` already set on it, or
 * loads one by the id in its arguments, then builds the assignee, description, attachment and
 * due-date sections through controllers. Each edit goes through the view model as a partial
 * `UpdateActionMessageInstanceRequest`, and the callback swaps `task` for the returned object
 * before refreshing the views, sometimes by rerunning `initView`. `dir` is derived in
 * `setAssigneeTexts` and is sent with completion toggles, so it must be set before those buttons
 * are used. The companion helpers pick the chat to open for the assignee and build the direction
 * label from the session's users.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.tasks_details

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import java.util.Calendar
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.base.BaseActivity
import tech.jalvilia.goodwork.app.base.BaseFragment
import tech.jalvilia.goodwork.app.base.dialogs.AppDialog
import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.data.models.ActionMessage
import tech.jalvilia.goodwork.app.data.models.ChatType
import tech.jalvilia.goodwork.app.data.models.requests.UpdateActionMessageInstanceRequest
import tech.jalvilia.goodwork.app.databinding.FragmentTasksDetailsBinding
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.ChatDetailsFragment
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.AttachFileDialog
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.AttachmentItem
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.create_task.AssignController
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.create_task.AttachmentController
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.create_task.DescriptionController
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.create_task.DueTimeController
import tech.jalvilia.goodwork.app.features.home.tasks.TasksViewModel
import tech.jalvilia.goodwork.app.features.home.tasks.parts.TaskListAdapter
import tech.jalvilia.goodwork.app.features.home.tasks.parts.TaskStatus
import tech.jalvilia.goodwork.app.features.home.tasks.parts.TasksDirection
import tech.jalvilia.goodwork.app.utils.EventObserver
import tech.jalvilia.goodwork.app.utils.FileTypes
import tech.jalvilia.goodwork.app.utils.checkFileSize
import tech.jalvilia.goodwork.app.utils.getCompatDrawable
import tech.jalvilia.goodwork.app.utils.getFileFromContentUri
import tech.jalvilia.goodwork.app.utils.gone
import tech.jalvilia.goodwork.app.utils.invisible
import tech.jalvilia.goodwork.app.utils.requestFilesPicker
import tech.jalvilia.goodwork.app.utils.showKeyboard
import tech.jalvilia.goodwork.app.utils.toJson
import tech.jalvilia.goodwork.app.utils.toLastSeenTime
import tech.jalvilia.goodwork.app.utils.toTimestamp
import tech.jalvilia.goodwork.app.utils.visibilityDependsFlag
import tech.jalvilia.goodwork.app.utils.visible
import timber.log.Timber
import unnamed.CreateChatRequest

/**
 * The shared view model is bound to `TasksViewModel`, so every request and event below goes
 * through it.
 */
class TaskDetailsFragment :
    BaseFragment<TasksViewModel, FragmentTasksDetailsBinding>(TasksViewModel::class) {
    /**
     * Null until set from outside or loaded by id; every successful update callback replaces it
     * with the server's copy.
     */
    var task: ActionMessage? = null

    var dueCalendar: Calendar? = Calendar.getInstance()
    var assignController: AssignController? = null

    var attachmentController: AttachmentController? = null
    var descriptionController: DescriptionController? = null
    var dueTimeController: DueTimeController? = null

    /**
     * Set only by `setAssigneeTexts` and passed to `updateCompletedTaskStatus`; it stays null when
     * the current account is neither assignee nor creator.
     */
    var dir: String? = null

    companion object {

        /**
         * A null id is stored as -1, and `onViewCreated` passes that value straight to
         * `getTaskDetails`.
         */
        fun newInstance(id: Int?): Fragment {
            val fragment = TaskDetailsFragment()
            val args = Bundle()

            args.putInt("ARG_ITEM_ID", id ?: -1)
            fragment.arguments = args
            return fragment
        }

        /**
         * Scans every loaded channel for a DIRECT channel with a member whose userId equals the
         * assignee id as a string, and the last match wins. Example: assignee 7, current account
         * 3, two direct channels with member "7" gives the second channel's url; no match calls
         * `onNeedCreateChat(7)`. When the assignee is the current account no channel is chosen and
         * neither callback runs.
         */
        fun onChatClick(actionMessage: ActionMessage?, appSession: AppSession?,
                        onOpenChatDetails: (String) -> Unit,
                        onNeedCreateChat: (Int?) -> Unit,
                        ) {
            val assignee =
                actionMessage?.assignee
            Timber.d("onChatClick item ${toJson(assignee)}")
            // The last direct channel containing the assignee wins
            var channelUrl: String? = null
            val channels = appSession?.onAllChatLoaded?.value
            if (channels != null) {
                for (channel in channels) {
                    if (channel == null) continue
                    val members = channel.members ?: continue
                    for (member in members) {
                        if (member.userId == assignee?.id?.toString()
                            && channel.customType == ChatType.DIRECT.toString()
                            && assignee?.id != appSession?.currentOrganizationAccount?.id
                        ) {
                            channelUrl = channel.url
                        }
                    }
                }
            }

            // Creation is asked for only when the assignee is someone else, so a task assigned to
            // oneself never opens or creates a chat.
            if (null == channelUrl) {
                if (assignee?.id != appSession?.currentOrganizationAccount?.id) {
                    Timber.d("createChat")
                    onNeedCreateChat(assignee?.id)
                }
            } else
                onOpenChatDetails(channelUrl)
        }

        fun getTextForActionDirectionInfo(
            actionMessageDetails: ActionMessage?,
            appSession: AppSession, context: Context?
        ): String? {
            val assigneeUserModel =
                actionMessageDetails?.assignee
            val assigneeDirUser = appSession.getJoinedOrDeletedUserById(
                assigneeUserModel?.id
            )
            val creatorDirUser = appSession.getJoinedOrDeletedUserById(
                actionMessageDetails?.creator?.id
            )
            val currentOrganizationAccount = appSession.currentOrganizationAccount

            return when {
                // This branch must come first; otherwise a self-assigned task would match the
                // creator case and show only the user's own name.
                currentOrganizationAccount?.id == assigneeDirUser?.id && currentOrganizationAccount?.id == creatorDirUser?.id ->
                    "${context?.getString(R.string.you)} > ${context?.getString(R.string.yourself)}"

                currentOrganizationAccount?.id == creatorDirUser?.id -> assigneeDirUser?.name

                currentOrganizationAccount?.id == assigneeDirUser?.id -> creatorDirUser?.name

                else -> "${creatorDirUser?.name} > ${assigneeDirUser?.name}"
            }
        }

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        val actionBar = binding.toolbar
        val mNavIcon = R.drawable.abc_ic_ab_back_material
        val mNavClick = View.OnClickListener { activity?.onBackPressed() }
        actionBar.setNavigationOnClickListener(mNavClick)
        actionBar.setNavigationIcon(mNavIcon)
        // The form stays hidden until `initView` makes it visible, so no empty fields show while
        // the task loads.
        invisible(binding.llMain)

        binding.toolbar.title = viewModel.appSession.getCurrentOrganization()?.name

        // A task set before the view exists skips the network fetch; otherwise each
        // `onTaskObtained` event stores the task and rebuilds the screen.
        if (task != null) {
            binding.task = task
            initView()
        } else {
            viewModel.getTaskDetails(arguments?.getInt("ARG_ITEM_ID"))
            viewModel.onTaskObtained.observe(viewLifecycleOwner, EventObserver {
                task = it
                binding.task = task
                initView()
            })
        }
        binding.btnDone.setOnClickListener {
            // Sends `dir` with the new completion state, then redraws with the returned task so
            // the status badge and the Done/Undo pair switch.
            viewModel.updateCompletedTaskStatus(true, task?.id, dir) {
                task = it
                initView()
                setTaskStatus()
                viewModel.showSuccessToast(getString(R.string.all_changes_are_saved))
            }
        }

        binding.btnUndoComplete.setOnClickListener {
            viewModel.updateCompletedTaskStatus(false, task?.id, dir) {
                task = it
                initView()
                setTaskStatus()
                viewModel.showSuccessToast(getString(R.string.all_changes_are_saved))
            }
        }

        binding.tvDeleteTask.setOnClickListener {
            activity?.let { activity ->
                AppDialog()
                    .title(getString(R.string.delete_task_ask))
                    .rightButtonCallback {
                        // `isAssignedToMe()` is passed along with the id; on success the progress
                        // is hidden and the screen is left.
                        viewModel.deleteTask(isAssignedToMe(), task?.id) {
                            viewModel.hideProgress()
                            activity.onBackPressed()
                        }
                    }
                    .leftButtonText(getString(R.string.cancel))
                    .rightButtonText(getString(R.string.delete_task))
                    .build(activity)
                    .show()
            }
        }

        // Completes the path begun by `onNeedCreateChat`: once the view model reports the new
        // channel, its chat is opened.
        viewModel.onChatCreated.observe(viewLifecycleOwner, EventObserver {
            addFragment(ChatDetailsFragment.newInstance(it.channelUrl))
        })

        binding.ivMessage.setOnClickListener {
            onChatClick()
        }

        // Shows a toast and leaves the screen when the view model rejects access to the task.
        viewModel.onTaskNotAllowed.observe(viewLifecycleOwner, EventObserver {
            viewModel.showFailToast(context, getString(R.string.you_not_assigned))
            activity?.onBackPressed()
        })
    }

    /**
     * Runs on every `initView`, so each call builds a new `AssignController` and rebinds the
     * listeners. The picker starts hidden; Assign saves and clears the selection and shows the
     * form again, while Back asks before discarding.
     */
    private fun initAssignToFlow() {
        assignController = AssignController(
            null, binding.layoutAssign, binding.layoutAssignToButton, viewModel.appSession, false
        ) {
            // Only the first selected contact is used, so the task has a single assignee.
            updateAssignee(assignController?.selectedContactsForAssign?.get(0)?.id?.toString())
        }
        // Seeds the picker with the current assignee.
        assignController?.defaultAssigneeList?.add(task?.assignee?.id)

        gone(binding.layoutAssign.llAssign)

        binding.layoutAssignToButton.clickAssignTo.setOnClickListener {
            // Hides the task form before the controller takes over the screen.
            gone(binding.llMain)
            assignController?.onClickAssignTo()
        }

        binding.layoutAssign.btnAssign.setOnClickListener {
            assignController?.onSaveAssignList()
            assignController?.clearSelection()
            visible(binding.llMain)
        }

        binding.layoutAssign.btnAssignBack.setOnClickListener {
            activity?.let { activity ->
                AppDialog()
                    .title(activity.getString(R.string.discard_changes))
                    .rightButtonCallback {
                        gone(binding.layoutAssign.llAssign)
                        visible(binding.llMain)
                        assignController?.clearSelection()
                    }
                    .leftButtonText(activity.getString(R.string.cancel))
                    .rightButtonText(activity.getString(R.string.yes))
                    .build(activity)
                    .show()
            }
        }

        assignController?.initListContacts()

        assignController?.initListSelectedContacts()

        assignController?.initAssignViewList()
    }

    /**
     * Save calls `updateDescription`; the other two callbacks hide and show the assign button
     * around description editing.
     */
    private fun initDescriptionFlow() {
        descriptionController = DescriptionController(activity,
            binding.layoutTaskDescription,
            { updateDescription() },
            { gone(binding.layoutAssignToButton.root) },
            { visible(binding.layoutAssignToButton.root) })

        // Both the edit field and the read-only text are filled before `initDescriptionFlow` and
        // `checkDescriptionState` run on them.
        descriptionController?.binding?.etDescription?.setText(task?.description)
        descriptionController?.binding?.tvDescription?.setText(task?.description)
        descriptionController?.initDescriptionFlow()
        descriptionController?.checkDescriptionState()
    }

    /**
     * A null date from the picker is sent as an empty string.
     */
    private fun initDueFlow() {
        dueTimeController =
            DueTimeController(activity, this, binding.layoutTaskDueTime) {
                updateDueDate(it ?: "")
            }
        // Only a task that has a due date preloads the picker.
        task?.dueDate?.let { dueTimeController?.setDueDate(it) }
    }

    /**
     * Sends only the summary field. The text view is swapped back in at once, before the server
     * answers, and the callback stores the task without redrawing.
     */
    private fun updateSummary() {
        viewModel.updateTask(
            isAssignedToMe(), task?.id,
            UpdateActionMessageInstanceRequest().also {
                it.summary = binding.etSummary.text
            }
        ) {
            task = it
            viewModel.showSuccessToast(getString(R.string.all_changes_are_saved))
        }
        binding.tvSummary.setText(binding.etSummary.text)
        visible(binding.tvSummary)
        gone(binding.llEditSummary)
    }

    /**
     * Sends only the description text; the callback stores the task and shows the saved toast.
     */
    private fun updateDescription() {
        viewModel.updateTask(
            isAssignedToMe(), task?.id,
            UpdateActionMessageInstanceRequest().also {
                it.description = binding.layoutTaskDescription.etDescription.text.toString()
            }
        ) {
            task = it
            viewModel.showSuccessToast(getString(R.string.all_changes_are_saved))
        }
    }

    /**
     * The status is refreshed after saving because whether a task is overdue depends on its due
     * date.
     */
    private fun updateDueDate(dueDate: String) {
        viewModel.updateTask(
            isAssignedToMe(), task?.id,
            UpdateActionMessageInstanceRequest().also {
                it.dueDate = dueDate
            }
        ) {
            task = it
            setTaskStatus()
            viewModel.showSuccessToast(getString(R.string.all_changes_are_saved))
        }
    }

    /**
     * Picking the current assignee again sends no request. A new id goes through
     * `updateTaskAssignee`, then `setAssigneeTexts` refreshes the label and `dir`.
     */
    private fun updateAssignee(assigneeId: String?) {
        if (assigneeId != task?.assignee?.id?.toString()) {
            viewModel.updateTaskAssignee(task?.id,
                UpdateActionMessageInstanceRequest().also {
                    it.assigneeId = assigneeId
                }) {
                task = it
                setAssigneeTexts()
                viewModel.showSuccessToast(getString(R.string.all_changes_are_saved))
            }
        }
    }

    /**
     * Compares ids through safe calls, so a missing task and a missing account both yield null and
     * count as assigned to me.
     */
    internal fun isAssignedToMe(): Boolean {
        return task?.assignee?.id == viewModel.appSession.currentOrganizationAccount?.id
    }

    private fun isICreator(): Boolean {
        return task?.creator?.id == viewModel.appSession.currentOrganizationAccount?.id
    }

    /**
     * The label follows `TaskListAdapter.getTaskStatus`, and any other status leaves it unchanged.
     * Done shows only when `isCompleted` is false and Undo only when it is true, so a null flag
     * hides both.
     */
    internal fun setTaskStatus() {
        when (TaskListAdapter.getTaskStatus(task)) {
            TaskStatus.OVERDUE -> {
                binding.tvStatus.text = getString(R.string.overdue)
                binding.tvStatus.background = context?.getCompatDrawable(R.drawable.background_overdue)

            }
            TaskStatus.PENDING -> {
                binding.tvStatus.text = getString(R.string.pending)
                binding.tvStatus.background = context?.getCompatDrawable(R.drawable.background_pending)
            }
            TaskStatus.COMPLETED -> {
                binding.tvStatus.text = getString(R.string.completed)
                binding.tvStatus.background = context?.getCompatDrawable(R.drawable.background_completed)
            }
            else -> {}
        }
        visibilityDependsFlag(binding.btnDone, task?.isCompleted == false)
        visibilityDependsFlag(binding.btnUndoComplete, task?.isCompleted == true)
    }

    /**
     * Order matters. Assigned to me gives IN, creator overrides with OUT, and self-assigned resets
     * to IN and hides the message icon because there is no chat to open with oneself. When none
     * applies, `dir` and the icon are left as they were.
     */
    private fun setAssigneeTexts() {
        binding.tvActionMessageDirectionInfo.text = getTextForActionDirectionInfo(
            task,
            viewModel.appSession,
            binding.root.context)

        if(isAssignedToMe()) {
            visible(binding.ivMessage)
            dir = TasksDirection.IN.toString()
        }

        if(isICreator()) {
            dir = TasksDirection.OUT.toString()
            visible(binding.ivMessage)
        }

        if(isAssignedToMe() && isICreator()) {
            dir = TasksDirection.IN.toString()
            gone(binding.ivMessage)
        }
    }

    /**
     * Rebuilds every section from the current `task`. It runs after loading, after completion
     * toggles and after attachment changes.
     */
    internal fun initView() {
        visible(binding.llMain)
        initAssignToFlow()
        initDescriptionFlow()
        initAttachments()
        initDueFlow()

        // A task with no creation time passes 0 to `toLastSeenTime`.
        binding.tvCreated.text = toLastSeenTime(
            task?.createdAt?.toTimestamp() ?: 0
        )
        setAssigneeTexts()
        setTaskStatus()

        // Only the creator gets listeners for editing the summary; for anyone else tapping it does
        // nothing.
        if (isICreator()) {
            binding.tvSummary.setOnClickListener {
                gone(binding.tvSummary)
                visible(binding.llEditSummary)
                binding.etSummary.requestFocus()
                binding.etSummary.editText.setSelection(binding.etSummary.editText.length())
                context?.showKeyboard(binding.etSummary.editText)
            }
            binding.ivDoneSummary.setOnClickListener {
                updateSummary()
            }
        }

        // The delete option shows only when `isCreatedByUser` returns true for the current account
        // id, so a null result hides it.
        visibilityDependsFlag(
            binding.tvDeleteTask,
            task?.isCreatedByUser(
                userId = viewModel.appSession.currentOrganizationAccount?.id
            ) == true
        )
    }

    /**
     * Attachments come from the task's remote list. Camera images posted to the session are turned
     * into file URIs and passed to `handleFile`. The title opens a dialog that either launches the
     * picker for documents or for images and videos through `resultLauncher`, or navigates to the
     * camera screen.
     */
    private fun initAttachments() {
        attachmentController =
            AttachmentController(activity, binding.layoutTaskAttachment, viewModel,
                viewModel.appSession, onRemoveAttachment = {
                    removeAttachment(it)
                }, onValidate = {

                }
            )
        attachmentController?.initAttachmentsRemote(task?.attachments)
        viewModel.appSession.onSendCameraImage.observe(viewLifecycleOwner, EventObserver { file ->
            file?.let { uriFile ->
                DocumentFile.fromFile(uriFile).uri?.let { attachmentController?.handleFile(it) }
            }
        })

        binding.layoutTaskAttachment.llAttachmentTitle.setOnClickListener {
            activity?.let { activity ->
                AttachFileDialog(activity, this).showDialog(onClickDocument = {
                    requestFilesPicker(
                        resultLauncher, FileTypes.DOCUMENTS)
                }, onClickGallery = {
                    requestFilesPicker(resultLauncher, arrayOf("image/*", "video/*"))
                }, onClickCamera = {
                    findNavController().navigate(R.id.chatCameraFragment)
                })
            }
        }
    }

    /**
     * The chat request lists the current account first and then the assignee id that
     * `onNeedCreateChat` received.
     */
    private fun onChatClick() {
        onChatClick(
            task,
            appSession = viewModel.appSession, onOpenChatDetails = {
                addFragment(ChatDetailsFragment.newInstance(channelUrl = it))
            }, onNeedCreateChat = {
                viewModel.createChat(CreateChatRequest()
                    .also { newChatRequest ->
                        newChatRequest.type = ChatType.DIRECT.toString()
                        newChatRequest.accountIds.add(viewModel.appSession.currentOrganizationAccount?.id)
                        newChatRequest.accountIds.add(it)
                    })
            }

        )
    }

    /**
     * Sends a remove list holding one id and then rebuilds the whole screen from the returned
     * task.
     */
    private fun removeAttachment(id: Int?) {
        viewModel.updateTask(
            isAssignedToMe(), task?.id,
            UpdateActionMessageInstanceRequest().also { it.removeFiles = arrayListOf(id) }
        ) {
            task = it
            initView()
        }
    }

    /**
     * Copies the content URI into a file and checks its size. The file is then uploaded, and the
     * returned item id is added to the task in a second update before the screen is rebuilt. A
     * failed copy also reaches the size-limit toast, whose message uses "100".
     */
    private fun addAttachment(uri: Uri) {
        val attachmentFile = activity?.getFileFromContentUri(uri)
        if (attachmentFile != null && checkFileSize(attachmentFile)) {
            Timber.d("dataSourceAttachments.add(file)")
            viewModel.uploadFileToTask(AttachmentItem(attachmentFile)) { item ->
                Timber.d("addAttachment")
                viewModel.updateTask(
                    isAssignedToMe(), task?.id,
                    UpdateActionMessageInstanceRequest().also { it.addFiles = arrayListOf(item?.id) }
                ) {
                    task = it
                    initView()
                }
            }
        } else {
            (activity as BaseActivity).showFailToast(
                activity?.getString(
                    R.string.file_size_limit_error,
                    "100"
                )
            )
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_tasks_details

    /**
     * Registered as a property initializer so the launcher exists before the fragment starts, as
     * the Activity Result API requires. Only RESULT_OK is handled, and only the single URI in
     * `data.data` is read.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result != null && result.resultCode == Activity.RESULT_OK) {
            result.data?.data?.let { uri -> addAttachment(uri) }
        }
    }

}
