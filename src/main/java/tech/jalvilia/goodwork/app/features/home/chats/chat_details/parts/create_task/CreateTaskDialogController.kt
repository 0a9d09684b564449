/*
 * Builds a bottom-sheet dialog that creates a task from a chat message, with four sub-controllers
 * (assign, description, attachment, due time) bound to one inflated layout. showDialog must run
 * first, because it creates the dialog and binding that handleFile, the assign flow and the
 * send-button check all use. Picked files return through resultLauncher and are appended to the
 * attachment controller's local list. On send, the dialog gathers the title, description, due
 * date, message id and chosen assignees into a CreateActionMessageRequest, dismisses itself and
 * hands the request and attachments to onCreateTask.
 */
package tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.create_task

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.base.BaseActivity
import tech.jalvilia.goodwork.app.base.dialogs.AppDialog
import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.data.models.ActionMessageType
import tech.jalvilia.goodwork.app.data.models.requests.CreateActionMessageRequest
import tech.jalvilia.goodwork.app.databinding.CreateTaskDialogBinding
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.AttachFileDialog
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.AttachmentItem
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.models.ChatMessageItem
import tech.jalvilia.goodwork.app.features.home.HomeActivity
import tech.jalvilia.goodwork.app.utils.FileTypes
import tech.jalvilia.goodwork.app.utils.checkFileSize
import tech.jalvilia.goodwork.app.utils.getFileFromContentUri
import tech.jalvilia.goodwork.app.utils.gone
import tech.jalvilia.goodwork.app.utils.handle
import tech.jalvilia.goodwork.app.utils.requestFilesPicker
import tech.jalvilia.goodwork.app.utils.visible

class CreateTaskDialogController(
    val activity: Activity?,
    val fragment: Fragment,
    val appSession: AppSession
) {
    /**
     * Set only by showDialog; reading it earlier throws UninitializedPropertyAccessException,
     * which is why handleFile checks isInitialized first.
     */
    lateinit var dialog: BottomSheetDialog
    lateinit var binding: CreateTaskDialogBinding
    /**
     * The sub-controllers are rebuilt on each showDialog call and stay null until the first one.
     */
    var descriptionController: DescriptionController? = null
    var assignController: AssignController? = null
    var attachmentController: AttachmentController? = null
    var dueTimeController: DueTimeController? = null


    /**
     * Registered when the controller is constructed, so the controller must be built before the
     * fragment is started or AndroidX throws. Only an OK result that carries a data Uri reaches
     * handleFile; a cancelled pick does nothing.
     */
    val resultLauncher = fragment.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK && result != null) {
            result.data?.let { intent ->
                intent.data?.let { uri ->
                    handleFile(uri)
                }
            }
        }
    }



    /**
     * Ignores the Uri if no dialog has been built yet, and otherwise shows the dialog again, since
     * the camera option dismisses it before leaving.
     */
    fun handleFile(uri: Uri) {
        if (::dialog.isInitialized) {
            dialog.show()
            val file = activity?.getFileFromContentUri(uri)
            // A file that resolves and passes checkFileSize is appended; a null file or an
            // oversized one gets the same size-limit toast, formatted with "100".
            if (file != null && file.checkFileSize()) {
                attachmentController?.apply {
                    dataSourceAttachmentsLocal?.add(
                        AttachmentItem(
                            file
                        )
                    )
                }
                // Rechecked after every add so the attachment list view can follow the new item
                // count.
                attachmentController?.checkRvAttachmentsVisibility()
            } else {
                (activity as BaseActivity).showFailToast(
                    activity?.getString(R.string.file_size_limit_error, "100")
                )
            }
        }
    }

    /**
     * flowType is matched against the two flow constants to pick the navigation action used by the
     * camera option.
     */
    companion object {
        const val ARG_FLOW_CHAT = 0
        const val ARG_FLOW_TASKS = 1

        // Constants
        const val MAX_ATTACHMENTS = 10
    }


    /**
     * Each call replaces the dialog, binding and all four controllers, so state from an earlier
     * dialog is not carried over.
     */
    fun showDialog(
        activity: Activity,
        chatMessageItem: ChatMessageItem?,
        defaultAssigneeId: Int? = null,
        onCreateTask: (request: CreateActionMessageRequest, attachments: List<AttachmentItem>?) -> Unit,
        onCancelListener: () -> Unit,
        flowType: Int
    ) {
        dialog = BottomSheetDialog(
            activity,
            R.style.BaseBottomSheetDialog
        )
        // Makes the window background transparent so that only the inflated layout draws the
        // sheet's background.
        dialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        // Inflated with no parent and attached later by setContentView; controllers below capture
        // sub-bindings of this instance.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(activity),
            R.layout.create_task_dialog,
            null,
            false
        )

        // init Controllers
        assignController = AssignController(
            bottomSheetBehavior = dialog.behavior,
            binding.layoutAssign,
            binding.layoutAssignToButton,
            appSession,
            validateSendBtn = ::validateSendBtn
        )

        // While a description is being entered, the assign button, attachment and deadline titles
        // and send button are hidden, and they are restored when that state ends.
        descriptionController = DescriptionController(
            activity,
            binding.layoutTaskDescription,
            onValidateSendBtn = ::validateSendBtn,
            onSetSateEnterDescription = {
                //hide all views
                binding.layoutAssignToButton.root.gone()
                binding.layoutTaskAttachment.llAttachmentTitle.gone()
                binding.layoutTaskDueTime.llDeadlineTitle.gone()
                binding.btnSendTask.gone()
            },
            onHideStateEnterDescription = {
                //show all views
                binding.layoutAssignToButton.root.visible()
                binding.layoutTaskAttachment.llAttachmentTitle.visible()
                binding.layoutTaskDueTime.llDeadlineTitle.visible()
                binding.btnSendTask.visible()
            }
        )

        // Given null extra arguments and no-op callbacks, so removing an attachment does not
        // re-run validateSendBtn.
        attachmentController = AttachmentController(
            activity,
            binding.layoutTaskAttachment,
            null,
            null,
            onRemoveAttachment = {},
            onValidate = {}
        )

        dueTimeController = DueTimeController(
            activity,
            fragment,
            binding.layoutTaskDueTime
        )

        // initialize Controllers
        attachmentController?.initAttachmentsLocalList(chatMessageItem)
        // The description flow is initialised before its state is checked, so the check sees the
        // wired views.
        descriptionController?.initDescriptionFlow()
        descriptionController?.checkDescriptionState()
        // The id is added as-is, so a null entry goes in when no default assignee is passed.
        assignController?.defaultAssigneeList?.add(defaultAssigneeId)


        // Prefills the title with the message text, or an empty title when there is no message.
        binding.etTitle.text = chatMessageItem?.message.orEmpty()
        dialog.setContentView(binding.root)

        // Must run after binding is assigned, since it attaches listeners to binding views.
        initAssignToFlow()


        //showMoreOptions listener
        binding.tvMoreOptions.setOnClickListener {
            // Reveals the extra options once; nothing here hides them again.
            binding.tvMoreOptions.gone()
            binding.llMore.visible()
        }


        //add attachment
        binding.layoutTaskAttachment.llAttachmentTitle.setOnClickListener {
            // Document and gallery picks return through resultLauncher; the camera option
            // navigates away instead.
            AttachFileDialog(
                activity,
                fragment
            )
                .showDialog(
                    onClickDocument = {
                        fragment.requestFilesPicker(resultLauncher, FileTypes.DOCUMENTS)
                    },
                    onClickGallery = {
                        fragment.requestFilesPicker(resultLauncher, arrayOf("image/*","video/*"))
                    },
                    onClickCamera = {
                        when(flowType){
                            ARG_FLOW_CHAT -> {
                                fragment.findNavController().navigate(
                                    R.id.action_chatDetailsFragment_to_chatCameraFragment, Bundle().apply {
                                        // Same key as the tasks flow with a different value,
                                        // telling the camera screen which source opened it.
                                        putInt("ARG_TYPE_SOURCE", 1)
                                    }
                                )
                            }
                            // The tasks flow also hides HomeActivity's bottom bar, which requires
                            // the activity to be a HomeActivity.
                            ARG_FLOW_TASKS -> {
                                fragment.findNavController().navigate(
                                    R.id.action_tasksFragment_to_chatCameraFragment, Bundle().apply {
                                        putInt("ARG_TYPE_SOURCE", 3)
                                    }
                                )
                                (activity as HomeActivity).hideBottomBar()
                            }

                            else -> {}
                        }
                        dialog.dismiss()
                    }
                )
        }

        //add textListener
        binding.etTitle.editText.handle(
            onTextChange = {
                validateSendBtn()
            })

        //task create listener
        binding.btnSendTask.setOnClickListener {
            // If assignees or its employees list is null, the assignee ids below are silently
            // dropped.
            val createActionRequest = CreateActionMessageRequest()
            createActionRequest.type = ActionMessageType.TASK.toString()
            createActionRequest.dueDate = dueTimeController?.dueDate
            createActionRequest.chatMessageId = chatMessageItem?.messageId
            createActionRequest.summary = binding.etTitle.text
            // The description is read straight from the text field, so it is an empty string, not
            // null, when nothing was typed.
            createActionRequest.description = binding.layoutTaskDescription.etDescription.text.toString()

            //add assignees ids
            assignController?.selectedContactsForAssign?.forEach { contact ->
                createActionRequest.assignees?.employees?.add(contact.id)
            }
            // dismiss dialog
            dialog.dismiss()
            // Pass the created request object to the callback function

            onCreateTask(createActionRequest, attachmentController?.dataSourceAttachmentsLocal?.toList())

            //clear tempList
            assignController?.selectedContactsForAssign?.clear()
        }
        // Shown last, after every listener is attached.
        dialog.show()
    }

    // initialize AssignToFLow
    private fun initAssignToFlow() {
        // by default assign view gone
        binding.layoutAssign.llAssign.gone()
        // onclick Assign to button
        binding.layoutAssignToButton.clickAssignTo.setOnClickListener {
            // The main layout is hidden while the assignee picker is open and shown again by save
            // or by a confirmed back.
            binding.llMain.gone()
            assignController?.onClickAssignTo()
        }
        //save selected assignees
        binding.layoutAssign.btnAssign.setOnClickListener {
            // The list is saved before the selection is cleared; reversing these would save an
            // empty selection.
            assignController?.onSaveAssignList()
            assignController?.clearSelection()
            binding.llMain.visible()
        }

        // backAssignToList
        binding.layoutAssign.btnAssignBack.setOnClickListener {
            // Back asks to discard changes, and it closes the picker and clears the selection only
            // if the user confirms; with no activity, it does nothing.
            activity?.let {
                AppDialog()
                    .title(it.getString(R.string.discard_changes))
                    .rightButtonCallback(onRightButtonCallback = {
                        binding.layoutAssign.llAssign.gone()
                        binding.llMain.visible()
                        assignController?.clearSelection()
                    })
                    .leftButtonText(it.getString(R.string.cancel))
                    .rightButtonText(it.getString(R.string.yes))
                    .build(it).show()
            }
        }

        // initAssignToSearch
        assignController?.initListContacts()
        // Runs after the click listeners are set and before any user interaction.
        assignController?.initListSelectedContacts()
        assignController?.initAssignViewList()


    }


    /**
     * The send button is enabled only when the trimmed title is non-empty and at least one contact
     * is shown as selected. For example, a title of "  " with one contact trims to empty, so the
     * button stays disabled. Called on title edits and by the assign and description controllers.
     */
    private fun validateSendBtn() {
        binding.btnSendTask.isEnabled =
            binding.etTitle.text?.trim()
                ?.isNotEmpty() == true && assignController?.dataSourceSelectedContactsView
                ?.isNotEmpty() == true

    }

}
