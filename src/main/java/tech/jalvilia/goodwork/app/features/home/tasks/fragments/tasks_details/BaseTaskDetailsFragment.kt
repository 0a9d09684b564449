/*
 * Shows one action message (a task, checklist or form) with a header and a list of its
 * per-assignee instances, from which the user can open an instance, open an all-assignees view or
 * delete the message. The message comes from a JSON argument. initView fills the header from it,
 * and initList loads its instances into a Recyclical data source bound to the assignee
 * RecyclerView. Later changes arrive through the session's onActionMessageChanged event. An event
 * that carries instances replaces the header and the whole list. Every event also patches the
 * matching row and the status label.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.tasks_details

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.recyclical.datasource.DataSource
import com.afollestad.recyclical.datasource.dataSourceTypedOf
import com.afollestad.recyclical.setup
import com.google.gson.Gson
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.base.BaseFragment
import tech.jalvilia.goodwork.app.base.dialogs.AppDialog
import tech.jalvilia.goodwork.app.data.models.ActionMessage
import tech.jalvilia.goodwork.app.data.models.ActionMessageType
import tech.jalvilia.goodwork.app.data.models.OrganizationUser
import tech.jalvilia.goodwork.app.databinding.FragmentBaseTasksDetailsBinding
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.ChecklistMode
import tech.jalvilia.goodwork.app.features.home.tasks.TasksViewModel
import tech.jalvilia.goodwork.app.features.home.tasks.fragments.checklist.ChecklistDetailsFragment
import tech.jalvilia.goodwork.app.features.home.tasks.fragments.forms.FormDetailsFragment
import tech.jalvilia.goodwork.app.features.home.tasks.fragments.tasks_details.parts.AssigneeItemViewHolder
import tech.jalvilia.goodwork.app.features.home.tasks.parts.TaskStatus
import tech.jalvilia.goodwork.app.utils.EventObserver
import tech.jalvilia.goodwork.app.utils.gone
import tech.jalvilia.goodwork.app.utils.getCompatColor
import tech.jalvilia.goodwork.app.utils.getCompatDrawable
import tech.jalvilia.goodwork.app.utils.toDueDate
import tech.jalvilia.goodwork.app.utils.toJson
import tech.jalvilia.goodwork.app.utils.toLastSeenTime
import tech.jalvilia.goodwork.app.utils.toTimestamp
import tech.jalvilia.goodwork.app.utils.visible
import tech.jalvilia.goodwork.app.utils.visibilityDependsFlag
import timber.log.Timber

class BaseTaskDetailsFragment :
    BaseFragment<TasksViewModel, FragmentBaseTasksDetailsBinding>
        (TasksViewModel::class) {
    /**
     * Read from the arguments on each access and compared with ActionMessageType names to pick
     * which detail or all-assignees screen a click opens.
     */
    val actionMessageType: String?
        get() = arguments?.getString(ARG_ACTION_MESSAGE_TYPE)

    /**
     * A field of the fragment, so it outlives a recreated view; the JSON argument is parsed only
     * while this is still null, and event updates that carry instances replace it.
     */
    var actionMessage: ActionMessage? = null
    /**
     * Kept as a field so the event handler and updateItemStatus can clear, refill or patch rows
     * after the RecyclerView has been set up.
     */
    val dataSourceInstances: DataSource<ActionMessage> = dataSourceTypedOf<ActionMessage>()

    companion object {
        const val ARG_ACTION_MESSAGE_TYPE = "ARG_ACTION_MESSAGE_TYPE"
        const val ARG_ACTION_MESSAGE = "ARG_ACTION_MESSAGE"

        // Both values are stored as strings: type should match an ActionMessageType name, and
        // actionMessage should be ActionMessage JSON, which onViewCreated parses with Gson.
        fun newInstance(type: String?, actionMessage: String?): Fragment {
            val args = Bundle()
            args.putString(ARG_ACTION_MESSAGE_TYPE, type)
            args.putString(ARG_ACTION_MESSAGE, actionMessage)
            val fragment = BaseTaskDetailsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_base_tasks_details

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }

        binding.toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material)
        binding.toolbar.title = viewModel.appSession.currentOrganization?.name
        // If parsing fails, the error is logged and actionMessage stays null, so the header and
        // list are filled with empty values.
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
        Timber.d("actionMessage ${actionMessage?.toJson()}")
        // An event with no instances, or an empty list of them, keeps the shown message and list.
        // It is still applied to one row by id and to the status label. initView runs before the
        // list refill, so the header already reflects the new message when the rows change.
        viewModel.appSession.onActionMessageChanged.observe(viewLifecycleOwner, EventObserver {
            val instances = it?.instances
            if (!instances.isNullOrEmpty()) {
                actionMessage = it
                initView()
                dataSourceInstances.clear()
                dataSourceInstances.addAll(instances)
            }
            updateItemStatus(it)
            setTaskStatus(it)
        })
        // Setup runs only when the RecyclerView has no adapter yet; once it has one, the list
        // keeps its existing setup and data.
        if (binding.rvAssignee.adapter == null) {
            initView()
            initList(actionMessage)
        }
        // The all-assignees button is hidden for forms. For any type other than TASK or CHECKLIST,
        // the click falls to the empty branch and does nothing.
        binding.btnChangeEveryone.visibilityDependsFlag(actionMessageType != ActionMessageType.FORM.toString())
        binding.btnChangeEveryone.setOnClickListener {
            when (actionMessageType) {
                ActionMessageType.TASK.toString() -> {
                    addFragment(TaskDetailsAllAssigneesFragment.newInstance(actionMessage.toJson()))
                }
                ActionMessageType.CHECKLIST.toString() -> {
                    addFragment(ChecklistDetailsAllAssigneesFragment.newInstance(actionMessage.toJson()))
                }
                else -> {
                }
            }
        }

        // Deleting needs confirmation in a dialog. The id passed may be null if no message was
        // parsed, and the lambda given to deleteActionMessage navigates back.
        binding.tvDeleteTask.setOnClickListener {
            (activity)?.let { activityNotNull ->
                AppDialog()
                    .title(getString(R.string.delete_task_everyone_ask))
                    .rightButtonCallback {
                        viewModel.deleteActionMessage(
                            actionMessage?.id
                        ) {
                            activityNotNull.onBackPressed()
                        }
                    }
                    .leftButtonText(getString(R.string.cancel))
                    .rightButtonText(getString(R.string.delete))
                    .build(activityNotNull)
                    .show()
            }

        }

    }

    /**
     * Finds the first row whose id equals the given message's id, copies its completion flag,
     * assignee id and due date onto that row, and redraws only that position. With no match, the
     * list is left as it is.
     */
    fun updateItemStatus(actionMessage: ActionMessage?) {
        val position = dataSourceInstances.indexOfFirst {
            it.id == actionMessage?.id
        }
        if (position != -1) {
            dataSourceInstances[position].isCompleted = actionMessage?.isCompleted
            dataSourceInstances[position].assigneeId = actionMessage?.assignee?.id
            dataSourceInstances[position].dueDate = actionMessage?.dueDate
            dataSourceInstances.invalidateAt(position)
        }
    }

    private fun initView() {
        binding.task = actionMessage
        binding.llMain.visible()
        // toTimestamp's result is multiplied by 1000 before formatting, so it is handled as
        // seconds; for example, 1,700 becomes 1,700,000 milliseconds. A missing date becomes 0.
        binding.tvCreated.text = toLastSeenTime((actionMessage?.createdAt?.toTimestamp() ?: 0L) * 1000L)
        binding.tvDescription.text = actionMessage?.description
        binding.tvDescription.visibilityDependsFlag(actionMessage?.description?.isNotEmpty() == true)
        // Only shared-mode checklists hide the list section, and nothing in this file shows it
        // again.
        if (actionMessage?.type == ActionMessageType.CHECKLIST.toString()) {
            if (actionMessage?.teamworkMode == ChecklistMode.SHARED.toString()) {
                binding.llList.gone()
            }
        }
        // Instances whose assignee id the session cannot resolve are skipped, so the count in the
        // label can be lower than the number of instances.
        val users = arrayListOf<OrganizationUser>()
        actionMessage?.instances?.forEach {
            viewModel.appSession.getJoinedOrDeletedUserById(it.assigneeId)?.let { user ->
                users.add(user)
            }
        }
        // With more than one resolved user the label reads, for example with three, "Ann and 2
        // more". With none it is empty.
        binding.tvActionMessageAssignee.text = if (users.isEmpty()) {
            ""
        } else if (users.size > 1) {
            "${users[0].name} and ${users.size - 1} more"
        } else {
            users[0].name.toString()
        }
        setTaskStatus(actionMessage)
        setDue()
    }

    private fun setDue() {
        // Only a null due date shows the "no due date" text; any other value goes through the same
        // seconds-to-milliseconds step as the created time.
        if (actionMessage?.dueDate == null) {
            binding.tvDueDate.text = getString(R.string.no_due_date)
        } else {
            binding.tvDueDate.text = toDueDate((actionMessage?.dueDate?.toTimestamp() ?: 0L) * 1000L)
        }
    }

    /**
     * Only OVERDUE, PENDING and COMPLETED change the view. Any other status, including null,
     * leaves the icon and label as they were. OVERDUE hides the icon instead of setting a
     * drawable.
     */
    private fun setTaskStatus(it: ActionMessage?) {
        when (it?.status) {
            TaskStatus.OVERDUE.toString() -> {
                binding.ivStatus.gone()
                binding.tvStatus.text = getString(R.string.overdue)
                binding.tvStatus.setTextColor(
                    getCompatColor(
                        binding.root.context,
                        R.color.red
                    )
                )
            }
            TaskStatus.PENDING.toString() -> {
                binding.ivStatus.setImageDrawable(
                    context?.let { context ->
                        getCompatDrawable(
                            context,
                            R.drawable.ic_pending
                        )
                    }
                )
                binding.tvStatus.text = getString(R.string.pending)
                binding.tvStatus.setTextColor(
                    getCompatColor(
                        binding.root.context,
                        R.color.grey
                    )
                )

            }
            TaskStatus.COMPLETED.toString() -> {
                binding.tvStatus.text = getString(R.string.completed)
                binding.ivStatus.setImageDrawable(
                    context?.let { context ->
                        getCompatDrawable(
                            context,
                            R.drawable.ic_complete
                        )
                    }
                )
                binding.tvStatus.setTextColor(
                    getCompatColor(
                        binding.root.context,
                        R.color.green
                    )
                )
            }
        }
    }

    /**
     * A null message or null instances leaves the list empty. Rows are bound with the session so
     * each holder can resolve its assignee. A click opens the detail screen matching
     * actionMessageType for that instance's id, passing -1 when the id is null.
     */
    fun initList(actionMessage: ActionMessage?) {
        dataSourceInstances.clear()
        actionMessage?.instances?.forEach {
            dataSourceInstances.add(it)
        }
        binding.rvAssignee.setup {
            withLayoutManager(LinearLayoutManager(context, RecyclerView.VERTICAL, false))
            withDataSource(dataSourceInstances)
            withItem<ActionMessage, AssigneeItemViewHolder>(R.layout.item_assignee) {
                onBind(::AssigneeItemViewHolder) { _, item ->
                    bind(item, viewModel.appSession)
                }

                onClick {
                    val extras = Bundle()
                    when (actionMessageType) {
                        ActionMessageType.TASK.toString() -> {
                            addFragment(TaskDetailsFragment.newInstance(item.id ?: -1))
                        }
                        ActionMessageType.CHECKLIST.toString() -> {
                            addFragment(ChecklistDetailsFragment.newInstance(item.id ?: -1))
                        }
                        ActionMessageType.FORM.toString() -> {
                            addFragment(FormDetailsFragment.newInstance(item.id ?: -1))
                        }
                        else -> {
                        }
                    }
                }

            }
        }
    }


}
