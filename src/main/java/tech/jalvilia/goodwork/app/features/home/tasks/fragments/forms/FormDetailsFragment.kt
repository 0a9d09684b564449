/*
 * Shows one form task and lets the user fill in and save it. The screen observes onItemObtained,
 * then asks the view model for the item whose id came in the arguments. initView stores the result
 * in form, configures the shared FieldsViewController and builds the field views. Every field
 * change calls back into validateBtn, which decides whether save is allowed. save() gathers
 * answers, files and signatures from the same controller into one update request. Assignee texts
 * are rebuilt after each reassignment, because they depend on the current form.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.forms

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import com.github.zawadz88.materialpopupmenu.popupMenu
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.base.BaseFragment
import tech.jalvilia.goodwork.app.base.dialogs.AppDialog
import tech.jalvilia.goodwork.app.data.models.ActionMessage
import tech.jalvilia.goodwork.app.data.models.ChatType
import tech.jalvilia.goodwork.app.data.models.TemplateValue
import tech.jalvilia.goodwork.app.data.models.requests.UpdateActionMessageInstanceRequest
import tech.jalvilia.goodwork.app.databinding.FragmentFormDetailsBinding
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.ChatDetailsFragment
import tech.jalvilia.goodwork.app.features.home.library.parts.SendFormDialog
import tech.jalvilia.goodwork.app.features.home.tasks.fragments.forms.parts.FieldsViewController
import tech.jalvilia.goodwork.app.features.home.tasks.fragments.tasks_details.TaskDetailsFragment
import tech.jalvilia.goodwork.app.utils.EventObserver
import tech.jalvilia.goodwork.app.utils.visibilityDependsFlag
import unnamed.CreateChatRequest

class FormDetailsFragment :
    BaseFragment<FormDetailsViewModel, FragmentFormDetailsBinding>(FormDetailsViewModel::class) {

    override fun getLayoutId(): Int = R.layout.fragment_form_details
    /**
     * Null until initView runs; until then, actions that read form?.id pass null.
     */
    var form: ActionMessage? = null
    private val fieldsViewController = FieldsViewController()

    companion object {
        fun newInstance(id: Int?): Fragment = FormDetailsFragment().apply {
            // A null id is stored as -1, so the argument is always present.
            arguments = Bundle().apply { putInt("ARG_ITEM_ID", id ?: -1) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material)
        binding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        viewModel.onItemObtained.observe(viewLifecycleOwner, EventObserver { initView(it) })
        // Because of the ?. call, this is null only when the fragment has no arguments Bundle; a
        // stored null id arrives as -1.
        viewModel.getChecklistDetails(arguments?.getInt("ARG_ITEM_ID"))
        binding.btnSave.setOnClickListener { save() }
        binding.tvDeleteTask.setOnClickListener {
            activity?.run {
                // The confirm button deletes with the current assignee flag and navigates back
                // once the view model reports completion.
                AppDialog().title(getString(R.string.delete_task_ask))
                    .rightButtonCallback { viewModel.delete(isAssignedToMe(), form?.id) { activity?.onBackPressed() } }
                    .leftButtonText(getString(R.string.cancel)).rightButtonText(getString(R.string.delete)).build(this).show()
            }
        }
        binding.ivMessage.setOnClickListener {
            // onChatClick receives both openChat and a chat-creating lambda; that lambda's
            // argument becomes the second account id of a direct chat, and the created chat comes
            // back through onChatCreated.
            TaskDetailsFragment.onChatClick(form, viewModel.appSession, ::openChat) {
                viewModel.createChat(CreateChatRequest().apply {
                    type = ChatType.DIRECT.toString()
                    accountIds.add(viewModel.appSession.currentOrganizationAccount?.id)
                    accountIds.add(it)
                })
            }
        }
        viewModel.onChatCreated.observe(viewLifecycleOwner, EventObserver { openChat(it.channelUrl) })
    }

    private fun openChat(url: String?) = addFragment(ChatDetailsFragment.newInstance(url))

    /**
     * If form is null and there is no current organization account, both sides are null and this
     * returns true; isICreator behaves the same way.
     */
    private fun isAssignedToMe() = form?.assigneeId == viewModel.appSession.currentOrganizationAccount?.id

    private fun isICreator() = form?.creator?.id == viewModel.appSession.currentOrganizationAccount?.id

    /** As on the checklist screen: who it is from or to, the chat icon unless it is one's own, and "assign to me" for its creator. */
    private fun setAssigneeTexts() {
        binding.tvActionMessageDirectionInfo.text = TaskDetailsFragment.getTextForActionDirectionInfo(form, viewModel.appSession, context)
        // The chat icon shows only when exactly one of the two flags holds. For example, a creator
        // who assigned the task to themselves gets true != true, so it is hidden. A user who is
        // neither creator nor assignee gets false != false, so it is hidden too.
        binding.ivMessage.visibilityDependsFlag(isAssignedToMe() != isICreator())
        binding.tvDeleteTask.visibilityDependsFlag(isICreator())
        // The listener is replaced on each call, so only one is active. The assign-to-me menu
        // appears only for the creator while someone else is assignee.
        binding.tvActionMessageDirectionInfo.setOnClickListener { view ->
            if (isICreator() && !isAssignedToMe()) activity?.run {
                popupMenu {
                    dropdownGravity = Gravity.END
                    section { item { label = getString(R.string.assign_to_me); callback = { assignToMe() } } }
                }.show(this, view)
            }
        }
    }

    /**
     * Sends the current organization account id as a string; on success the returned item replaces
     * form and the texts are recomputed.
     */
    private fun assignToMe() = viewModel.updateTaskAssignee(form?.id, UpdateActionMessageInstanceRequest().apply {
        assigneeId = viewModel.appSession.currentOrganizationAccount?.id?.toString()
    }) {
        form = it
        setAssigneeTexts()
    }

    private fun initView(item: ActionMessage) {
        form = item
        binding.toolbar.title = item.summary
        binding.tvSummary.text = item.description
        // The controller must receive the session, activity, screen flow and form before
        // initFields builds views from them.
        fieldsViewController.apply {
            appSession = viewModel.appSession
            activity = this@FormDetailsFragment.activity
            flow = FieldsViewController.FORM_DETAILS_SCREEN
            formDetailsViewModel = viewModel
            this.form = item
        }
        // validateBtn is passed as the field-change callback, so each edit re-evaluates the save
        // button.
        fieldsViewController.initFields(item.payload?.template, layoutInflater, childFragmentManager, this, binding.llFields) { validateBtn() }
        // Sets the button state once for the freshly built fields, before any edit happens.
        validateBtn()
        setAssigneeTexts()
    }

    /** A file picked for a file field reaches it, as in the send dialog. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes validateBtn along so that a picked file also re-checks the save button.
        SendFormDialog.onActivityResult(activity, fieldsViewController, binding.llFields, resultCode, data) { validateBtn() }
    }

    private fun validateBtn() {
        val template = fieldsViewController.template
        // all() is true for an empty list, so a form with no fields of a given kind passes that
        // check. Because && stops at the first false, the later validators are skipped once one
        // fails.
        binding.btnSave.isEnabled = fieldsViewController.allValidatorsEditTexts.all { it.commonValidateFlag } &&
            fieldsViewController.allValidatorsTexts.all { it.commonValidateFlag } &&
            fieldsViewController.allValidatorsUsualEditTexts.all { it.commonValidateFlag } &&
            fieldsViewController.validateFilesFields(template) && fieldsViewController.validateSelectUsersFields(template) &&
            fieldsViewController.validateMultiOptionsFields(template) && fieldsViewController.validateSingleOptionsFields(template) &&
            fieldsViewController.validateCheckBoxField(template) && fieldsViewController.validateRating(template) &&
            fieldsViewController.validateSignature(template)
    }

    private fun save() {
        val request = UpdateActionMessageInstanceRequest()
        // A file field with no saved answer still needs its slot, which update() fills with its uploads.
        fieldsViewController.dataSourceListForFiles.keys.forEach { fieldsViewController.valuesMap.putIfAbsent(it, null) }
        // Each stored answer becomes one TemplateValue keyed by the field slug; null values from
        // the preceding step are included.
        fieldsViewController.valuesMap.forEach { request.values.add(TemplateValue().apply { slug = it.key; value = it.value }) }
        // Assign-to fields send a list of the selected contacts' ids instead of a single value.
        fieldsViewController.assignToControllersForFields.forEach { (slug, controller) ->
            request.values.add(TemplateValue().apply { this.slug = slug; value = controller.selectedContactsForAssign.map { it.id } })
        }
        request.dataSourceListForFiles = fieldsViewController.dataSourceListForFiles
        request.signatureImages = fieldsViewController.signatureImages
        // On success a toast confirms the save and the screen pops back.
        viewModel.update(isAssignedToMe(), form?.id, request) {
            viewModel.showSuccessToast(getString(R.string.all_changes_are_saved))
            activity?.onBackPressed()
        }
    }
}
