/*
 * Shows one checklist loaded by id and lets its creator change the due date, summary, description
 * and assignee, while any viewer can attach images to items. onViewCreated asks the view model for
 * the checklist. The onItemObtained observer stores the result in `checklist` and calls initView,
 * which fills the status, due date, items and editors. Each edit calls the view model, and its
 * callback replaces `checklist` and redraws the affected views. Attaching an image first records
 * the row in `currentSelectedItem`. The gallery result or the camera event then goes to
 * handleFile, which uploads the file for the item at that position.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.checklist

import android.app.Activity
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.recyclical.datasource.DataSource
import com.afollestad.recyclical.datasource.dataSourceTypedOf
import com.afollestad.recyclical.setup
import com.afollestad.recyclical.withItem
import com.github.zawadz88.materialpopupmenu.popupMenu
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog

import java.util.Calendar
import java.util.Date

import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.base.BaseActivity
import tech.jalvilia.goodwork.app.base.BaseFragment
import tech.jalvilia.goodwork.app.base.dialogs.AppDialog
import tech.jalvilia.goodwork.app.data.models.ActionMessage
import tech.jalvilia.goodwork.app.data.models.ActionMessageItem
import tech.jalvilia.goodwork.app.data.models.ChatType
import tech.jalvilia.goodwork.app.data.models.requests.CreateActionMessageRequest
import tech.jalvilia.goodwork.app.data.models.requests.UpdateActionMessageInstanceRequest
import tech.jalvilia.goodwork.app.databinding.FragmentChecklistDetailsBinding
import tech.jalvilia.goodwork.app.features.home.HomeActivity
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.ChatDetailsFragment
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.ChecklistMode
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.create_checklist.ChecklistItemFileOptionsDialog
import tech.jalvilia.goodwork.app.features.home.tasks.fragments.checklist.parts.ItemChecklistViewHolder
import tech.jalvilia.goodwork.app.features.home.tasks.fragments.checklist.parts.UsersListDialog
import tech.jalvilia.goodwork.app.features.home.tasks.fragments.tasks_details.TaskDetailsFragment
import tech.jalvilia.goodwork.app.features.home.tasks.parts.TaskListAdapter
import tech.jalvilia.goodwork.app.features.home.tasks.parts.TaskStatus
import tech.jalvilia.goodwork.app.features.home.tasks.parts.TasksDirection
import tech.jalvilia.goodwork.app.utils.EventObserver
import tech.jalvilia.goodwork.app.utils.checkFileSize
import tech.jalvilia.goodwork.app.utils.getFileFromContentUri
import tech.jalvilia.goodwork.app.utils.requestFilesPicker
import tech.jalvilia.goodwork.app.utils.showKeyboard
import tech.jalvilia.goodwork.app.utils.shareImageUrl
import tech.jalvilia.goodwork.app.utils.toFormatInLocalUTCTimezone
import tech.jalvilia.goodwork.app.utils.toDueDate
import tech.jalvilia.goodwork.app.utils.toLastSeenTime
import tech.jalvilia.goodwork.app.utils.toTimestamp
import tech.jalvilia.goodwork.app.utils.toJson
import tech.jalvilia.goodwork.app.utils.toPx
import tech.jalvilia.goodwork.app.utils.visibilityDependsFlag
import tech.jalvilia.goodwork.app.utils.getCompatColor
import tech.jalvilia.goodwork.app.utils.getCompatDrawable
import tech.jalvilia.goodwork.app.utils.gone
import tech.jalvilia.goodwork.app.utils.invisible
import tech.jalvilia.goodwork.app.utils.visible

import timber.log.Timber

import unnamed.CreateChatRequest

class ChecklistDetailsFragment:
    BaseFragment<ChecklistDetailViewModel, FragmentChecklistDetailsBinding>
        (ChecklistDetailViewModel::class) {

    override fun getLayoutId(): Int = R.layout.fragment_checklist_details
    /**
     * Stays null until onItemObtained delivers a checklist, and is replaced by every update
     * callback; isAssignedToMe, isICreator and the editors all read the latest value.
     */
    var checklist: ActionMessage? = null
    companion object {
        /**
         * A null id is stored as -1, and onViewCreated passes that stored value straight to
         * getChecklistDetails.
         */
        fun newInstance(id: Int?): Fragment = ChecklistDetailsFragment().apply {
            arguments = Bundle().apply {
                putInt("ARG_ITEM_ID", id ?: -1)
            }
        }
    }
    /**
     * Written by setAssigneeTexts; the last matching rule there decides the value.
     */
    var dir: String ?= null
    /**
     * Seeded by setDue and then changed by the pickers: the date picker sets year, month and day,
     * then the time picker sets hour and minute before formatting.
     */
    var dueCalendar: Calendar = Calendar.getInstance()
    /**
     * An empty placeholder until initItems swaps in a source built from the checklist items;
     * tvAddItem appends to it and handleFile reads it by position.
     */
    var dataSourceItems: DataSource<ActionMessageItem> =
        dataSourceTypedOf()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.toolbar?.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
        binding?.toolbar?.setNavigationIcon(R.drawable.abc_ic_ab_back_material)

        // Fetches only when no checklist is set yet; invisible keeps the layout space while llMain
        // waits for initView to show it.
        if (checklist == null) {
            binding?.llMain?.invisible()
            viewModel.getChecklistDetails(arguments?.getInt("ARG_ITEM_ID"))
        }


        // Each delivered checklist replaces the field, is bound to the layout's `task` variable
        // and rebuilds the screen through initView.
        viewModel.onItemObtained.observe(viewLifecycleOwner, EventObserver {
            Timber.d("onItemObtained ${toJson(it)}")
            this.checklist = it
            binding?.task = this.checklist
            initView()
        })
        binding?.tvDeleteTask?.setOnClickListener {
            activity?.run {
                AppDialog()
                    .title(getString(R.string.delete_checklist_ask))
                    .rightButtonCallback {
                        // The callback is empty; leaving the screen after removal is handled by
                        // the onQuickListRemoved observer below.
                        viewModel.delete(true, checklist?.id) {}
                    }
                    .leftButtonText(getString(R.string.cancel))
                    .rightButtonText(getString(R.string.delete))
                    .build(this).show()
            }
        }

        binding?.ivMessage?.setOnClickListener {
            onChatClick()
        }

        binding?.tvAddItem?.setOnClickListener {
            // Hiding the button after appending one blank row stops repeated taps from adding more
            // blank rows; initView shows it again.
            binding?.tvAddItem?.gone()
            dataSourceItems.add(ActionMessageItem())
        }
        viewModel.onChatCreated.observe(viewLifecycleOwner, EventObserver {
            openChat(it.channelUrl)
        })

        viewModel.onQuickListRemoved.observe(viewLifecycleOwner, EventObserver {
            activity?.onBackPressed()
        })

        // Camera captures come back through this shared session event, not the activity result.
        // They are handled like gallery picks and rely on currentSelectedItem, which
        // onSelectImageForItemFromCamera set before navigating.
        viewModel.appSession.onSendCameraImageForChangeChecklistTasksList.observe(viewLifecycleOwner,
            EventObserver { file ->
                handleFile(file?.let {
                    DocumentFile.fromFile(it).uri
                })
        })

    }

    /**
     * Used when a due date already exists: the menu anchored to the tapped view either restarts
     * the picker chain or sends a null due date to clear it.
     */
    private fun onClickDueDate(view: View) {
        activity?.run {
            popupMenu {
                dropdownGravity = Gravity.END
                section {

                    item {
                        label = getString(R.string.change)
                        callback = {
                            onClickDueDate()
                        }
                    }

                    item {
                        label = getString(R.string.remove)
                        callback = {
                            updateDueDate(null)
                        }
                    }

                }
            }.show(this, view)
        }
    }

    /**
     * Opens at dueCalendar's current date; picking a day immediately chains into the time picker,
     * so the update is sent only after both are chosen. monthOfYear goes straight into
     * Calendar.MONTH with no offset.
     */
    fun onClickDueDate() {
        val datePickerDialog = DatePickerDialog.newInstance(
            { _: DatePickerDialog?, year: Int, monthOfYear: Int, dayOfMonth: Int ->
                dueCalendar = dueCalendar.apply {
                    set(Calendar.YEAR, year)
                    set(Calendar.MONTH, monthOfYear)
                    set(Calendar.DAY_OF_MONTH, dayOfMonth)
                }
                onClickDueTime()
            },
            dueCalendar[Calendar.YEAR], dueCalendar[Calendar.MONTH], dueCalendar[Calendar.DAY_OF_MONTH]
        )
        // When the fragment has no fragment manager, the picker is simply not shown.
        fragmentManager?.let {
            datePickerDialog.show(it, "Datepickerdialog")
        }

    }

    private fun onClickDueTime() {
        // The seconds argument is ignored; the final false asks the library for a 12-hour clock.
        // Choosing a time formats dueCalendar with the given pattern and sends it as the new due
        // date.
        val timePickerDialog = TimePickerDialog.newInstance(
            { _: TimePickerDialog, hourOfDay: Int, minute: Int, second: Int ->
                dueCalendar = dueCalendar.apply {
                    set(Calendar.HOUR_OF_DAY, hourOfDay)
                    set(Calendar.MINUTE, minute)
                }
                updateDueDate(dueCalendar.toFormatInLocalUTCTimezone("yyyy-MM-dd HH:mm:ss"))
            }, dueCalendar[Calendar.HOUR_OF_DAY], dueCalendar[Calendar.MINUTE],
            false
        )

        val now: Calendar = Calendar.getInstance()
        if (fragmentManager != null) timePickerDialog.show(fragmentManager!!, "TimePickerDialog ")
    }

    /**
     * The read-only text is updated and the editor closed right away, before the server replies;
     * the callback only stores the returned checklist and shows the toast.
     */
    private fun updateSummary(){
        viewModel.update(
            isAssignedToMe(),
            checklist?.id, UpdateActionMessageInstanceRequest().apply {
            summary = binding?.etSummary?.text

        }) {
            this.checklist = it
            viewModel.showSuccessToast(
                getString(R.string.all_changes_are_saved))
        }
        binding?.tvSummary?.text = binding?.etSummary?.text
        binding?.tvSummary?.visible()
        binding?.llEditSummary?.gone()
    }

    private fun updateDescription(){
        viewModel.update(
            isAssignedToMe(),
            checklist?.id, UpdateActionMessageInstanceRequest().apply {
                description = binding?.etDescription?.text.toString()
            }) {
            this.checklist = it
            viewModel.showSuccessToast(
                getString(R.string.all_changes_are_saved))
        }
        binding?.tvDescription?.text = binding?.etDescription?.text
        binding?.tvDescription?.visible()
        binding?.llEditDescription?.gone()
    }

    /**
     * A null dueDate clears the due date. The callback refreshes both the due text and the status,
     * since both are computed from the returned checklist.
     */
    fun updateDueDate(dueDate: String?){
        viewModel.update(
            isAssignedToMe(),
            checklist?.id, UpdateActionMessageInstanceRequest().apply {
                this.dueDate = dueDate
            }) {
            this.checklist = it
            setDue()
            setTaskStatus()
            viewModel.showSuccessToast(getString(R.string.all_changes_are_saved))
        }
    }

    /**
     * Uses a separate view-model call from the other edits, and its callback refreshes only the
     * assignee texts.
     */
    fun updateAssignee(id: String?){
        viewModel.updateTaskAssignee(checklist?.id, UpdateActionMessageInstanceRequest().apply {
            assigneeId = id
        }) {
            this.checklist = it
            setAssigneeTexts()
            viewModel.showSuccessToast(getString(R.string.all_changes_are_saved))
        }
    }
    /**
     * Compares ids by equality, so a missing assignee and a missing current account (both null)
     * also count as a match; isICreator works the same way with the creator id.
     */
    fun isAssignedToMe(): Boolean{
        return checklist?.assignee?.id == viewModel.appSession.currentOrganizationAccount?.id
    }
    fun isICreator(): Boolean{
        return checklist?.creator?.id == viewModel.appSession.currentOrganizationAccount?.id
    }

    /**
     * dueDate is read as seconds and multiplied by 1000 for milliseconds. Without a due date, the
     * calendar is set one hour ahead, so a picker opened at 14:20 starts at 15:20.
     */
    private fun setDue(){
        Timber.d("setDue ${(checklist?.dueDate?.toTimestamp() ?: 0L) * 1000L}")
        when {
            checklist?.dueDate != null -> {
                dueCalendar.time = Date(checklist?.dueDate?.toTimestamp()!! * 1000)
            }
            else -> {
                dueCalendar.time = Date(System.currentTimeMillis())
                dueCalendar.add(Calendar.HOUR_OF_DAY, 1)
            }
        }
        if (checklist?.dueDate == null)
            binding?.tvDueDate?.text = getString(R.string.no_due_date)
        else
            binding?.tvDueDate?.text = ((checklist?.dueDate?.toTimestamp() ?: 0L) * 1000L).toDueDate()
    }

    /**
     * When items is null, the previous data source stays and the list is not set up.
     */
    private fun initItems() {
        checklist?.items?.let {
            dataSourceItems = dataSourceTypedOf(it)
            binding?.rvItems?.setup {
                withLayoutManager(LinearLayoutManager(context, RecyclerView.VERTICAL, false))
                withDataSource(dataSourceItems)
                // The definition receives this fragment so that rows can reach its handlers, such
                // as onClickItemImage.
                withItem<ActionMessageItem, ItemChecklistViewHolder>(R.layout.item_checklist, ChecklistItemDefinition(this@ChecklistDetailsFragment))
            }

        }
    }

    /**
     * An item with an image gets the options dialog (replace, share, delete); an item without one
     * gets a gallery/camera menu. Delete sends an update with imageId null and resends the current
     * summary so the text is kept.
     */
    fun onClickItemImage(view: View, pos: Int, item: ActionMessageItem) {
        if (item.image != null){
            activity?.run {
                ChecklistItemFileOptionsDialog.showDialog(this,
                    fileUrl = item.image?.url,
                    onReplaceFromGallery = {
                        onSelectImageForItemFromGallery(pos)
                    },
                    onReplaceFromCamera = {
                        onSelectImageForItemFromCamera(pos)
                    },
                    onShare = {
                        activity?.shareImageUrl(item.image?.url)
                    },
                    onDelete = {
                        viewModel.updateItemFromChecklist(
                            checklist?.id, item.id, CreateActionMessageRequest.Item().apply {
                                imageId = null
                                summary = item.summary
                            })
                    })
            }
        }
        else{
            activity?.run {
                popupMenu {
                    section {
                        item {
                            label = getString(R.string.gallery)
                            callback = {
                                onSelectImageForItemFromGallery(pos)
                            }
                        }
                        item {
                            label = getString(R.string.camera)
                            callback = {
                                onSelectImageForItemFromCamera(pos)
                            }
                        }
                    }
                }.show(this, view)
            }

        }
    }

    /**
     * Records which row an image is for while the user is away in the picker or camera.
     * NO_POSITION means no row is pending.
     */
    var currentSelectedItem = RecyclerView.NO_POSITION
    /**
     * Registered as a field initializer, so it exists before the fragment is created, as the
     * Activity Result API requires. Results are dropped unless they are RESULT_OK, carry a URI and
     * a row is pending.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK
            && currentSelectedItem != RecyclerView.NO_POSITION
            && result != null
            && result.data != null
            && result.data?.data != null) {

            handleFile(result.data!!.data)
        }
    }

    /**
     * Resolves the URI to a file and uploads it for the item at currentSelectedItem. A file that
     * can't be resolved or fails checkFileSize shows the size-limit toast, with "100" filled into
     * the message.
     */
    private fun handleFile(uri: Uri?) {
        val file = activity?.getFileFromContentUri(uri)
        if (file != null && file.checkFileSize()) {
            viewModel.uploadFileAndAttachToItem(
                checklist?.id, dataSourceItems.get(currentSelectedItem), file
            )
        }
        else{
            (activity as BaseActivity).showFailToast(
                activity?.getString(R.string.file_size_limit_error, "100"))
        }
    }

    /**
     * The position must be stored before launching, because resultLauncher reads it when the
     * result returns.
     */
    fun onSelectImageForItemFromGallery(pos: Int) {
        this.currentSelectedItem = pos
        requestFilesPicker(resultLauncher, arrayOf("image/*"))
    }
    /**
     * The camera screen is reached by navigation with a source-type argument, and its image
     * returns through the session event observed in onViewCreated. The bottom bar is hidden while
     * it is open.
     */
    fun onSelectImageForItemFromCamera(pos: Int) {
        this.currentSelectedItem = pos
        findNavController().navigate(R.id.chatCameraFragment, Bundle().apply {
            putInt("ARG_TYPE_SOURCE", 5)
        })
        (activity as HomeActivity).hideBottomBar()
    }

    /**
     * Overdue shows only red text with no icon; pending and completed show an icon and a grey or
     * green label. Any other status leaves the views as they were.
     */
    private fun setTaskStatus(){
        var status = TaskListAdapter.getTaskStatus(checklist)
        when (status) {
            TaskStatus.OVERDUE -> {
                binding?.ivStatus?.gone()
                binding?.tvStatus?.text = getString(R.string.overdue)
                binding?.tvStatus?.setTextColor(binding!!.root.context.getCompatColor(R.color.red))
            }
            TaskStatus.PENDING -> {
                binding?.ivStatus?.visible()
                binding?.ivStatus?.setImageDrawable(context?.getCompatDrawable(R.drawable.ic_pending))
                binding?.tvStatus?.text = getString(R.string.pending)
                binding?.tvStatus?.setTextColor(binding!!.root.context.getCompatColor(R.color.grey))
            }
            TaskStatus.COMPLETED -> {
                binding?.ivStatus?.visible()
                binding?.tvStatus?.text = getString(R.string.completed)
                binding?.ivStatus?.setImageDrawable(context?.getCompatDrawable(R.drawable.ic_complete))
                binding?.tvStatus?.setTextColor(binding!!.root.context.getCompatColor(R.color.green))
            }
            else -> {}
        }
    }

    /**
     * The order of checks matters. Assignee only gives IN with the message icon, creator only
     * gives OUT with the icon, and both gives IN with the icon hidden, since that would be a chat
     * with oneself. When neither applies, dir and ivMessage are left untouched.
     */
    private fun setAssigneeTexts(){
        binding?.tvActionMessageDirectionInfo?.text =
            TaskDetailsFragment.getTextForActionDirectionInfo(
        checklist, viewModel.appSession, binding!!.root.context)

        if (isAssignedToMe()) {
            binding?.ivMessage?.visible()
            dir = TasksDirection.IN.toString()
        }
        if(isICreator()) {
            dir = TasksDirection.OUT.toString()
            binding?.ivMessage?.visible()
        }
        if (isAssignedToMe() && isICreator()){
            dir = TasksDirection.IN.toString()
            binding?.ivMessage?.gone()
        }

    }

    /**
     * Runs for every checklist delivered, so the listeners below are reassigned each time rather
     * than added again.
     */
    private fun initView() {
        binding?.llMain?.visible()
        // createdAt is converted from seconds to milliseconds; a missing value gives 0.
        binding?.tvCreated?.text = ((checklist?.createdAt?.toTimestamp() ?: 0L) * 1000L).toLastSeenTime()

        setAssigneeTexts()
        setTaskStatus()
        setDue()

        initItems()
        binding?.tvAddItem?.visible()

        // The shared section appears only in SHARED teamwork mode; the count comes from the
        // assignees list size.
        binding?.llShared?.visibilityDependsFlag(
            checklist?.actionMessage?.teamworkMode == ChecklistMode.SHARED.toString())
        binding?.tvSharedWith?.text = getString(R.string.other_people,
            checklist?.actionMessage?.assignees?.size?.toString())
        // The underline flag is OR-ed in so that existing paint flags stay set.
        binding?.tvSharedWith?.paintFlags = binding?.tvSharedWith!!.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding?.tvSharedWith?.setOnClickListener {
            activity?.run {
                UsersListDialog.showDialog(this, checklist?.actionMessage?.assignees)
            }
        }

        // Hidden first, so only the creator branch can show it again; the click listener set after
        // the branch therefore never fires for other users.
        binding?.llAddDescription?.gone()

        // Only the creator gets the due date, summary, description and assignee editors. The due
        // date listener checks the current due date on each click: the picker opens directly
        // when none is set, and the Change/Remove menu appears otherwise.
        if (isICreator()){
            binding?.llDue?.setOnClickListener {
                if (checklist?.dueDate == null)
                    onClickDueDate()
                else
                    onClickDueDate(it)
            }

            binding?.tvSummary?.setOnClickListener {
                binding?.tvSummary?.gone()
                binding?.llEditSummary?.visible()
                binding?.etSummary?.requestFocus()
                // Puts the cursor after the existing summary text before the keyboard opens.
                binding?.etSummary?.editText?.setSelection(
                    binding!!.etSummary.editText!!.length())
                context?.let {
                    showKeyboard(it, binding!!.etSummary.editText!!)
                }
            }
            binding?.ivDoneSummary?.setOnClickListener {
                updateSummary()
            }
            binding?.tvDescription?.setOnClickListener {
                binding?.tvDescription?.gone()
                binding?.llEditDescription?.visible()
            }
            binding?.btnDescriptionSave?.setOnClickListener {
                updateDescription()
            }
            binding?.btnDescriptionCancel?.setOnClickListener {
                binding?.tvDescription?.visible()
                binding?.llEditDescription?.gone()
                binding?.llAddDescription?.visibilityDependsFlag(checklist?.description.isNullOrEmpty())
            }
            binding?.tvActionMessageDirectionInfo?.setOnClickListener {
                onClickAssignedTo(it)
            }
            // The add-description row appears only for the creator, and only while the description
            // is empty.
            binding?.llAddDescription?.visibilityDependsFlag(checklist?.description.isNullOrEmpty())
        }
        binding?.llAddDescription?.setOnClickListener {
            binding?.tvDescription?.gone()
            binding?.llEditDescription?.visible()
            binding?.llAddDescription?.gone()
        }
        binding?.tvDescription?.visibilityDependsFlag(!checklist?.description.isNullOrEmpty())

        // Visible only when isCreatedByUser returns true; a null checklist counts as false.
        binding?.tvDeleteTask?.visibilityDependsFlag(
            checklist?.isCreatedByUser(viewModel.appSession.currentOrganizationAccount?.id) == true)

        Timber.d("task ${toJson(checklist)}")
        Timber.d("viewModel.appSession.getCurrentOrganizationAccount()?.id ${
            viewModel.appSession.currentOrganizationAccount?.id}")
    }

    /**
     * Does nothing when the user is both creator and assignee; otherwise offers only "assign to
     * me", which sends the current account id as the new assignee.
     */
    private fun onClickAssignedTo(it: View) {
        if (isICreator() && isAssignedToMe()) return
        activity?.run {
            popupMenu {
                dropdownGravity = Gravity.END
                dropDownVerticalOffset = 20.toPx
                dropDownHorizontalOffset = 150.toPx
                section {
                    item {
                        label = getString(R.string.assign_to_me)
                        callback = {
                            updateAssignee(viewModel.appSession.currentOrganizationAccount?.id?.toString())
                        }
                    }
                }
            }.show(this, it)

        }
    }

    /**
     * TaskDetailsFragment decides between two callbacks: opening an existing channel, or creating
     * a direct chat between the current account and the given id. A created chat opens later
     * through the onChatCreated observer.
     */
    fun onChatClick(){
        TaskDetailsFragment.onChatClick(
            checklist, viewModel.appSession, { openChat(it) },
            {
                viewModel.createChat(CreateChatRequest().apply {
                    type = ChatType.DIRECT.toString()
                    accountIds.add(viewModel.appSession.currentOrganizationAccount?.id)
                    accountIds.add(it)
                })
            }
        )
    }

    /**
     * Pushes the chat screen for the channel URL with addFragment.
     */
    private fun openChat(it: String?) {
        addFragment(ChatDetailsFragment.newInstance(it))
    }

}
