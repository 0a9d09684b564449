/*
 * Lets the user set who may send a form template, who receives it, which resolutions (acknowledge,
 * approve, decline) apply and per-field sender/recipient rules, then builds a Template and asks
 * the view model to create or update it. onViewCreated wires the two mode selectors, the
 * resolution checkboxes and observers for the form name, the organisation roles and the field
 * list. Each arrival of roles rebuilds two role lists and, in edit mode, restores the saved
 * settings by simulating selector taps. Nearly every change ends in validateBtn, which alone
 * decides whether Save is enabled. Edit mode comes from the parent AddFormFragment's template.
 */
package tech.jalvilia.goodwork.app.features.home.library.add_form.fragments

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.recyclical.datasource.dataSourceTypedOf
import com.afollestad.recyclical.setup
import com.afollestad.recyclical.withItem
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.base.BaseFragment
import tech.jalvilia.goodwork.app.data.models.ActionMessageType
import tech.jalvilia.goodwork.app.data.models.OrganisationRole
import tech.jalvilia.goodwork.app.data.models.requests.template.Field
import tech.jalvilia.goodwork.app.databinding.FragmentAddFormSettingsBinding
import tech.jalvilia.goodwork.app.features.home.library.add_form.AddFormFragment
import tech.jalvilia.goodwork.app.features.home.library.add_form.AddFormViewModel
import tech.jalvilia.goodwork.app.features.home.library.add_form.parts.FieldSettingViewHolder
import tech.jalvilia.goodwork.app.features.home.library.add_form.parts.FieldType
import tech.jalvilia.goodwork.app.features.home.library.add_form.parts.FileType
import tech.jalvilia.goodwork.app.features.home.library.add_form.parts.ReceiveFormMode
import tech.jalvilia.goodwork.app.features.home.library.add_form.parts.SendFormMode
import tech.jalvilia.goodwork.app.features.home.library.add_form.parts.SpecificRoleViewHolder
import tech.jalvilia.goodwork.app.features.home.library.parts.FormField
import tech.jalvilia.goodwork.app.features.home.library.parts.Template
import tech.jalvilia.goodwork.app.utils.EventObserver
import tech.jalvilia.goodwork.app.utils.gone
import tech.jalvilia.goodwork.app.utils.visibilityDependsFlag
import tech.jalvilia.goodwork.app.utils.visible
import tech.jalvilia.goodwork.app.utils.custom_views.init
import timber.log.Timber

class FormSettingsFragment : BaseFragment<AddFormViewModel, FragmentAddFormSettingsBinding>(
    AddFormViewModel::class) {
    override fun getLayoutId(): Int {
        return R.layout.fragment_add_form_settings
    }

    /**
     * Only the selector callbacks change these two modes; validateBtn, checkIfRolesExist and the
     * Save handler read them.
     */
    var sendFormMode = SendFormMode.ANYONE
    var receiveFormMode = ReceiveFormMode.ROLES
    /**
     * Send and receive lists each hold their own role copies, so toggling isSelected in one list
     * leaves the other list and the controller's roles unchanged.
     */
    var dataSourceRolesSend = dataSourceTypedOf<OrganisationRole>()
    var dataSourceRolesReceive = dataSourceTypedOf<OrganisationRole>()
    /**
     * Holds copies of the form's fields whose sender/recipient flags are edited here; Save reads
     * them back by matching field titles.
     */
    var dataSourceFieldsSettings = dataSourceTypedOf<FormField>()
    /**
     * True only for a non-null template whose isPreset is exactly false; no template, a preset or
     * a null isPreset all mean a new template is being created.
     */
    fun isEditMode(): Boolean {
        return getTemplate() != null && getTemplate()?.isPreset == false
    }
    /**
     * The cast throws if this fragment is hosted by anything other than AddFormFragment.
     */
    private fun getTemplate(): Template? {
        return (parentFragment as AddFormFragment).template
    }
    companion object {
            fun newInstance(): FormSettingsFragment {
                return FormSettingsFragment()
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A form name "Report" gives a title of "Report - " followed by the settings string.
        viewModel.appSession.formsController.tmpFormName.observe(viewLifecycleOwner){
            binding.tvTitle.text = "$it - " + getString(R.string.settings)
        }
        // First callback runs for the first option, second for the second;
        // maybeInitSettingsIfEditMode reuses them through callOnClick, so any state set here also
        // applies when settings are restored.
        binding.llSelectorSend.init(getString(R.string.anyone), getString(R.string.specific_roles), {
            sendFormMode = SendFormMode.ANYONE
            binding.rvSpecificRolesSend.gone()
            validateBtn()
            checkIfRolesExist()
        },{
            sendFormMode = SendFormMode.SPECIFIC_ROLES
            binding.rvSpecificRolesSend.visible()
            validateBtn()
            checkIfRolesExist()

        })
        // Three options in order: roles, hierarchy, sender's choice; only the chosen mode's
        // controls stay visible.
        binding.llSelectorReceive.init(getString(R.string.roles),
            getString(R.string.hierarchy),
            getString(R.string.sender_choice),
            {
                receiveFormMode = ReceiveFormMode.ROLES
                binding.rvSpecificRolesReceive.visible()
                binding.rgHierarchy.gone()
                validateBtn()
                checkIfRolesExist()

            },{
                receiveFormMode = ReceiveFormMode.HIERARCHY
                binding.rvSpecificRolesReceive.gone()
                binding.rgHierarchy.visible()
                validateBtn()
                checkIfRolesExist()

            },
            {
                receiveFormMode = ReceiveFormMode.SENDERS
                binding.rvSpecificRolesReceive.gone()
                binding.rgHierarchy.gone()
                validateBtn()
                checkIfRolesExist()

            })

        // Saved settings are restored only after roles arrive, because selecting saved role ids
        // needs both role lists filled; each later emission rebuilds the lists and restores the
        // saved settings again.
        viewModel.appSession.organisationRolesController.onRolesObtained.observe(viewLifecycleOwner){
            initSendRoles(it)
            initReceiveRoles(it)
            if(isEditMode()){
                maybeInitSettingsIfEditMode()
            }
        }
        // Set up the adapter before the observer below can push field copies into its data source.
        initFieldsSettings()
        viewModel.appSession.formsController.onFieldsListChanged.observe(viewLifecycleOwner, EventObserver {
            dataSourceFieldsSettings.clear()
            // A null fieldAdapter leaves the settings list empty, which shows the no-fields
            // message.
            for (item in viewModel.appSession.formsController.fieldAdapter?.list.orEmpty()){
                dataSourceFieldsSettings.add(item.copy())
            }
            checkIfFieldsExist()

        })
        binding.btnSave.setOnClickListener {
            // Save builds a new Template from the current screen state, whether creating or
            // editing.
            val template = Template()
            template.name = viewModel.appSession.formsController.tmpFormName.value
            template.type = ActionMessageType.FORM.toString()
            viewModel.appSession.formsController.fieldAdapter?.list?.forEach { field ->
                val newField = Field()
                newField.title = field.title
                newField.type = FieldType.getValueForServer(field.type)
                newField.default = field.default
                // Flags are found by title, so two fields with the same title both take the first
                // match's flags, and a field missing from the settings list gets null.
                newField.senderRequired = dataSourceFieldsSettings.toList().firstOrNull { it.title == field.title }?.senderRequired
                newField.recipientRequired = dataSourceFieldsSettings.toList().firstOrNull { it.title == field.title }?.recipientRequired
                newField.senderEditable = dataSourceFieldsSettings.toList().firstOrNull { it.title == field.title }?.senderEditable
                newField.recipientEditable = dataSourceFieldsSettings.toList().firstOrNull { it.title == field.title }?.recipientEditable
                // If newField.options is null, the safe call drops every option text.
                field.options.forEach {
                    newField.options?.add(it.text)
                }
                newField.minSelected = field.minimumCountRequiredItemsForMultiOptions
                newField.maxFilesCount = field.countFilesCanBeAttached
                // A signature field is always sent with the image file type, whatever the field's
                // own fileType.
                newField.fileType = if(newField.type == "signature")
                    FileType.IMAGE.toString()
                else field.fileType.toString()
                newField.allowMultiSelect = field.allowMultiSelect
                template.scheme.fields.add(newField)
            }
            template.scheme.settings.sender.mode = sendFormMode.toString()
            // Role ids are sent only in specific-roles mode; a selected role with a null id throws
            // here.
            if(template.scheme.settings.sender.mode == SendFormMode.SPECIFIC_ROLES.toString()){
                dataSourceRolesSend.toList().filter { it.isSelected }.forEach {
                    template.scheme.settings.sender.options.roleIds.add(it.id!!)
                }
            }
            template.scheme.settings.recipients.mode = receiveFormMode.toString()
            // The location flag is written for every mode, including sender's choice where its row
            // is hidden.
            template.scheme.settings.recipients.options.locationRestrict = binding.cbRestrictLocation.isChecked
            if(template.scheme.settings.recipients.mode == ReceiveFormMode.ROLES.toString()){
                dataSourceRolesReceive.toList().filter { it.isSelected }.forEach {
                    template.scheme.settings.recipients.options.roleIds.add(it.id!!)
                }
            }
            if(template.scheme.settings.recipients.mode == ReceiveFormMode.HIERARCHY.toString()){
                // Maps the checked radio button to a level string, e.g. rbHierarchy2 gives "2"; no
                // checked button gives "0".
                template.scheme.settings.recipients.options.upToLevel =
                    if(binding.rgHierarchy.checkedRadioButtonId ==
                        binding.rbHierarchy1.id
                    )"1"
                    else if( binding.rgHierarchy.checkedRadioButtonId ==
                        binding.rbHierarchy2.id)
                        "2"
                    else if( binding.rgHierarchy.checkedRadioButtonId ==
                        binding.rbHierarchy3.id)
                        "3"
                    else "0"
            }
            template.scheme.settings.resolutions.acknowledged = binding.cbAcknowledge.isChecked
            template.scheme.settings.resolutions.approved = binding.cbApprove.isChecked
            template.scheme.settings.resolutions.declined = binding.cbDecline.isChecked
            template.scheme.settings.autoAcknowledge = binding.cbAutoAcknowledge.isChecked
            // Editing updates the template by its id and goes back; creating returns to the
            // parent's preferences screen.
            if(isEditMode()){
                viewModel.updateTemplate(getTemplate()?.id, template){
                activity?.onBackPressed()
                }
            } else{
                viewModel.createTemplate(template){
                getBaseParentFragment()?.returnToParentPreferences()
                }
            }


        }
        // Every resolution checkbox change revalidates, since at least one resolution must be
        // checked.
        binding.cbApprove.setOnCheckedChangeListener { buttonView, isChecked ->
            validateBtn()
        }
        binding.cbDecline.setOnCheckedChangeListener { buttonView, isChecked ->
            validateBtn()
        }
        binding.cbAcknowledge.setOnCheckedChangeListener { buttonView, isChecked ->
            validateBtn()
        }
        // checkAutoAcknowledge runs first because it may change the other checkboxes, whose own
        // listeners then revalidate as well.
        binding.cbAutoAcknowledge.setOnCheckedChangeListener { buttonView, isChecked ->
            checkAutoAcknowledge()
            validateBtn()
        }
        // A new template starts with acknowledge checked; in edit mode the checkboxes wait for
        // maybeInitSettingsIfEditMode.
        if(!isEditMode()){
           setDefaultState()
        }
        // Sets Save's initial state before any user input.
        validateBtn()
    }
    private fun setDefaultState() {
        binding.cbAcknowledge.isChecked = true
    }
    /**
     * Restores saved settings; setting cbAutoAcknowledge fires its listener, and
     * checkFieldsSettingAutoAcknowledgeState may then uncheck it again if a field demands
     * recipient input.
     */
    private fun maybeInitSettingsIfEditMode(){
        getTemplate()?.scheme?.settings?.let {
            binding.cbAcknowledge.isChecked = it.resolutions.acknowledged == true
            binding.cbApprove.isChecked = it.resolutions.approved == true
            binding.cbDecline.isChecked = it.resolutions.declined == true
            binding.cbAutoAcknowledge.isChecked = it.autoAcknowledge == true
            binding.cbRestrictLocation.isChecked = it.recipients.options.locationRestrict == true
            checkFieldsSettingAutoAcknowledgeState()
            // callOnClick runs the same selector callback as a tap, setting the mode and
            // visibility; an unknown mode falls back to the first option.
            when (it.sender.mode) {
                SendFormMode.ANYONE.toString() -> {
                    binding.llSelectorSend.llSelector1.callOnClick()
                }
                SendFormMode.SPECIFIC_ROLES.toString() -> {
                    binding.llSelectorSend.llSelector2.callOnClick()
                    for (roleId in it.sender.options.roleIds){
                        // Saved role ids missing from the current list are skipped; invalidateAt
                        // redraws only the changed row.
                        val index = dataSourceRolesSend.indexOfFirst { it.id == roleId  }
                        if (index >= 0) {
                            dataSourceRolesSend[index].isSelected = true
                            dataSourceRolesSend.invalidateAt(index)
                        }
                    }
                }
                else -> {
                    binding.llSelectorSend.llSelector1.callOnClick()
                }
            }
            when (it.recipients.mode) {
                ReceiveFormMode.ROLES.toString() -> {
                    binding.llSelectorReceive.llSelector1.callOnClick()
                    for (roleId in it.recipients.options.roleIds){
                        val index = dataSourceRolesReceive.indexOfFirst { it.id == roleId  }
                        if (index >= 0) {
                            dataSourceRolesReceive[index].isSelected = true
                            dataSourceRolesReceive.invalidateAt(index)
                        }
                    }
                }
                ReceiveFormMode.HIERARCHY.toString() -> {
                    binding.llSelectorReceive.llSelector2.callOnClick()
                    // Any level other than "2" or "3", including "0", selects the first hierarchy
                    // button.
                    when (it.recipients.options.upToLevel) {
                        "1" -> binding.rbHierarchy1.isChecked = true
                        "2" -> binding.rbHierarchy2.isChecked = true
                        "3" -> binding.rbHierarchy3.isChecked = true
                        else -> binding.rbHierarchy1.isChecked = true
                    }
                }
                ReceiveFormMode.SENDERS.toString() -> {
                    binding.llSelectorReceive.llSelector3.callOnClick()
                }
                else -> {
                    binding.llSelectorReceive.llSelector1.callOnClick()
                }
            }
        }
        validateBtn()
    }
    /**
     * Refills the send list with role copies and sets up its RecyclerView again on every call;
     * toggling a row revalidates Save.
     */
    private fun initSendRoles(
        roles: java.util.ArrayList<OrganisationRole>
    ){

        dataSourceRolesSend.clear()
        roles.forEach {
            dataSourceRolesSend.add(it.copy())
        }
        binding.rvSpecificRolesSend.setup {
            withLayoutManager(LinearLayoutManager(context, RecyclerView.VERTICAL, false))
            withDataSource(dataSourceRolesSend)
            withItem<OrganisationRole, SpecificRoleViewHolder>(R.layout.item_contact_organisation_location){
                onBind(::SpecificRoleViewHolder){ _, item ->
                    bind(item){
                        validateBtn()
                    }
                }
            }
        }
        checkIfRolesExist()
    }
    /**
     * Same as initSendRoles, for the recipients list.
     */
    private fun initReceiveRoles(
        roles: java.util.ArrayList<OrganisationRole>
    ){

        dataSourceRolesReceive.clear()
        roles.forEach {
            dataSourceRolesReceive.add(it.copy())
        }
        binding.rvSpecificRolesReceive.setup {
            withLayoutManager(LinearLayoutManager(context, RecyclerView.VERTICAL, false))
            withDataSource(dataSourceRolesReceive)
            withItem<OrganisationRole, SpecificRoleViewHolder>(R.layout.item_contact_organisation_location){
                onBind(::SpecificRoleViewHolder){ _, item ->
                    bind(item){
                        validateBtn()
                    } }
            }
        }
        checkIfRolesExist()
    }
    /**
     * Each row gets a lambda reporting whether auto-acknowledge is currently checked and a
     * callback that rechecks whether auto-acknowledge is allowed.
     */
    private fun initFieldsSettings(
    ){
        binding.rvFieldsSettings.setup {
            withLayoutManager(LinearLayoutManager(context, RecyclerView.VERTICAL, false))
            withDataSource(dataSourceFieldsSettings)
            withItem<FormField, FieldSettingViewHolder>(R.layout.item_form_field_settings){
                onBind(::FieldSettingViewHolder){ _, item ->
                    bind(item, {
                    this@FormSettingsFragment.binding.cbAutoAcknowledge.isChecked
                    },{
                       checkFieldsSettingAutoAcknowledgeState()
                    }
                    )
                }
            }
        }
        checkIfFieldsExist()
    }
    fun checkIfFieldsExist() {
        binding.tvNoResultsFields.visibilityDependsFlag(dataSourceFieldsSettings.isEmpty())
    }
    /**
     * If any field is recipient-editable or recipient-required, auto-acknowledge is disabled and
     * unchecked, which fires its listener and shows approve and decline again. Otherwise it is
     * only re-enabled, never re-checked.
     */
    fun checkFieldsSettingAutoAcknowledgeState() {
        if (dataSourceFieldsSettings.toList().any { it.recipientEditable || it.recipientRequired }){
            binding.cbAutoAcknowledge.isEnabled = false
            binding.cbAutoAcknowledge.isChecked = false
            binding.tvAutoAkDisabledInfo.visible()
            binding.tvAutoAkInfo.gone()
        } else{
            binding.cbAutoAcknowledge.isEnabled = true
            binding.tvAutoAkDisabledInfo.gone()
            binding.tvAutoAkInfo.visible()
        }
    }

    /**
     * A no-roles message shows only when the current mode uses that list and the list is empty;
     * the restrict-location row hides only for sender's choice.
     */
    private fun checkIfRolesExist(){
        if(sendFormMode == SendFormMode.SPECIFIC_ROLES){
            binding.tvNoRoles.visibilityDependsFlag(dataSourceRolesSend.isEmpty())
        } else {
            binding.tvNoRoles.gone()
        }
        if(receiveFormMode == ReceiveFormMode.ROLES){
            binding.tvNoRoles2.visibilityDependsFlag(dataSourceRolesReceive.isEmpty())
        } else {
            binding.tvNoRoles2.gone()
        }
        binding.llRestrictLocation.visibilityDependsFlag(receiveFormMode !=
                ReceiveFormMode.SENDERS)

    }
    /**
     * Save needs a selected send role in specific-roles mode, a selected receive role in roles
     * mode, and at least one resolution. E.g. anyone plus roles with no receive role selected
     * leaves Save disabled; other modes skip the role checks.
     */
    fun validateBtn(){
        Timber.d("validateBtn ")
        var valid  = true
        Timber.d("sendFormMode $sendFormMode")
        when(sendFormMode){
            SendFormMode.SPECIFIC_ROLES -> {
                Timber.d("sendFormMode ${dataSourceRolesSend.toList().any{ it.isSelected }}")
                if(!dataSourceRolesSend.toList().any{ it.isSelected }) valid = false
            }
            else -> {}
        }
        Timber.d("receiveFormMode $receiveFormMode")

        when(receiveFormMode){

            ReceiveFormMode.ROLES -> {
                if(!valid || !dataSourceRolesReceive.toList().any{ it.isSelected }) valid = false
            }
            else -> {}
        }
        if(valid){
            valid = binding.cbApprove.isChecked || binding.cbDecline.isChecked || binding.cbAcknowledge.isChecked
        }
        binding.btnSave.isEnabled = valid

    }
    /**
     * Checking auto-acknowledge clears and hides approve and decline and locks acknowledge on.
     * Unchecking shows them again but leaves them unchecked and acknowledge still checked.
     */
    fun checkAutoAcknowledge(){
        if(binding.cbAutoAcknowledge.isChecked){
            binding.cbDecline.isChecked = false
            binding.cbApprove.isChecked = false
            binding.cbDecline.gone()
            binding.cbApprove.gone()
            binding.cbAcknowledge.isChecked = true
            binding.cbAcknowledge.isEnabled = false
        } else{
            binding.cbDecline.visible()
            binding.cbApprove.visible()
            binding.cbAcknowledge.isEnabled = true
        }
    }

}
