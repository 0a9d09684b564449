/*
 * Shows one task that has several assignees and lets the user edit its description, assignees,
 * attachments, due time and completion state. The task arrives as a JSON argument, is parsed once
 * into actionMessage and bound to the layout. Four controllers each own one section of the form,
 * and each calls validateBtn whenever its section changes. validateBtn compares the current form
 * with the original task to decide whether Save is enabled. Save builds an
 * UpdateActionMessageRequest, hands it and the local attachments to the view model, and navigates
 * back when the view model reports success.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.tasks_details

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import java.io.File
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.base.BaseFragment
import tech.jalvilia.goodwork.app.base.dialogs.AppDialog
import tech.jalvilia.goodwork.app.data.models.ActionMessage
import tech.jalvilia.goodwork.app.data.models.OrganizationUser
import tech.jalvilia.goodwork.app.data.models.requests.UpdateActionMessageRequest
import tech.jalvilia.goodwork.app.databinding.FragmentAllAssigneesTasksDetailsBinding
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.AttachFileDialog
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.create_task.AssignController
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.create_task.AttachmentController
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.create_task.DescriptionController
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.create_task.DueTimeController
import tech.jalvilia.goodwork.app.features.home.tasks.TasksViewModel
import tech.jalvilia.goodwork.app.features.home.tasks.fragments.tasks_details.parts.ChangeStatusDialog
import tech.jalvilia.goodwork.app.features.home.tasks.parts.TaskStatus
import tech.jalvilia.goodwork.app.utils.EventObserver
import tech.jalvilia.goodwork.app.utils.FileTypes
import tech.jalvilia.goodwork.app.utils.gone
import tech.jalvilia.goodwork.app.utils.getCompatColor
import tech.jalvilia.goodwork.app.utils.getCompatDrawable
import tech.jalvilia.goodwork.app.utils.requestFilesPicker
import tech.jalvilia.goodwork.app.utils.toJson
import tech.jalvilia.goodwork.app.utils.toLastSeenTime
import tech.jalvilia.goodwork.app.utils.toTimestamp
import tech.jalvilia.goodwork.app.utils.visible
import timber.log.Timber

class TaskDetailsAllAssigneesFragment : BaseFragment<TasksViewModel, FragmentAllAssigneesTasksDetailsBinding>(TasksViewModel::class) {

    /**
     * Holds the task being edited and is the baseline every change is compared against.
     * onViewCreated parses the argument only while this is still null, so a value already set is
     * kept.
     */
    var actionMessage: ActionMessage? = null
    var dueTimeController : DueTimeController? = null
    var assignController : AssignController? = null
    var descriptionController: DescriptionController? = null
    var attachmentController: AttachmentController? = null
    /**
     * NONE means the completion state is left alone: Save then sends no isCompleted value.
     */
    var taskStatus: TaskStatus = TaskStatus.NONE

    /**
     * Created as a field so it is registered while the fragment is constructed. Only a RESULT_OK
     * result that carries a URI reaches the attachment controller; cancelled picks are ignored.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result?.data?.data?.let { tempUri ->
                    attachmentController?.handleFile(tempUri)
                }
            }

        }

    companion object {
        private const val ARG_ACTION_MESSAGE: String = "ARG_ACTION_MESSAGE"
        /**
         * Expects the task already serialized to JSON; a null string leaves actionMessage null
         * after parsing.
         */
        fun newInstance(actionMessage: String?): Fragment {
            val args = Bundle()
            args.putString(ARG_ACTION_MESSAGE, actionMessage)
            val fragment = TaskDetailsAllAssigneesFragment()
            fragment.arguments = args
            return fragment
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.run {
            setNavigationOnClickListener {
                activity?.onBackPressed()
            }
            setNavigationIcon(R.drawable.abc_ic_ab_back_material)
            title = viewModel.appSession.currentOrganization?.name
        }
        // If the JSON fails to parse, the error is logged and actionMessage stays null. The screen
        // then binds null, and every later lookup falls back to its default.
        if (actionMessage == null) {
            actionMessage = arguments?.getString(ARG_ACTION_MESSAGE)?.let {
                try {
                    Gson().fromJson(it, ActionMessage::class.java)
                } catch (e: Exception) {
                    Timber.d("toObject Exception ${e.message}")
                    null
                }
            }
        }
        Timber.d("onViewCreated ${actionMessage?.toJson()}")
        binding.task = actionMessage

        // initView runs first because it only reads actionMessage. validateBtn at the end of this
        // method runs once all four controllers exist. While a controller is still null, a check
        // such as null != original dueDate would count as a change.
        initView()
        initAssignToFlow()
        initDescriptionFlow()
        initAttachments()
        initDueFlow()

        // Each dialog choice records the status, swaps the status icon and revalidates. Choosing
        // to keep the status resets to NONE, which undoes an earlier Complete or Incomplete
        // choice.
        binding.llChangeStatus.setOnClickListener{
            activity?.let {
                ChangeStatusDialog.showDialog(
                    it,onComplete = {
                        taskStatus = TaskStatus.COMPLETED
                        binding.ivChangeStatus.setImageDrawable(context?.getCompatDrawable(R.drawable.group_638))
                        validateBtn()
                    },
                    onInComplete = {
                        taskStatus = TaskStatus.INCOMPLETE
                        binding.ivChangeStatus.setImageDrawable(context?.getCompatDrawable(R.drawable.group_639))
                        validateBtn()
                    },
                    onKeepStatus = {
                        taskStatus = TaskStatus.NONE
                        binding.ivChangeStatus.setImageDrawable(context?.getCompatDrawable(R.drawable.group_640))
                        validateBtn()
                    }
                )
            }

        }

        // The description is read from the edit field, not from the controller. Each selected
        // contact with a non-null id is converted with toInt into the employees list, and contacts
        // without an id are skipped.
        binding.btnSave.setOnClickListener {
            val actionId = actionMessage?.id
            val request = UpdateActionMessageRequest()
            request.description = binding.layoutTaskDescription.etDescription.text.toString()
            request.dueDate = dueTimeController?.dueDate
            request.assignees?.employees = ArrayList()
            assignController?.selectedContactsForAssign?.forEach {
                it.id?.let {
                    request.assignees?.employees?.add(it.toInt())
                }
            }
            if (taskStatus == TaskStatus.COMPLETED) { request.isCompleted = true }
            else if (taskStatus == TaskStatus.INCOMPLETE) { request.isCompleted = false }

            // toList copies the local attachments as they are when Save is tapped. The success
            // callback shows a toast and then leaves the screen.
            val files = attachmentController?.dataSourceAttachmentsLocal?.toList()
            viewModel.updateActionMessage(actionId,request,files) {
                viewModel.showSuccessToast(getString(R.string.all_changes_are_saved))
                activity?.onBackPressed()
            }

        }

        binding.btnCancel.setOnClickListener {
            activity?.onBackPressed()
        }

        validateBtn()
    }


    /**
     * Seeding the controller with the original due date makes the dueDate check in validateBtn
     * start out equal, so Save begins disabled.
     */
    private fun initDueFlow(){
        dueTimeController = DueTimeController(activity,this,binding.layoutTaskDueTime) {
            validateBtn()
        }
        actionMessage?.dueDate?.let {
            dueTimeController?.setDueDate(it)
        }
    }

    /**
     * The first callback revalidates. The second hides the assign button and the attachment and
     * deadline titles, and the third shows them again. DescriptionController decides when each is
     * called.
     */
    private fun initDescriptionFlow() {
        descriptionController = DescriptionController(activity,binding.layoutTaskDescription,{
            validateBtn()
        },{
            binding.layoutAssignToButton.root.gone()
            binding.layoutTaskAttachment.llAttachmentTitle.gone()
            binding.layoutTaskDueTime.llDeadlineTitle.gone()
        },{
            binding.layoutAssignToButton.root.visible()
            binding.layoutTaskAttachment.llAttachmentTitle.visible()
            binding.layoutTaskDueTime.llDeadlineTitle.visible()
        })
        // Both the edit field and the text view start from the original description, so the text
        // check in validateBtn starts out equal.
        descriptionController?.binding?.etDescription?.setText(actionMessage?.description)
        descriptionController?.binding?.tvDescription?.setText(actionMessage?.description)
        descriptionController?.initDescriptionFlow()
        descriptionController?.checkDescriptionState()
    }

    private fun initAssignToFlow() {

        assignController = AssignController(null,binding.layoutAssign,binding.layoutAssignToButton,viewModel.appSession) {
            validateBtn()
        }
        // Every instance's assigneeId is added as a default, including null ids.
        actionMessage?.instances?.forEach {
            assignController?.defaultAssigneeList?.add(it?.assigneeId)
        }

        // The selection panel starts hidden. Tapping assign hides the main form and hands control
        // to the controller.
        binding.layoutAssign.llAssign.gone()
        binding.layoutAssignToButton.clickAssignTo.setOnClickListener {
            binding.llMain.gone()
            assignController?.onClickAssignTo()
        }
        // Commits the chosen contacts, clears the temporary selection and brings the main form
        // back.
        binding.layoutAssign.btnAssign.setOnClickListener {
            assignController?.onSaveAssignList()
            assignController?.clearSelection()
            binding.llMain.visible()
        }
        // Leaving the panel needs confirmation. Only the Yes button hides the panel and drops the
        // selection; Cancel keeps the panel open with its choices.
        binding.layoutAssign.btnAssignBack.setOnClickListener {
            activity?.let{
                AppDialog().title(it.getString(R.string.discard_changes))
                    .rightButtonCallback {
                        binding.layoutAssign.llAssign.gone()
                        binding.llMain.visible()
                        assignController?.clearSelection()
                    }
                    .leftButtonText(it.getString(R.string.cancel))
                    .rightButtonText(it.getString(R.string.yes))
                    .build(it).show()
            }


        }
        assignController?.initListContacts()
        assignController?.initListSelectedContacts()
        assignController?.initAssignViewList()
    }

    private fun initAttachments() {
        // The removal callback is empty, so a change to the list is revalidated only through
        // onValidate.
        attachmentController = AttachmentController(activity,binding.layoutTaskAttachment,viewModel,null,onRemoveAttachment ={

        },onValidate = {
            validateBtn()
        })

        attachmentController?.initAttachmentsLocalList(null)
        // Photos taken on the camera screen come back through this session event. Each file is
        // turned into a file URI and handled the same way as a picker result.
        viewModel.appSession.onSendCameraImage.observe(viewLifecycleOwner, EventObserver<File?> { file ->
            file?.let {
                DocumentFile.fromFile(it).uri?.let { uri ->
                    attachmentController?.handleFile(uri)
                }
            }
        })

        // Documents and gallery items go through resultLauncher. The gallery pick is limited to
        // image and video MIME types, while the camera option navigates away and returns its
        // result through onSendCameraImage.
        binding.layoutTaskAttachment.llAttachmentTitle.setOnClickListener {
            activity?.let {
                AttachFileDialog(it, this).showDialog(
                    onClickDocument = {
                        requestFilesPicker(resultLauncher, FileTypes.DOCUMENTS)
                    },
                    onClickGallery = {
                        val mimeTypes = arrayOf("image/*", "video/*")
                        requestFilesPicker(resultLauncher, mimeTypes)
                    },
                    onClickCamera = {
                        findNavController().navigate(R.id.chatCameraFragment)
                    }
                )
            }
        }
    }

    private fun initView() {
        binding.llMain.visible()
        // createdAt is multiplied by 1000 before formatting, and a missing value becomes 0L. For
        // example, 1,500 becomes 1,500,000.
        binding.tvCreated.text = (actionMessage?.createdAt?.toTimestamp() ?: 0L).times(1000).toLastSeenTime()
        var organizationUsers = ArrayList<OrganizationUser>()
        actionMessage?.instances?.forEach {
            // Deleted users are looked up as well. Ids that resolve to no user are skipped, so the
            // count below covers found users only.
            viewModel.appSession.getJoinedOrDeletedUserById(it?.assigneeId)?.let {
                organizationUsers.add(it)
            }
        }
        // With three found users this reads as the first user's name followed by "and 2 more".
        // With one user it shows just that name, and with none it shows an empty string.
        binding.tvActionMessageAssignee.text =
            if(organizationUsers.size > 1) "${organizationUsers.get(0).name} and ${organizationUsers.size-1} more"
            else "${organizationUsers.firstOrNull()?.name.orEmpty()}"


        setTaskStatus()
    }

    /**
     * The status string is compared with the enum's toString. A status matching none of the three
     * branches leaves the icon and text as the layout set them. Only OVERDUE hides the icon.
     */
    private fun setTaskStatus(){
        if (actionMessage?.status == TaskStatus.OVERDUE.toString()) {
            binding.ivStatus.gone()
            binding.tvStatus.text = getString(R.string.overdue)
            binding.tvStatus.setTextColor(binding.root.context.getCompatColor(R.color.red))
        } else if (actionMessage?.status == TaskStatus.PENDING.toString()) {
            binding.ivStatus.setImageDrawable(context?.getCompatDrawable(R.drawable.ic_pending))
            binding.tvStatus.text = getString(R.string.pending)
            binding.tvStatus.setTextColor(binding.root.context.getCompatColor(R.color.grey))
        } else if (actionMessage?.status == TaskStatus.COMPLETED.toString()) {
            binding.tvStatus.text = getString(R.string.completed)
            binding.ivStatus.setImageDrawable(context?.getCompatDrawable(R.drawable.ic_complete))
            binding.tvStatus.setTextColor(binding.root.context.getCompatColor(R.color.green))
        }
    }

    /**
     * Save is enabled when at least one of these holds: the description text differs from the
     * original, the due date differs, there is any local attachment, a status was chosen, or the
     * assignees differ. A null original description counts as equal to empty text.
     */
    fun validateBtn() {
        Timber.d("validateBtn")
        binding.btnSave.isEnabled = binding.layoutTaskDescription.etDescription.text.toString() != actionMessage?.description.orEmpty() ||
                dueTimeController?.dueDate != actionMessage?.dueDate ||
                attachmentController?.dataSourceAttachmentsLocal?.isNotEmpty() == true ||
                taskStatus != TaskStatus.NONE ||
                !isAssigneesListTheSame()
    }

    /**
     * Returns true only when the selection has the same size as the instance list and every
     * selected id matches some instance's assigneeId. For example, selected ids 5 and 7 against
     * instances with 5 and 7 give true, while a single selected 5 against two instances gives
     * false.
     */
    fun isAssigneesListTheSame(): Boolean {
        if (assignController?.selectedContactsForAssign?.size != actionMessage?.instances?.size) return false

        assignController?.selectedContactsForAssign?.forEach {
            actionMessage?.instances?.find { item ->
                item?.assigneeId == it.id
            } ?: return false
        }
        return true
    }

    /**
     * Supplies the layout resource for this screen's binding.
     */
    override fun getLayoutId(): Int = R.layout.fragment_all_assignees_tasks_details
}
