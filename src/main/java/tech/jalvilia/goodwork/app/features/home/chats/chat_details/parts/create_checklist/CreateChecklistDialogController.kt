/*
 * Drives a bottom-sheet form that builds a checklist request from a chat message, with a title,
 * optional description, optional deadline, assignees, a teamwork mode and items that may carry an
 * image. showDialog creates a new sheet, binding and items adapter on each call and wires every
 * control; validateSendBtn re-checks the send button after each relevant change. Picking an image
 * records the row index in currentSelectedItem, and the result reaches handleFile, which re-shows
 * the sheet and stores the file on that row. On send, the inputs become a
 * CreateActionMessageRequest that is handed to the caller's callback.
 */
package tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.create_checklist

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.zawadz88.materialpopupmenu.popupMenu
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import java.util.Calendar
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.base.BaseActivity
import tech.jalvilia.goodwork.app.base.dialogs.AppDialog
import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.data.models.ActionMessageType
import tech.jalvilia.goodwork.app.data.models.requests.CreateActionMessageRequest
import tech.jalvilia.goodwork.app.databinding.CreateChecklistDialogBinding
import tech.jalvilia.goodwork.app.features.home.HomeActivity
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.ChecklistMode
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.create_task.AssignController
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.models.ChatMessageItem
import tech.jalvilia.goodwork.app.features.home.tasks.fragments.checklist.parts.ItemsAdapter
import tech.jalvilia.goodwork.app.utils.checkFileSize
import tech.jalvilia.goodwork.app.utils.getFileFromContentUri
import tech.jalvilia.goodwork.app.utils.gone
import tech.jalvilia.goodwork.app.utils.handle
import tech.jalvilia.goodwork.app.utils.hideKeyboard
import tech.jalvilia.goodwork.app.utils.getCompatDrawable
import tech.jalvilia.goodwork.app.utils.toPx
import tech.jalvilia.goodwork.app.utils.requestFilesPicker
import tech.jalvilia.goodwork.app.utils.shareImage
import tech.jalvilia.goodwork.app.utils.toFormatInLocalTimezone
import tech.jalvilia.goodwork.app.utils.toFormatInLocalUTCTimezone
import tech.jalvilia.goodwork.app.utils.visibilityDependsFlag
import tech.jalvilia.goodwork.app.utils.visible
import timber.log.Timber

/**
 * flowType is compared with ARG_FLOW_CHAT or ARG_FLOW_TASKS to choose the navigation action for
 * the camera. activity is cast to BaseActivity and HomeActivity in some paths, so it must be one
 * of those at that point.
 */
class CreateChecklistDialogController(
    val activity: Activity?,
    val fragment: Fragment,
    val appSession: AppSession,
    val flowType: Int,
) {

    /**
     * Created again on each showDialog call. Its callback re-checks the send button and the mode
     * row whenever the selection changes.
     */
    var assignController: AssignController? = null
    lateinit var binding: CreateChecklistDialogBinding
    /**
     * Holds the deadline that has been confirmed. The clear button resets it to the current time.
     * The date and time pickers open with its values.
     */
    var dueCalendar = Calendar.getInstance()
    /**
     * Holds the date picked in the date picker until a time is chosen.
     */
    private var pickedDueCalendar: Calendar = Calendar.getInstance()
    /**
     * Only SEPARATED and SHARED are used. onClickMode toggles between them, and its lowercased
     * name becomes the request's teamworkMode.
     */
    var mode: ChecklistMode = ChecklistMode.SEPARATED

    lateinit var dialog: BottomSheetDialog

    /**
     * The launcher is registered in the property initializer. The controller must therefore be
     * built while the fragment may still register for results, since AndroidX rejects registration
     * later in the lifecycle.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK && currentSelectedItem != -1) {
                if (result?.data?.data != null) {
                    handleFile(result.data?.data!!)
                }
            }
        }

    /**
     * Also public, so a file produced elsewhere, such as by the camera flow, can be attached to
     * the selected row. If showDialog has not run yet, it does nothing.
     */
    fun handleFile(uri: Uri) {
        if (::dialog.isInitialized) {
            // The camera path dismisses the sheet, so it is shown again before the file is
            // attached.
            dialog.show()
            val localFile = activity?.getFileFromContentUri(uri)
            // A file that could not be resolved or fails the size check leaves the row unchanged
            // and shows the size-limit toast instead.
            if (localFile != null && checkFileSize(localFile)) {
                itemsAdapter?.list?.get(currentSelectedItem)?.file = activity?.getFileFromContentUri(uri)
                // Only the affected row is rebound, so its preview updates.
                itemsAdapter?.notifyItemChanged(currentSelectedItem)
            } else {
                (activity as BaseActivity).showFailToast(activity?.getString(R.string.file_size_limit_error,"100"))
            }
        }
    }

    /**
     * Index into itemsAdapter.list of the row that gallery, camera or file options act on. -1
     * means no row has been chosen.
     */
    var currentSelectedItem = -1

    /**
     * Lets other code check that showDialog has run before touching binding.
     */
    fun isBindingInitialized() = this::binding.isInitialized

    var itemsAdapter: ItemsAdapter? = null

    /**
     * Returns null while the due-date label is empty. That is the case before a deadline is set
     * and again after it is cleared. Otherwise it returns dueCalendar formatted through the UTC
     * helper, not in the local display format.
     */
    private val dueDate: String?
        get() {
            return if (binding.tvDueDate.text.isNotEmpty()) {
                dueCalendar.toFormatInLocalUTCTimezone("yyyy-MM-dd HH:mm:ss")
            } else
                null
        }

    /**
     * Each call builds a new sheet, binding and items adapter, so earlier items and description
     * are not carried over, and mode starts as separated. Only dueCalendar and the assign
     * controller's selection survive between calls.
     */
    fun showDialog(
        activity: BaseActivity,
        chatMessageItem: ChatMessageItem?,
        defaultAssigneeId: Int? = null,
        onCreateChecklist: (CreateActionMessageRequest) -> (Unit)
    ) {
        dialog = BottomSheetDialog(activity, R.style.BaseBottomSheetDialog)
        dialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))

        Timber.d("defaultAssigneeId ${defaultAssigneeId}")

        val dialogBinding = DataBindingUtil.inflate<CreateChecklistDialogBinding>(
            LayoutInflater.from(activity),
            R.layout.create_checklist_dialog,
            null,
            false
        )
        binding = dialogBinding
        // Reset here because a new sheet always shows the separated mode texts from its layout.
        mode = ChecklistMode.SEPARATED

        assignController = AssignController(dialog.behavior, dialogBinding.layoutAssign,  dialogBinding.layoutAssignToButton,appSession) {
            validateSendBtn()
            checkVisibilityForMode()
        }


        // The default assignee id is added even when it is null.
        assignController?.defaultAssigneeList?.add(defaultAssigneeId)


        checkVisibilityForMode()

        // The title starts with the chat message's text, or empty when no message is given.
        dialogBinding.etTitle.text = chatMessageItem?.message.orEmpty()

        dialog.setContentView(dialogBinding.root)

        dialogBinding.layoutAssignToButton.clickAssignTo.setOnClickListener {
            // The main form is hidden while the assign screen is open. Each exit path below makes
            // it visible again.
            binding.llMain.gone()
            assignController?.onClickAssignTo()
        }

        dialogBinding.layoutAssign.btnAssignBack.setOnClickListener {
            AppDialog().title(activity.getString(R.string.discard_changes))
                .rightButtonCallback {
                    dialogBinding.layoutAssign.llAssign.gone()
                    binding.llMain.visible()
                    // Confirming the discard throws away the unsaved selection. Cancelling keeps
                    // the assign screen open.
                    assignController?.clearSelection()
                }
                .leftButtonText(activity.getString(R.string.cancel))
                .rightButtonText(activity.getString(R.string.yes)).build(activity).show()
        }
        binding.layoutAssign.btnAssign.setOnClickListener {
            assignController?.onSaveAssignList()
            assignController?.clearSelection()
            binding.llMain.visible()
        }

        dialogBinding.etTitle.editText.handle(onTextChange = {
        })

        dialogBinding.btnSend.setOnClickListener {
            // Shared mode is refused with exactly one assignee. Normally the mode row is hidden
            // then, but the mode may have been switched while more assignees were selected.
            if(mode == ChecklistMode.SHARED && assignController?.selectedContactsForAssign?.size == 1){
                activity.showFailToast(activity.getString(R.string.shared_ql_error))
            } else {
                val request = CreateActionMessageRequest()
                request.type = ActionMessageType.CHECKLIST.toString()
                request.chatMessageId = chatMessageItem?.messageId
                request.dueDate = dueDate
                // If a request field is null, the ?. calls below skip adding to it without an
                // error.
                request.summary = binding.etTitle.text
                request.description = binding.etDescription.text.toString()
                assignController?.selectedContactsForAssign?.forEach { contact ->
                    request.assignees?.employees?.add(contact.id)
                }
                request.items = arrayListOf()
                // Rows whose text is empty, such as the blank starting row, are left out. A row's
                // image is dropped along with its empty text.
                itemsAdapter?.list?.filter { it.text.isNotEmpty()}?.forEach { item ->
                    val actionMessageItem = CreateActionMessageRequest.Item()
                    actionMessageItem.summary = item.text
                    actionMessageItem.file = item.file
                    request.items?.add(actionMessageItem)
                }
                request.teamworkMode = mode.toString().lowercase(Locale.ROOT)
                // The sheet is dismissed before the callback runs. The selection is cleared
                // afterwards, so the callback still sees it through the request.
                dialog.dismiss()
                onCreateChecklist(request)
                assignController?.selectedContactsForAssign?.clear()
            }
        }

        dialogBinding.llDeadlineTitle.setOnClickListener {
            onClickDueDate()
        }

        dialogBinding.llDescriptionTitle.setOnClickListener {
            setSateEnterDescription()

        }

        dialogBinding.llClearDescription.setOnClickListener {
            // Both the editor and the shown text are emptied. hideStateEnterDescription then sees
            // no description and switches the title back to "add description".
            dialogBinding.etDescription.setText("")
            dialogBinding.tvDescription.text = ""
            hideStateEnterDescription()
            validateSendBtn()
        }

        dialogBinding.btnDescriptionBack.setOnClickListener {
            hideStateEnterDescription()
        }

        dialogBinding.btnDescriptionSave.setOnClickListener {
            // The edited text is copied to the visible label only on save. Leaving with back keeps
            // the label's earlier value.
            dialogBinding.tvDescription.text = dialogBinding.etDescription.text.toString()
            hideStateEnterDescription()
            binding.root.context.hideKeyboard(it)
            validateSendBtn()
        }

        dialogBinding.llMode.setOnClickListener {
            onClickMode()
        }

        // The assign lists are set up only after the click handlers above are in place.
        assignController?.initListContacts()
        assignController?.initListSelectedContacts()
        assignController?.initAssignViewList()


        initItems()
        dialog.setOnDismissListener {
            Timber.d("setOnDismissListener")
        }
        dialogBinding.ivClearDueDate.setOnClickListener {
            // Resetting to now means the next picker opens on today. The empty label makes dueDate
            // return null.
            dueCalendar = Calendar.getInstance()
            dialogBinding.tvDueDate.gone()
            dialogBinding.ivClearDueDate.gone()
            dialogBinding.tvDueDate.text = ""
            dialogBinding.tvDeadlineTitle.text = activity.getString(R.string.set_deadline)
            validateSendBtn()
        }

        // Every change to the title re-checks whether the send button may be enabled.
        dialogBinding.etTitle.editText.handle(onTextChange = {
            validateSendBtn()
        })

        dialogBinding.tabLayout.addTab(
            dialogBinding.tabLayout
                .newTab()
                .setText(activity.getString(R.string.items))
        )
        dialogBinding.tabLayout.addTab(
            dialogBinding.tabLayout
                .newTab()
                .setText(activity.getString(R.string.settings))
        )

        // Position 0 shows items, position 1 shows settings, and any other value falls back to
        // items. Going back to items also closes the description editor.
        dialogBinding.tabLayout.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                when(tab?.position) {
                    0 -> {
                        hideStateEnterDescription()
                        dialogBinding.llItems.visible()
                        dialogBinding.llSettings.gone()
                    }
                    1 -> {
                        dialogBinding.llItems.gone()
                        dialogBinding.llSettings.visible()
                    }
                    else -> {
                        dialogBinding.llItems.visible()
                        dialogBinding.llSettings.gone()
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

        })



        dialog.show()
    }



    /**
     * Builds a fresh adapter, so rows from an earlier sheet are not kept. It must run after
     * binding is assigned, because the callbacks and the recycler setup read binding.
     */
    private fun initItems() {

        itemsAdapter = ItemsAdapter(
            onClickAdd= {
                itemsAdapter?.isNeedToRemoveFocus = false
                itemsAdapter?.addItem(ChecklistItem("",true))
                binding.rvItems.scrollToPosition(itemsAdapter?.list?.size ?: 0)
                validateSendBtn()
            },
            onClickRemove = { position ->
                itemsAdapter?.isNeedToRemoveFocus = true
                binding.rvItems.post {
                    // The full refresh is posted, so it runs after removeItem below has already
                    // changed the list.
                    itemsAdapter?.notifyDataSetChanged()
                }
                itemsAdapter?.removeItem(position)
                validateSendBtn()
            },
            onTextChanged = { position, text ->
                Timber.d("onBindViewHolder.text " + text)
                Timber.d("onBindViewHolder.position " + position)
                itemsAdapter?.list?.get(position)?.text = text
            },
            onClickAddImage = { position, v ->
                itemsAdapter?.list?.get(position)?.file?.also {
                   // A row that already has a file gets the options dialog: replace it, share it
                   // or delete it. The index is stored so those actions hit the same row.
                   activity?.also { ac->
                       val file = itemsAdapter?.list?.get(position)?.file
                       // The file options below act on the item whose menu was opened
                       currentSelectedItem = position
                       ChecklistItemFileOptionsDialog.showDialog(ac,file, onReplaceFromGallery = {
                           onSelectImageForItemFromGallery(currentSelectedItem)
                       }, onReplaceFromCamera = {
                           onSelectImageForItemFromCamera(currentSelectedItem)
                       }, onShare = {
                           val imgUri = itemsAdapter?.list?.get(currentSelectedItem)?.file?.uri
                           activity.shareImage(imgUri)

                       }, onDelete = {
                           if(currentSelectedItem != -1){
                               // Deleting removes only the file. The row and its text stay.
                               itemsAdapter?.list?.get(currentSelectedItem)?.file = null
                               itemsAdapter?.notifyItemChanged(currentSelectedItem)

                           }
                       })
                   }
                } ?: kotlin.run {
                    // A row without a file gets a popup with gallery and camera choices, anchored
                    // to the tapped view.
                    activity?.also { ac->
                        popupMenu {
                            dropdownGravity = Gravity.END
                            dropDownVerticalOffset = 20.toPx
                            section {
                                item {
                                    label = ac.getString(R.string.gallery)
                                    callback = {
                                        onSelectImageForItemFromGallery(position)
                                    }
                                }
                                item {
                                    label = ac.getString(R.string.camera)
                                    callback = {
                                        onSelectImageForItemFromCamera(position)
                                    }
                                }
                            }
                        }.show(ac, v)
                    }

                }
            }
        )
        // The sheet starts with one blank row. With list size 1, validateSendBtn keeps sending
        // disabled until another row is added.
        itemsAdapter?.addItem(ChecklistItem(""))

        binding.rvItems.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.rvItems.adapter = itemsAdapter
        binding.layoutAssign.rvContacts.isNestedScrollingEnabled = true
    }


    companion object {
        /**
         * Flow types passed as flowType. They decide which navigation action opens the camera.
         */
        const val ARG_FLOW_CHAT = 0
        const val ARG_FLOW_TASKS = 1
    }

     /**
      * Records the row first, so the launcher callback knows where the picked image belongs. Only
      * image MIME types are offered.
      */
     fun onSelectImageForItemFromGallery(pos: Int) {
         currentSelectedItem = pos
         fragment.requestFilesPicker(resultLauncher,arrayOf("image/*"))
     }


     /**
      * Records the row and navigates to the camera screen through the action that matches
      * flowType. For any other flowType nothing is navigated, but the sheet is still dismissed and
      * the bottom bar hidden.
      */
     fun onSelectImageForItemFromCamera(pos: Int) {
         currentSelectedItem = pos
         when (flowType) {
             ARG_FLOW_CHAT -> {
                 fragment.findNavController().navigate(R.id.action_chatDetailsFragment_to_chatCameraFragment,
                     Bundle().apply {
                         putInt("ARG_TYPE_SOURCE", 2)
                     })
             }
             ARG_FLOW_TASKS -> {
                 fragment.findNavController().navigate(R.id.action_tasksFragment_to_chatCameraFragment,
                     Bundle().apply {
                         putInt("ARG_TYPE_SOURCE", 4)
                     })
             }
         }
         // The sheet is closed while the camera is in front. handleFile shows it again when a file
         // comes back.
         dialog.dismiss()
         (activity as HomeActivity).hideBottomBar()
    }

    /**
     * Each tap swaps between the two modes and updates the icon, title and description to match.
     * Two taps return to the start.
     */
    private fun onClickMode() {
        if(mode == ChecklistMode.SEPARATED) {
            mode = ChecklistMode.SHARED
            binding.ivMode.setImageDrawable(activity?.getCompatDrawable(R.drawable.ic_shared))
            binding.tvModeTitle.text = activity?.getString(R.string.shared_mode)
            binding.tvModeDescription.text = activity?.getString(R.string.shared_mode_desk)
        } else {
            mode = ChecklistMode.SEPARATED
            binding.ivMode.setImageDrawable(activity?.getCompatDrawable(R.drawable.ic_separated))
            binding.tvModeTitle.text = activity?.getString(R.string.separated_mode)
            binding.tvModeDescription.text = activity?.getString(R.string.separated_mode_desk)
        }
    }

    /**
     * Enters description editing by hiding the other form rows and the send button, so only the
     * editor and its clear control remain.
     */
    private fun setSateEnterDescription() {
        binding.llDescriptionEdit.visible()
        binding.llDescriptionTitle.gone()
        binding.layoutAssignToButton.root.gone()
        binding.llDeadlineTitle.gone()
        binding.btnSend.gone()
        binding.llClearDescription.visible()
    }

    /**
     * Leaves description editing by restoring the rows hidden on entry. checkDescriptionState then
     * fixes the title and clear control for the current text.
     */
    private fun hideStateEnterDescription() {
        binding.llDescriptionEdit.gone()
        binding.llDescriptionTitle.visible()
        binding.layoutAssignToButton.root.visible()
        binding.llDeadlineTitle.visible()
        binding.btnSend.visible()
        binding.llClearDescription.gone()
        checkDescriptionState()


    }

    /**
     * An empty description shows the "add description" title and hides the label and clear
     * control. Otherwise it shows the "description" title, the label and the clear control.
     */
    private fun checkDescriptionState() {
        val isNoDescription = binding.tvDescription.text.toString().length == 0
        if (isNoDescription) {
            binding.tvDescriptionTitle.text = activity?.getString(R.string.add_description)
            binding.tvDescription.gone()
            binding.llClearDescription.gone()
        } else {
            binding.tvDescriptionTitle.text = activity?.getString(R.string.description)
            binding.tvDescription.visible()
            binding.llClearDescription.visible()
        }
        binding.ivArrowDescriptionMore.gone()
        // The label is first shown expanded in full. A delayed check decides whether to collapse
        // it again.
        binding.tvDescription.expand()

        // After 100 ms the one-shot timer cancels itself and moves to the UI thread, because views
        // may only be touched there. The label collapses with the more arrow shown only if it has
        // over 3 lines, for example 5.
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                timer.cancel()
                activity?.runOnUiThread {
                    if (binding.tvDescription.lineCount > 3) {
                        binding.tvDescription.collapse()
                        binding.ivArrowDescriptionMore.rotation = 0f
                        binding.ivArrowDescriptionMore.visible()
                    }
                }
            }
        }, 100)
    }



    private fun onClickDueDate() {

        // The picked date is held in a copy until a time is picked. If the time picker is then
        // cancelled, tvDueDate is not updated, so dueDate stays as before.
        val datePickerDialog = DatePickerDialog.newInstance({ _, year, monthOfYear, dayOfMonth ->
            pickedDueCalendar = dueCalendar.clone() as Calendar
            pickedDueCalendar.set(Calendar.YEAR, year)
            pickedDueCalendar.set(Calendar.MONTH, monthOfYear)
            pickedDueCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            onClickDueTime()
        },
            dueCalendar.get(Calendar.YEAR),
            dueCalendar.get(Calendar.MONTH),
            dueCalendar.get(Calendar.DAY_OF_MONTH)
        )


        fragment.fragmentManager?.let { fm ->
            datePickerDialog.show(fm, "Datepickerdialog")
        }
    }

    private fun onClickDueTime() {
        // Confirming a time moves the picked date into dueCalendar with the chosen hour and
        // minute. The label then shows the local format, for example "Mon, 3 Jun 2024 05:30 PM".
        val timePickerDialog = TimePickerDialog.newInstance({ _, hourOfDay, minute, second ->
            dueCalendar = pickedDueCalendar
            dueCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
            dueCalendar.set(Calendar.MINUTE, minute)
            binding.tvDeadlineTitle.text = activity?.getString(R.string.due)
            binding.tvDueDate.visible()
            binding.ivClearDueDate.visible()
            binding.tvDueDate.text = dueCalendar.toFormatInLocalTimezone("EEE, d MMM yyyy hh:mm a")
            validateSendBtn()
        },
            dueCalendar.get(Calendar.HOUR_OF_DAY) + 1,
            dueCalendar.get(Calendar.MINUTE),
            false
        )

        Calendar.getInstance()


        fragment.fragmentManager?.let { fm ->
            timePickerDialog.show(fm, "TimePickerDialog ")
        }
    }

    /**
     * Enabled only when the trimmed title is non-empty, at least one contact is selected and the
     * items list has more than one entry. The entry count ignores text, so blank rows count here
     * even though send drops them.
     */
    private fun validateSendBtn() {
        binding.btnSend.isEnabled = binding.etTitle.text.trim().toString().isNotEmpty() && (assignController?.dataSourceSelectedContactsView?.isNotEmpty() == true) && (itemsAdapter?.list?.size ?: 0) > 1
    }

    /**
     * The mode row is shown only with two or more assignees, since one person has nothing to
     * share. For example, 1 assignee hides it and 2 show it.
     */
    fun checkVisibilityForMode() {
        binding.llMode.visibilityDependsFlag((assignController?.selectedContactsForAssign?.size ?: 0) > 1)

    }

    /**
     * Enables the assign button when any contact is selected. Shows the mode row when the
     * selected-contacts view holds at least 2 entries.
     */
    private fun checkSelection() {
        binding.layoutAssign.btnAssign.isEnabled = assignController?.dataSourceSelectedContacts?.isNotEmpty() == true
        binding.llMode.visibilityDependsFlag((assignController?.dataSourceSelectedContactsView?.size() ?: 0) >= 2)
    }


}
