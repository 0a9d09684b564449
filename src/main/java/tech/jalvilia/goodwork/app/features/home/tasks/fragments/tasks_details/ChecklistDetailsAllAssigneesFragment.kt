/*
 * Shows and edits one checklist action message that has several assignees. The message is passed
 * to the fragment as a JSON string argument, and the fragment fills in its status, due date,
 * creation time and assignee label. Three controllers handle editing the description, the due date
 * and the assignees, and each one calls validateBtn whenever its value changes. validateBtn
 * enables Save only while the edited values differ from the loaded message. Save sends an update
 * request through the view model and goes back once it succeeds.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.tasks_details

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.base.BaseFragment
import tech.jalvilia.goodwork.app.base.dialogs.AppDialog
import tech.jalvilia.goodwork.app.data.models.ActionMessage
import tech.jalvilia.goodwork.app.data.models.OrganizationUser
import tech.jalvilia.goodwork.app.data.models.requests.UpdateActionMessageRequest
import tech.jalvilia.goodwork.app.databinding.FragmentAllAssigneesChecklistDetailsBinding
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.create_task.AssignController
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.create_task.DescriptionController
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.create_task.DueTimeController
import tech.jalvilia.goodwork.app.features.home.tasks.TasksViewModel
import tech.jalvilia.goodwork.app.features.home.tasks.parts.TaskStatus
import tech.jalvilia.goodwork.app.utils.getCompatColor
import tech.jalvilia.goodwork.app.utils.getCompatDrawable
import tech.jalvilia.goodwork.app.utils.gone
import tech.jalvilia.goodwork.app.utils.toDueDate
import tech.jalvilia.goodwork.app.utils.toLastSeenTime
import tech.jalvilia.goodwork.app.utils.toTimestamp
import tech.jalvilia.goodwork.app.utils.visible
import timber.log.Timber

class ChecklistDetailsAllAssigneesFragment : BaseFragment<TasksViewModel, FragmentAllAssigneesChecklistDetailsBinding>(
    TasksViewModel::class
) {
    var dueTimeController: DueTimeController? = null
    var assignController: AssignController? = null
    var descriptionController: DescriptionController? = null
    /**
     * Holds the parsed message. It is parsed only while this is null, so a later view creation
     * reuses the same object instead of reading the argument again.
     */
    var actionMessage: ActionMessage? = null

    override fun getLayoutId() = R.layout.fragment_all_assignees_checklist_details

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        binding.toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material)
        binding.toolbar.title = viewModel.appSession.currentOrganization?.name

        if(actionMessage == null){
            // A missing argument or a parse failure leaves the message null. Every later read uses
            // safe calls, so the screen then shows empty or default values.
            actionMessage = if (arguments?.getString("ARG_ACTION_MESSAGE") != null ) {
                try {
                    Gson().fromJson(arguments?.getString("ARG_ACTION_MESSAGE"), ActionMessage::class.java)
                }catch (e:Exception){
                    Timber.d("toObject Exception " + e.message)
                    null
                }
            } else {
                null
            }
            binding.task = actionMessage
        }

        assignController = AssignController(
            null, this@ChecklistDetailsAllAssigneesFragment.binding.layoutAssign,
            this@ChecklistDetailsAllAssigneesFragment.binding.layoutAssignToButton, viewModel.appSession){ validateBtn()}

        // Seeds the controller's default assignees with each instance's assignee id. This runs
        // before initAssignToFlow builds the contact lists.
        actionMessage?.instances?.forEach { assignController?.defaultAssigneeList?.add(it.assigneeId) }

        initAssignToFlow()

        // Replaces the DescriptionController already built in initAssignToFlow. The lines below
        // fill in and initialise this new instance. Its second callback hides the assign button
        // and deadline title, and its third callback shows them again.
        descriptionController = DescriptionController(activity, binding.layoutTaskDescription,
            {validateBtn()},
            {
                binding.layoutAssignToButton.root.gone()
                binding.layoutTaskDueTime.llDeadlineTitle.gone()},
            {
                binding.layoutAssignToButton.root.visible()
                binding.layoutTaskDueTime.llDeadlineTitle.visible()}
        )
        descriptionController?.binding?.etDescription?.setText(actionMessage?.description)
        descriptionController?.binding?.tvDescription?.setText(actionMessage?.description ?: null)
        descriptionController?.initDescriptionFlow()
        descriptionController?.checkDescriptionState()

        // Built after the description so that its change callback sees a loaded description. The
        // due date is pushed into it only when the message has one.
        dueTimeController = DueTimeController(activity, this, binding.layoutTaskDueTime){ validateBtn()}
        actionMessage?.dueDate?.let {
            dueTimeController?.setDueDate(it)
        }

        initView()

        // Builds the request from the current edited state. Selected contacts with a null id are
        // left out of the employee list.
        binding.btnSave.setOnClickListener {
            viewModel.updateActionMessage(actionMessage?.id, UpdateActionMessageRequest().also { request ->
                request.description = binding.layoutTaskDescription.etDescription.text.toString()
                request.dueDate = dueTimeController?.dueDate
                // assignees list:
                request.assignees?.employees = ArrayList()
                assignController?.selectedContactsForAssign?.forEach { organizationUser ->
                    organizationUser.id?.toInt()?.let { id-> request.assignees?.employees?.add(id) }
                }
            }, arrayListOf(),{
                // Runs only on success: it shows a toast and then leaves the screen.
                viewModel.showSuccessToast(getString(R.string.all_changes_are_saved))
                @Suppress("DEPRECATION") activity?.onBackPressed()
            })

        }

        binding.btnCancel.setOnClickListener { @Suppress("DEPRECATION") activity?.onBackPressed() }

        // Runs after the description and due date are loaded, so this first check compares the
        // loaded values with themselves and with the assignee selection as it stands now.
        validateBtn()
    }

    /**
     * Wires the assignee picker. The picker panel starts hidden, and the main layout is hidden
     * while the picker is in use.
     */
    private fun initAssignToFlow() {
        binding.layoutAssign.llAssign.gone()

        binding.layoutAssignToButton.clickAssignTo.setOnClickListener {
            binding.llMain.gone()
            assignController?.onClickAssignTo()
        }

        // Confirming saves the list and clears the picker's selection before the main layout comes
        // back.
        binding.layoutAssign.btnAssign.setOnClickListener {
            assignController?.onSaveAssignList()
            assignController?.clearSelection()
            binding.llMain.visible()
        }

        // Backing out of the picker asks for confirmation first. Choosing yes hides the panel,
        // shows the main layout and clears the selection without saving it.
        binding.layoutAssign.btnAssignBack.setOnClickListener {
            activity?.let {
                AppDialog()
                    .title(it.getString(R.string.discard_changes))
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

        //description
        descriptionController = DescriptionController(activity, binding.layoutTaskDescription,
            { validateBtn() },
            {
                binding.layoutAssignToButton.root.gone()
                binding.layoutTaskDueTime.llDeadlineTitle.gone()},
            {
                binding.layoutAssignToButton.root.visible()
                binding.layoutTaskDueTime.llDeadlineTitle.visible()}
        )
    }

    private fun initView() {
        binding.llMain.visible()

        // The timestamp is scaled by 1000, so a parsed value of 1,700 becomes 1,700,000. A missing
        // creation time gives 0.
        binding.tvCreated.text = toLastSeenTime((actionMessage?.createdAt?.let { toTimestamp(it) } ?: 0L) * 1000L)

        val assigneesList = ArrayList<OrganizationUser>()
        // Instances whose assignee id does not resolve to a user are dropped, so the count in the
        // label covers only resolved users.
        actionMessage?.instances?.forEach { instance ->
            viewModel.appSession.getJoinedOrDeletedUserById(instance.assigneeId)?.let { user ->
                assigneesList.add(user)
            }
        }
        // With more than one resolved user the label is the first name plus the rest as a count,
        // e.g. three give "<name> and 2 more". With none it is empty.
        val nameList = if(assigneesList.size > 1) assigneesList[0].name + " and "+ (assigneesList.size -1) +" more"
        else if (assigneesList.isEmpty()) ""
        else (assigneesList[0].name ?: null).toString()

        binding.tvActionMessageAssignee.text = nameList

        setTaskStatus()
        setDue()
    }

    private fun setDue() {
        // A null due date shows the placeholder text. Otherwise the date is scaled by 1000, the
        // same way as the creation time.
        if (actionMessage?.dueDate == null) {
            binding.tvDueDate.text = getString(R.string.no_due_date)
        } else {
            binding.tvDueDate.text = toDueDate((actionMessage?.dueDate?.let { toTimestamp(it) } ?: 0L) * 1000L)
        }
    }

    private fun setTaskStatus() {
        // Status is matched by comparing strings with the enum names. Overdue hides the icon. A
        // status that matches none of the three leaves the icon and text as the layout set them.
        if (actionMessage?.status == TaskStatus.OVERDUE.toString()) {
            binding.ivStatus.gone()

            binding.tvStatus.text = getString(R.string.overdue)
            binding.tvStatus.setTextColor(getCompatColor(binding.root.context, R.color.red))
        } else if (actionMessage?.status == TaskStatus.PENDING.toString()) {
            binding.ivStatus.setImageDrawable(getContext()?.let {
                getCompatDrawable(
                    it,
                    R.drawable.ic_pending
                )
            })

            binding.tvStatus.text = getString(R.string.pending)
            binding.tvStatus.setTextColor(getCompatColor(binding.root.context, R.color.grey))
        } else if (actionMessage?.status == TaskStatus.COMPLETED.toString()) {
            binding.tvStatus.text = getString(R.string.completed)
            binding.ivStatus.setImageDrawable(getContext()?.let {
                getCompatDrawable(
                    it,
                    R.drawable.ic_complete
                )
            })
            binding.tvStatus.setTextColor(getCompatColor(binding.root.context, R.color.green))
        }
    }

    /**
     * Save is enabled when any one of the three values differs. For example, an unchanged
     * description and due date with one assignee added still enables it, because the assignee
     * sizes no longer match.
     */
    fun validateBtn(){
        binding.btnSave.isEnabled = binding.layoutTaskDescription.etDescription.text.toString() != (actionMessage?.description ?: "")
                || dueTimeController?.dueDate != (actionMessage?.dueDate ?: null)
                || !isAssigneesListTheSame()
    }

    /**
     * Treated as the same when both lists have the same size and every selected contact's id
     * matches some instance's assignee id. For example, instances [3,5] with selection [5,3] count
     * as the same, while selection [3,7] does not. The check runs one way only, so selection [3,3]
     * against instances [3,5] also counts as the same.
     */
    fun isAssigneesListTheSame(): Boolean {
        return assignController?.selectedContactsForAssign?.size == actionMessage?.instances?.size
                && (assignController?.selectedContactsForAssign?.none { contact -> actionMessage?.instances?.none { instance -> instance.assigneeId == contact.id } == true } ?: true)
    }

    companion object{
        /**
         * Stores the raw JSON under the key that onViewCreated reads back. A null string means no
         * message is loaded.
         */
        fun newInstance(actionMessage: String?) : Fragment {
            val args = Bundle()
            args.putString("ARG_ACTION_MESSAGE", actionMessage)
            val fragment = ChecklistDetailsAllAssigneesFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
