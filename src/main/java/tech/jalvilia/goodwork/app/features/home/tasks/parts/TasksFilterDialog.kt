/*
 * Shows a bottom sheet where the user builds a task filter (status, created-date order, due-date
 * order and assignees) and passes the resulting FilterTasks to onSave when the main save button is
 * tapped. build must run first, because it fills the shared fields binding, filterTasks and
 * assignController that every other function reads. Each criterion has a title row on the main
 * list (llMain) that opens its own sub-page. That page's Save, Back or clear icon writes into
 * filterTasks, redraws the row through the matching set*Value function, and then validateSaveBtn
 * decides whether the main save button is enabled. Clear swaps in a fresh FilterTasks and repeats
 * the default setup.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.parts

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.base.dialogs.AppDialog
import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.databinding.DialogTasksFilterBinding
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.create_task.AssignController
import tech.jalvilia.goodwork.app.utils.gone
import tech.jalvilia.goodwork.app.utils.isViewEnabled
import tech.jalvilia.goodwork.app.utils.setViewDisabled
import tech.jalvilia.goodwork.app.utils.setViewEnabled
import tech.jalvilia.goodwork.app.utils.toJson
import tech.jalvilia.goodwork.app.utils.visibilityDependsFlag
import tech.jalvilia.goodwork.app.utils.visible

import timber.log.Timber

/**
 * Holds the state of one dialog at a time; each call to build overwrites these fields, so a second
 * dialog built while the first is open takes over the shared binding and filter.
 */
object TasksFilterDialog {
    lateinit var binding: DialogTasksFilterBinding
    lateinit var dialog: Dialog
    lateinit var filterTasks: FilterTasks
    /**
     * Nullable and only assigned inside build, so the helper calls below use safe calls and do
     * nothing before the first build.
     */
    var assignController: AssignController? = null

    /**
     * Sets up the views, wires every section and then shows the sheet. onSave receives filterTasks
     * only when the main save button is tapped; closing the sheet any other way never calls it.
     */
    fun build(
        activity: Activity?,
        appSession: AppSession,
        currentFilter: FilterTasks,
        isMyTasks: Boolean?,
        onSave: (FilterTasks) -> Unit
    ) {
        // This is the caller's object itself, not a copy, so every edit made in the dialog lands
        // in currentFilter until Clear swaps in a new FilterTasks.
        filterTasks = currentFilter
        Timber.d("filterTasks ${filterTasks.toJson()}")
        // The filter is already stored at this point, but with no activity nothing is inflated or
        // shown and onSave is never reached.
        if (activity == null) return
        activity.let { act ->
            val dialog = BottomSheetDialog(act, R.style.BaseBottomSheetDialog)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            binding = DialogTasksFilterBinding.inflate(LayoutInflater.from(act))
            // The assign row depends on isMyTasks == false, so a null isMyTasks is treated the
            // same as true.
            binding.layoutAssignToButton.root.visibilityDependsFlag(isMyTasks == false)
            dialog.setContentView(binding.root)
            dialog.setCanceledOnTouchOutside(true)
            dialog.setCancelable(true)
            // The sheet opens fully expanded and sized to its content, with an expanded offset of
            // 200 taken from the top.
            dialog.behavior?.let {
                it.isFitToContents = true
                it.expandedOffset = 200
                it.state = BottomSheetBehavior.STATE_EXPANDED
            }
            // The callback clears the filter's list before copying the controller's selection, so
            // contacts that were deselected also drop out. If the controller's list is null, the
            // filter ends up with no assignees, and the main save button is then rechecked.
            assignController = AssignController(
                dialog.behavior, binding.layoutAssign, binding.layoutAssignToButton, appSession
            ) {
                filterTasks.selectedContactsForAssign.clear()
                assignController?.selectedContactsForAssign?.let { list ->
                    filterTasks.selectedContactsForAssign.addAll(list)
                }
                validateSaveBtn()
            }
            // Defaults are applied before the radio-group listeners are attached in
            // initCreatedDate and initDueDate, so checking the saved options here does not trigger
            // those listeners.
            initDefaultValues(act)
            initAssignToFlow(act)
            initTaskStatus()
            initCreatedDate()
            initDueDate()
            // Save is forced on after clearing, even though the new filter is empty, so the user
            // can save "no filter".
            binding.btnClear.setOnClickListener {
                clearFilter(act)
                binding.btnSave.isEnabled = true
            }
            // Dismisses first and then hands over whatever filterTasks points to at that moment,
            // which is the fresh object if Clear was used.
            binding.btnSave.setOnClickListener {
                dialog.dismiss()
                onSave(filterTasks)
            }
            dialog.show()
        }
    }

    /**
     * Pushes the current filterTasks into every section: it passes the preselected contact ids to
     * the controller's defaults, then redraws the status, created-date and due-date rows.
     * clearFilter also runs it after replacing the filter.
     */
    fun initDefaultValues(activity: Activity?) {
        filterTasks.selectedContactsForAssign.forEach {
            assignController?.defaultAssigneeList?.add(it.id)
        }
        assignController?.setDefaultState()
        setTaskStatusValue()
        // Runs after setTaskStatusValue so the status page's save button matches the radio state,
        // which stays disabled when the status is null and the group was cleared.
        validateTaskStatusSaveBtn()
        setCreatedDateValue()
        setDueValue()
    }

    /**
     * Turns filterTasks.taskStatus into a checked radio button and a row label. For example,
     * OVERDUE checks rbOverdue and shows the overdue text with the clear icon. A null status gives
     * an empty title and takes the reset branch.
     */
    private fun setTaskStatusValue() {
        val statusTitle = when (filterTasks.taskStatus) {
            TaskStatus.PENDING -> {
                binding.layoutTaskStatus.rbPending.isChecked = true
                binding.root.context.getText(R.string.pending)
            }

            TaskStatus.OVERDUE -> {
                binding.layoutTaskStatus.rbOverdue.isChecked = true
                binding.root.context.getText(R.string.overdue)
            }

            TaskStatus.COMPLETED -> {
                binding.layoutTaskStatus.rbCompleted.isChecked = true
                binding.root.context.getText(R.string.completed)
            }

            else -> ""
        }
        // A non-empty title is the sign that a status is set; the empty branch unchecks the whole
        // group and hides the label and clear icon.
        if (statusTitle.isNotEmpty()) {
            binding.layoutTaskStatusTitle.tvStatus.text = statusTitle
            binding.layoutTaskStatusTitle.ivClear.visible()
            binding.layoutTaskStatusTitle.tvStatus.visible()
            binding.layoutTaskStatus.btnSave.isEnabled = true
        } else {
            binding.layoutTaskStatus.rg.clearCheck()
            binding.layoutTaskStatusTitle.tvStatus.text = ""
            binding.layoutTaskStatusTitle.tvStatus.gone()
            binding.layoutTaskStatusTitle.ivClear.gone()
        }
    }

    // Created date and due date sorting exclude each other: choosing one disables the other
    private fun setCreatedDateValue() {
        val dateTitle = when {
            filterTasks.createdDate == TaskFilterCreatedDate.NEWEST -> {
                binding.layoutCreatedDate.rbNewest.isChecked = true
                binding.root.context.getText(R.string.newest)
            }

            filterTasks.createdDate == TaskFilterCreatedDate.OLDEST -> {
                binding.layoutCreatedDate.rbOldest.isChecked = true
                binding.root.context.getText(R.string.oldest)
            }

            else -> ""
        }
        // With a created-date order set, the due-date row is disabled, and its click handler
        // checks isViewEnabled, so that page cannot be opened until this one is cleared.
        if (dateTitle.isNotEmpty()) {
            binding.layoutCreatedDateTitle.tvCreated.text = dateTitle
            binding.layoutCreatedDateTitle.ivClear.visible()
            binding.layoutCreatedDateTitle.tvCreated.visible()
            binding.layoutCreatedDate.btnSave.isEnabled = true
            binding.layoutDueDateTitle.root.setViewDisabled()
        } else {
            binding.layoutCreatedDate.rgDate.clearCheck()
            binding.layoutCreatedDateTitle.tvCreated.text = ""
            binding.layoutCreatedDateTitle.tvCreated.gone()
            binding.layoutCreatedDateTitle.ivClear.gone()
            binding.layoutDueDateTitle.root.setViewEnabled()
        }
    }

    /**
     * Works like setCreatedDateValue but for dueDate, which uses the same NEWEST/OLDEST values. A
     * set due date disables the created-date row, and a null due date enables it again.
     */
    private fun setDueValue() {
        val dueTitle = when {
            filterTasks.dueDate == TaskFilterCreatedDate.NEWEST -> {
                binding.layoutDueDate.rbNewest.isChecked = true
                binding.root.context.getText(R.string.newest)
            }

            filterTasks.dueDate == TaskFilterCreatedDate.OLDEST -> {
                binding.layoutDueDate.rbOldest.isChecked = true
                binding.root.context.getText(R.string.oldest)
            }

            else -> ""
        }
        if (dueTitle.isNotEmpty()) {
            binding.layoutDueDateTitle.tvCreated.text = dueTitle
            binding.layoutDueDateTitle.ivClearDueDate.visible()
            binding.layoutDueDateTitle.tvCreated.visible()
            binding.layoutDueDate.btnSave.isEnabled = true
            binding.layoutCreatedDateTitle.root.setViewDisabled()
        } else {
            binding.layoutDueDate.rgDate.clearCheck()
            binding.layoutDueDateTitle.tvCreated.text = ""
            binding.layoutDueDateTitle.tvCreated.gone()
            binding.layoutDueDateTitle.ivClearDueDate.gone()
            binding.layoutCreatedDateTitle.root.setViewEnabled()
        }
    }

    /**
     * Replaces the filter with a fresh FilterTasks and redraws every section from it. From here
     * on, the object passed into build is no longer edited.
     */
    private fun clearFilter(act: Activity?) {
        filterTasks = FilterTasks()
        initDefaultValues(act)
    }

    /**
     * Wires the status sub-page. Unlike the date pages, its radio buttons do not write into
     * filterTasks; only its Save button and the row's clear icon change taskStatus.
     */
    private fun initTaskStatus() {
        binding.layoutTaskStatusTitle.root.setOnClickListener {
            binding.llMain.gone()
            binding.layoutTaskStatus.root.visible()
            binding.tvTitle.text = binding.root.context.getString(R.string.filter_by_task_status)
        }
        // Each radio button only rechecks whether the sub-page save button may be enabled.
        binding.layoutTaskStatus.rbCompleted.setOnCheckedChangeListener { _, _ ->
            validateTaskStatusSaveBtn()
        }
        binding.layoutTaskStatus.rbPending.setOnCheckedChangeListener { _, _ ->
            validateTaskStatusSaveBtn()
        }
        binding.layoutTaskStatus.rbOverdue.setOnCheckedChangeListener { _, _ ->
            validateTaskStatusSaveBtn()
        }
        // Back leaves taskStatus as it was and does not redraw the row, but the radio buttons keep
        // the unsaved choice until the row is next refreshed.
        binding.layoutTaskStatus.btnBack.setOnClickListener {
            binding.llMain.visible()
            binding.layoutTaskStatus.root.gone()
            binding.tvTitle.text = binding.root.context.getString(R.string.filter_by)
        }
        binding.layoutTaskStatus.btnSave.setOnClickListener {
            binding.llMain.visible()
            binding.layoutTaskStatus.root.gone()
            binding.tvTitle.text = binding.root.context.getString(R.string.filter_by)
            // Three separate checks; within the group at most one button is checked, so at most
            // one assignment runs. If none is checked, the earlier status stays.
            if (binding.layoutTaskStatus.rbCompleted.isChecked) filterTasks.taskStatus =
                TaskStatus.COMPLETED
            if (binding.layoutTaskStatus.rbPending.isChecked) filterTasks.taskStatus =
                TaskStatus.PENDING
            if (binding.layoutTaskStatus.rbOverdue.isChecked) filterTasks.taskStatus =
                TaskStatus.OVERDUE
            binding.layoutTaskStatusTitle.tvStatus.visible()
            binding.layoutTaskStatusTitle.ivClear.visible()
            setTaskStatusValue()
            validateSaveBtn()
        }
        // Setting the status to null makes setTaskStatusValue take its reset branch, which also
        // unchecks the radio group.
        binding.layoutTaskStatusTitle.ivClear.setOnClickListener {
            filterTasks.taskStatus = null
            setTaskStatusValue()
            binding.layoutTaskStatusTitle.tvStatus.text = ""
            binding.layoutTaskStatusTitle.tvStatus.gone()
            binding.layoutTaskStatusTitle.ivClear.gone()
            validateSaveBtn()
        }
    }

    /**
     * Enabled only while one of the three status options is checked, so the sub-page cannot save
     * an empty choice.
     */
    private fun validateTaskStatusSaveBtn() {
        binding.layoutTaskStatus.btnSave.isEnabled = (binding.layoutTaskStatus.rbPending.isChecked
                || binding.layoutTaskStatus.rbOverdue.isChecked
                || binding.layoutTaskStatus.rbCompleted.isChecked)
    }

    private fun initCreatedDate() {
        binding.layoutCreatedDateTitle.root.setOnClickListener {
            // Ignores taps while the row is disabled because a due-date order is active.
            if (binding.layoutCreatedDateTitle.root.isViewEnabled()) {
                binding.llMain.gone()
                binding.layoutCreatedDate.root.visible()
                binding.tvTitle.text = binding.root.context.getString(R.string.filter_by_created_date)
            }
        }
        // The listener writes into filterTasks on every change, so a choice persists even when the
        // page is left with Back, which then refreshes the row title. clearCheck also lands here,
        // in the null branch.
        binding.layoutCreatedDate.rgDate.setOnCheckedChangeListener { _, _ ->
            binding.layoutCreatedDate.btnSave.isEnabled = true
            when (binding.layoutCreatedDate.rgDate.checkedRadioButtonId) {
                binding.layoutCreatedDate.rbNewest.id -> {
                    filterTasks.createdDate = TaskFilterCreatedDate.NEWEST
                }

                binding.layoutCreatedDate.rbOldest.id -> {
                    filterTasks.createdDate = TaskFilterCreatedDate.OLDEST
                }

                else -> {
                    filterTasks.createdDate = null
                }
            }
        }
        // Back hides the page; it does not restore the previous createdDate, but it updates the
        // title and the due date row to match it.
        binding.layoutCreatedDate.btnBack.setOnClickListener {
            binding.llMain.visible()
            binding.layoutCreatedDate.root.gone()
            binding.tvTitle.text = binding.root.context.getString(R.string.filter_by)
            setCreatedDateValue()
            validateSaveBtn()
        }
        // Reads the choice again from the group rather than relying on what the listener already
        // wrote, then redraws the row and the due-date row's enabled state.
        binding.layoutCreatedDate.btnSave.setOnClickListener {
            binding.llMain.visible()
            binding.layoutCreatedDate.root.gone()
            binding.tvTitle.text = binding.root.context.getString(R.string.filter_by)
            filterTasks.createdDate = when (binding.layoutCreatedDate.rgDate.checkedRadioButtonId) {
                binding.layoutCreatedDate.rbNewest.id -> {
                    TaskFilterCreatedDate.NEWEST
                }

                binding.layoutCreatedDate.rbOldest.id -> {
                    TaskFilterCreatedDate.OLDEST
                }

                else -> {
                    null
                }
            }
            setCreatedDateValue()
            validateSaveBtn()
        }
        // After setting the value to null, setCreatedDateValue takes its empty branch and calls
        // clearCheck, which runs the group listener's null branch again; the value stays null.
        binding.layoutCreatedDateTitle.ivClear.setOnClickListener {
            filterTasks.createdDate = null
            binding.layoutCreatedDate.rbNewest.isChecked = false
            binding.layoutCreatedDate.rbOldest.isChecked = false
            binding.layoutCreatedDateTitle.tvCreated.text = ""
            binding.layoutCreatedDateTitle.tvCreated.gone()
            binding.layoutCreatedDateTitle.ivClear.gone()
            setCreatedDateValue()
            validateSaveBtn()
        }
    }

    /**
     * Mirrors initCreatedDate for dueDate: its row opens only while enabled, the group listener
     * writes each change into filterTasks, and Back or Save redraws the row and the created-date
     * row.
     */
    private fun initDueDate() {
        binding.layoutDueDateTitle.root.setOnClickListener {
            if (binding.layoutDueDateTitle.root.isViewEnabled()) {
                binding.llMain.gone()
                binding.layoutDueDate.root.visible()
                binding.tvTitle.text = binding.root.context.getString(R.string.filter_by_due_date)
            }
        }
        binding.layoutDueDate.rgDate.setOnCheckedChangeListener { _, _ ->
            binding.layoutDueDate.btnSave.isEnabled = true
            when (binding.layoutDueDate.rgDate.checkedRadioButtonId) {
                binding.layoutDueDate.rbNewest.id -> {
                    filterTasks.dueDate = TaskFilterCreatedDate.NEWEST
                }

                binding.layoutDueDate.rbOldest.id -> {
                    filterTasks.dueDate = TaskFilterCreatedDate.OLDEST
                }

                else -> {
                    filterTasks.dueDate = null
                }
            }
        }
        // As with created date, Back keeps whatever the radio group already wrote and only
        // refreshes the row and the main save button.
        binding.layoutDueDate.btnBack.setOnClickListener {
            binding.llMain.visible()
            binding.layoutDueDate.root.gone()
            binding.tvTitle.text = binding.root.context.getString(R.string.filter_by)
            setDueValue()
            validateSaveBtn()
        }
        binding.layoutDueDate.btnSave.setOnClickListener {
            binding.llMain.visible()
            binding.layoutDueDate.root.gone()
            binding.tvTitle.text = binding.root.context.getString(R.string.filter_by)
            filterTasks.dueDate = when (binding.layoutDueDate.rgDate.checkedRadioButtonId) {
                binding.layoutDueDate.rbNewest.id -> {
                    TaskFilterCreatedDate.NEWEST
                }

                binding.layoutDueDate.rbOldest.id -> {
                    TaskFilterCreatedDate.OLDEST
                }

                else -> {
                    null
                }
            }
            setDueValue()
            validateSaveBtn()
        }
        // Clears dueDate; setDueValue's empty branch then clears the group and enables the
        // created-date row again.
        binding.layoutDueDateTitle.ivClearDueDate.setOnClickListener {
            filterTasks.dueDate = null
            binding.layoutDueDate.rbNewest.isChecked = false
            binding.layoutDueDate.rbOldest.isChecked = false
            binding.layoutDueDateTitle.tvCreated.text = ""
            binding.layoutDueDateTitle.tvCreated.gone()
            binding.layoutDueDateTitle.ivClearDueDate.gone()
            setDueValue()
            validateSaveBtn()
        }
    }

    /**
     * Starts with the assign page hidden. Opening it hides the main list and hands control to the
     * controller, and the contact lists are set up once the handlers exist.
     */
    private fun initAssignToFlow(act: Activity?) {
        binding.layoutAssign.llAssign.gone()
        binding.layoutAssignToButton.clickAssignTo.setOnClickListener {
            binding.llMain.gone()
            assignController?.onClickAssignTo()
        }
        // The controller saves its list before the selection is cleared, and only then does the
        // main list come back.
        binding.layoutAssign.btnAssign.setOnClickListener {
            assignController?.onSaveAssignList()
            assignController?.clearSelection()
            binding.llMain.visible()
        }
        // Leaving the assign page asks for confirmation. Only the "yes" button hides the page,
        // shows the main list and drops the selection; cancel leaves the user on the page.
        binding.layoutAssign.btnAssignBack.setOnClickListener {
            act?.let { _act ->
                AppDialog()
                    .title(_act.getString(R.string.discard_changes))
                    .rightButtonCallback {
                        binding.layoutAssign.llAssign.gone()
                        binding.llMain.visible()
                        assignController?.clearSelection()
                    }
                    .leftButtonText(_act.getString(R.string.cancel))
                    .rightButtonText(_act.getString(R.string.yes))
                    .build(_act)
                    .show()
            }
        }
        assignController?.initListContacts()
        assignController?.initListSelectedContacts()
        assignController?.initAssignViewList()
    }

    /**
     * Enabled when at least one criterion is set. For example, everything null with no assignees
     * disables it, while only dueDate = OLDEST enables it.
     */
    private fun validateSaveBtn() {
        binding.btnSave.isEnabled = filterTasks.createdDate != null
                || filterTasks.dueDate != null
                || filterTasks.taskStatus != null
                || filterTasks.selectedContactsForAssign.isNotEmpty()
    }
}
