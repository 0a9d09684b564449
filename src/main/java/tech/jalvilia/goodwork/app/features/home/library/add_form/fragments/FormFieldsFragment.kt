/*
 * Runs the fields step of a form builder: a list of the form's fields, plus an inline editor where
 * one field's title, type, options, default value and limits are set and previewed. The list lives
 * in the FieldAdapter stored on the session's formsController, and saving, deleting or loading
 * fields produces onFieldsListChanged so observers of that controller can react. The editor's
 * state is held in fieldType, selectedField, addFieldState and indexOfFieldForEdit. Choosing a
 * type rebuilds the options list, the advanced-settings pane and the preview pane, and saving
 * reads the values back out of those inflated views. Picker results come back through
 * onActivityResult and go either to the preview's attachments or to a listed field.
 */
package tech.jalvilia.goodwork.app.features.home.library.add_form.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.recyclical.ViewHolder
import com.afollestad.recyclical.datasource.dataSourceTypedOf
import com.afollestad.recyclical.setup
import com.afollestad.recyclical.withItem
import com.github.zawadz88.materialpopupmenu.MaterialPopupMenu
import com.github.zawadz88.materialpopupmenu.popupMenu
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.base.BaseActivity
import tech.jalvilia.goodwork.app.base.BaseFragment
import tech.jalvilia.goodwork.app.base.dialogs.AppDialog
import tech.jalvilia.goodwork.app.databinding.LayoutAdvancedSettingsCheckboxBinding
import tech.jalvilia.goodwork.app.databinding.LayoutAdvancedSettingsDateTimeBinding
import tech.jalvilia.goodwork.app.databinding.LayoutAdvancedSettingsFilesBinding
import tech.jalvilia.goodwork.app.databinding.LayoutAdvancedSettingsMultiplyOptionsBinding
import tech.jalvilia.goodwork.app.databinding.LayoutAdvancedSettingsSelectUserBinding
import tech.jalvilia.goodwork.app.databinding.LayoutAdvancedSettingsSingleOptionBinding
import tech.jalvilia.goodwork.app.databinding.LayoutAdvancedSettingsTextBinding
import tech.jalvilia.goodwork.app.databinding.FragmentAddFormFieldsBinding
import tech.jalvilia.goodwork.app.databinding.LayoutOptionsSingleOptionBinding
import tech.jalvilia.goodwork.app.databinding.LayoutPreviewCheckboxBinding
import tech.jalvilia.goodwork.app.databinding.LayoutPreviewDateTimeBinding
import tech.jalvilia.goodwork.app.databinding.LayoutPreviewFilesBinding
import tech.jalvilia.goodwork.app.databinding.LayoutPreviewMultyOptionsBinding
import tech.jalvilia.goodwork.app.databinding.LayoutPreviewRatingsBinding
import tech.jalvilia.goodwork.app.databinding.LayoutPreviewSelectUserBinding
import tech.jalvilia.goodwork.app.databinding.LayoutPreviewSignatureBinding
import tech.jalvilia.goodwork.app.databinding.LayoutPreviewSingleOptionBinding
import tech.jalvilia.goodwork.app.databinding.LayoutPreviewTextBinding
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.AttachmentItem
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.create_checklist.ChecklistItem
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.create_task.AssignController
import tech.jalvilia.goodwork.app.features.home.library.add_form.AddFormFragment
import tech.jalvilia.goodwork.app.features.home.library.add_form.AddFormViewModel
import tech.jalvilia.goodwork.app.features.home.library.add_form.parts.AddFieldState
import tech.jalvilia.goodwork.app.features.home.library.add_form.parts.FieldAdapter
import tech.jalvilia.goodwork.app.features.home.library.add_form.parts.FieldType
import tech.jalvilia.goodwork.app.features.home.library.add_form.parts.FileType
import tech.jalvilia.goodwork.app.features.home.library.add_form.parts.OptionsItem
import tech.jalvilia.goodwork.app.features.home.library.add_form.parts.fields_ext.init
import tech.jalvilia.goodwork.app.features.home.library.parts.FormField
import tech.jalvilia.goodwork.app.features.home.library.parts.Template
import tech.jalvilia.goodwork.app.features.home.tasks.fragments.checklist.parts.ItemsAdapter
import tech.jalvilia.goodwork.app.utils.showDatePicker
import tech.jalvilia.goodwork.app.utils.showTimePicker
import tech.jalvilia.goodwork.app.utils.handle
import tech.jalvilia.goodwork.app.utils.setAsLongText
import tech.jalvilia.goodwork.app.utils.setAsShortText
import tech.jalvilia.goodwork.app.utils.checkFileSize
import tech.jalvilia.goodwork.app.utils.getFileFromContentUri
import tech.jalvilia.goodwork.app.utils.hideKeyboard
import tech.jalvilia.goodwork.app.utils.requestFilesPicker
import tech.jalvilia.goodwork.app.utils.requestImagesPicker
import tech.jalvilia.goodwork.app.utils.itemTouchHelperFieldAdapter
import tech.jalvilia.goodwork.app.utils.itemTouchHelperFieldItemsAdapter
import tech.jalvilia.goodwork.app.utils.formatToFormat
import tech.jalvilia.goodwork.app.utils.gone
import tech.jalvilia.goodwork.app.utils.getCompatColor
import androidx.core.view.isVisible
import tech.jalvilia.goodwork.app.utils.setViewEnabledDependsFlag
import tech.jalvilia.goodwork.app.utils.visibilityDependsFlag
import tech.jalvilia.goodwork.app.utils.visible
import tech.jalvilia.goodwork.app.utils.validation.emptyStringIfNull
import timber.log.Timber

/**
 * Must be hosted as a child of AddFormFragment, because getTemplate casts parentFragment to it.
 * The viewModel it uses comes from BaseFragment, keyed by AddFormViewModel.
 */
class FormFieldsFragment:BaseFragment<AddFormViewModel, FragmentAddFormFieldsBinding>(
    AddFormViewModel::class){
    companion object{
        /**
         * Request codes for the file pickers. onActivityResult checks only for
         * PICK_FILE_IN_FIELD_LAYOUT, which the preview's attachment row uses; any other code, this
         * one included, is treated as a pick for a field in the list.
         */
        const val PICK_FILE_IN_LIST = 100
        const val PICK_FILE_IN_FIELD_LAYOUT = 200
        fun newInstance():FormFieldsFragment{
            return FormFieldsFragment()
        }
        /**
         * Display and server date patterns. Inside this fragment only the time pair is converted,
         * in getDefaultValue and setDefaultValue; the other patterns only format picked values for
         * display.
         */
        const val FORMAT_FOR_DATE_TIME = "EEE, d MMM yyyy hh:mm a"
        const val FORMAT_FOR_DATE_TIME_SERVER = "yyyy-MM-dd HH:mm:ss"
        const val FORMAT_FOR_DATE = "EEE, d MMM yyyy"
        const val FORMAT_FOR_DATE_SERVER = "yyyy-MM-dd"
        const val FORMAT_FOR_TIME = "hh:mm a"
        const val FORMAT_FOR_TIME_SERVER = "HH:mm:ss"
    }
    /**
     * Set by the host and called when btnNext is tapped; a null value makes the tap do nothing.
     */
    var onNext:(()->Unit)? = null
    /**
     * Created each time a SELECT_USER preview is built. The advanced pane's multi-user checkbox
     * pushes its flag into whichever instance is current.
     */
    var assignController: AssignController? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rebuilds the title whenever tmpFormName emits, picking the suffix from addFieldState;
        // setStateAddEditField and setNormalState reassign the value to itself to force a fresh
        // emission after a state change. For a form named Intake in EDIT_ITEM the title becomes
        // "Intake - " followed by the edit_field string.
        viewModel.appSession.formsController.tmpFormName.observe(viewLifecycleOwner) { formName ->
            when(addFieldState){
                AddFieldState.NORMAL-> binding.tvTitle.text  ="$formName - "+getString(R.string.fields)
                AddFieldState.ADD_ITEM->binding.tvTitle.text  ="$formName - "+  getString(R.string.new_field)
                AddFieldState.EDIT_ITEM->   binding.tvTitle.text  ="$formName - "+getString(R.string.edit_field)
                else->{}
            }
        }
        // Opens the editor in ADD_ITEM mode. After a save or cancel, fieldType is back at NONE, so
        // the save button stays disabled until a type is picked.
        binding.btnAddFiled.setOnClickListener {
            addFieldState = AddFieldState.ADD_ITEM
            setStateAddEditField()
        }
        // Only the fifth callback passed to handle does anything here: it copies the title into
        // the preview and rechecks whether saving is allowed.
        binding.llAddField.etTitle.editText.handle(
            {},{},{},{},{  setPreviews()
                validateSaveFieldBtn() })
        binding.btnNext.setOnClickListener {
            onNext?.invoke()
        }
        // Order matters: initList creates the FieldAdapter that maybeAddFields fills. If they ran
        // the other way, the safe calls on a missing adapter would drop the template's fields
        // without error.
        initAddEditFieldLayout()
        initList()
        maybeAddFields()
    }

    /**
     * Saving needs a non-empty title and a chosen type. SINGLE_CHOICE also needs more than one row
     * in the option adapter's list, and that count includes the blank rows, so one typed option
     * plus the trailing blank row already gives 2 and enables the button.
     */
    internal fun validateSaveFieldBtn(){
        binding.llAddField.btnSave.isEnabled = when(fieldType){
            FieldType.SINGLE_CHOICE-> {
                binding.llAddField.etTitle.text.length>0 && fieldType!= FieldType.NONE &&(optionItemsAdapter?.list?.size?:0)>1
            }
            FieldType.SHORT_TEXT,FieldType.LONG_TEXT,FieldType.DATE,FieldType.TIME,FieldType.DATE_TIME-> {
                binding.llAddField.etTitle.text.length>0 && fieldType!= FieldType.NONE
            }
            else->{
                binding.llAddField.etTitle.text.length>0 && fieldType!= FieldType.NONE
            }
        }
    }
    /**
     * Wires the editor's fixed controls once per view: save, cancel, the type menu and the two
     * pane toggles.
     */
    private fun initAddEditFieldLayout(){
        binding.llAddField.btnSave.setOnClickListener {
           onClickSaveField()
        }
        // setNormalState shows the list again, and onCancelCreationField then clears the editor's
        // inputs and panes without touching the stored list.
        binding.llAddField.btnCancel.setOnClickListener {
            setNormalState()
            onCancelCreationField()
            context?.hideKeyboard(view)
        }
        // Declared outside the click listener so each menu item's callback can dismiss the menu it
        // belongs to; a new menu is built on every tap.
        var popupMenu: MaterialPopupMenu? = null
        binding.llAddField.llType.setOnClickListener {
            context?.hideKeyboard(it)
            activity?.let { activity ->
                popupMenu = popupMenu {
                    section {
                        fieldTypes.forEach { fieldType ->
                            item {
                                label = fieldType.toString()
                                // Each pick passes a fresh FormField that carries only the type
                                // string, so choosing a type always starts from default settings
                                // rather than the field being edited.
                                callback = {
                                    onClickSelectType(FormField(type = fieldType.toString()))
                                    popupMenu?.dismiss()
                                }
                            }
                        }
                    }
                }
                // The menu is anchored to the tapped type row and needs a live activity; without
                // one, the tap does nothing.
                popupMenu?.show(activity, it)
            }
        }
        // The advanced-settings and preview panes work as one-or-none: opening either pane hides
        // the other, and tapping an open pane's label closes it.
        binding.llAddField.tvAdvancedSettings.setOnClickListener {
                if (binding.llAddField.flAdvancedSettings.isVisible)
                    hideViewForAdvancedSettings()
                else {
                    showViewForAdvancedSettings()
                }
        }
        binding.llAddField.tvPreview.setOnClickListener {
            if (binding.llAddField.flPreview.isVisible)
                hideViewForPreview()
            else {
                showViewForPreview()
            }
        }
    }
    /**
     * The rebuild runs only when the type really changes. Picking the current type again keeps the
     * options and panes and only refreshes the label and button. fieldType is set first because
     * every later step branches on it. setOptionsDefault must come before updateMultiOptionsLists,
     * which reads the adapter it creates. The advanced pane is built before the preview so that
     * defaults marked there can be copied into it. The !! throws if the field has no type.
     */
    internal fun onClickSelectType(field: FormField){
        Timber.d( "onClickSelectType ${field.type}")
        if (this.fieldType != FieldType.from(field.type!!)) {
            this.fieldType = FieldType.from(field.type!!)
            selectedField = field
            setOptionsDefault(field)
            updateMultiOptionsLists()
            setViewForPreviewAndAdvancedSettings(field)
            setViewForPreviewPreview()
            hideViewForAdvancedSettings()
            binding.llAddField.llAdditionalSettings.visible()
            binding.llAddField.tvAdvancedSettings.visible()
            // These four types get no advanced-settings link, so their advanced pane, if one was
            // inflated, can't be opened.
            if (fieldType == FieldType.DATE || fieldType == FieldType.DATE_TIME
                || fieldType == FieldType.SIGNATURE||fieldType == FieldType.RATING
            ){
                binding.llAddField.tvAdvancedSettings.gone()
            }
        }
        // This label is more than display: getResultFormField saves its text as the field's type,
        // so it must hold fieldType's string form.
        binding.llAddField.tvType.text = this.fieldType.toString()
        validateSaveFieldBtn()
    }

    /**
     * Turns the template's scheme fields into FormField rows in the shared adapter. With no
     * template or no fields, nothing is added, but onFieldsListChanged is still produced once.
     */
    private fun maybeAddFields(){
        val c=getTemplate()?.scheme?.fields
        if(c!=null)for (field in c){
            viewModel.appSession.formsController.fieldAdapter?.addItem(field.run {
               FormField().apply {
                title= field.title
                // The server's type value is mapped through FieldType and stored as its string,
                // the same form the type menu and tvType use.
                type= FieldType.getByValueFromServer(field.type).toString()
                default= field.default.emptyStringIfNull()
                field.options?.forEach {
                  options.add(OptionsItem( it,false))
                }
                // Missing minSelected and maxFilesCount fall back to 1, and each nullable Boolean
                // flag becomes false unless it is exactly true.
                minimumCountRequiredItemsForMultiOptions = field.minSelected?:1
                fileType = FileType.getByValue(field.fileType)
                countFilesCanBeAttached = field.maxFilesCount?:1
                allowMultiSelect = field.allowMultiSelect==true
                recipientEditable = field.recipientEditable==true
                recipientRequired = field.recipientRequired==true
                senderEditable = field.senderEditable==true
                senderRequired = field.senderRequired==true
            }})
        }
        viewModel.appSession.formsController.onFieldsListChanged.produce()
    }
    /**
     * The unchecked cast throws when parentFragment is null or is not an AddFormFragment.
     */
    private fun getTemplate():Template?{
        return (parentFragment as AddFormFragment).template
    }
    /**
     * Sets the order of the type popup menu. NONE is left out, so it can never be picked there.
     */
    val fieldTypes= arrayListOf( FieldType.SHORT_TEXT,
        FieldType.LONG_TEXT, FieldType.DATE,FieldType.TIME,FieldType.DATE_TIME,FieldType.CHECKBOX,
        FieldType.SINGLE_CHOICE, FieldType.MULTIPLY_CHOICE, FieldType.FILE_ATTACHMENT, FieldType.SELECT_USER,FieldType.SIGNATURE,FieldType.RATING)
    /**
     * NONE means no type is chosen. Saving stays disabled in that state, and the next pick always
     * counts as a type change.
     */
    var fieldType = FieldType.NONE
    /**
     * The FormField the editor works on. The listeners in the advanced pane change it directly,
     * which is how counts, file type and flags reach getResultFormField.
     */
    var selectedField:FormField?=null
    var addFieldState:AddFieldState=AddFieldState.NORMAL
    /**
     * Set by the list's edit callback and read only when saving outside ADD_ITEM mode.
     */
    var indexOfFieldForEdit = -1


    /**
     * getResultFormField reads the title, the type label and the panes, so it must run before
     * onCancelCreationField clears them. setNormalState runs first but only changes visibility.
     * addFieldState is also read before the cancel step resets it, and any state other than
     * ADD_ITEM is saved as an update at indexOfFieldForEdit.
     */
    fun onClickSaveField(){
        context?.hideKeyboard(view)
        setNormalState()
        if(addFieldState==AddFieldState.ADD_ITEM){
            viewModel.appSession.formsController.fieldAdapter?.addItem(getResultFormField())
        }else{
            viewModel.appSession.formsController.fieldAdapter?.updateItem(getResultFormField(),indexOfFieldForEdit)
        }
        viewModel.appSession.formsController.onFieldsListChanged.produce()
        onCancelCreationField()
        validateSaveFieldBtn()
        checkListEmpty()
        binding.llAddField.flAdvancedSettings.removeAllViews()
        binding.llAddField.flPreview.removeAllViews()
        hideViewForAdvancedSettings()
        hideViewForPreview()
    }
    /**
     * Builds a new FormField from the editor. Blank option rows are dropped and every option is
     * stored unselected. Counts, file type and flags are copied from selectedField, falling back
     * to 1 and false when there is none.
     */
    private fun getResultFormField(): FormField {
        val res = FormField()
        res.title = binding.llAddField.etTitle.text
        res.type   = binding.llAddField.tvType.text.toString()
        res.default = getDefaultValue()
        optionItemsAdapter?.list?.filter { it.text.isNotEmpty() }?.forEach {
            res.options.add(OptionsItem(it.text,isSelected = false))
        }
        res.minimumCountRequiredItemsForMultiOptions  = selectedField?.minimumCountRequiredItemsForMultiOptions?:1
        res.countFilesCanBeAttached = selectedField?.countFilesCanBeAttached ?:1
        res.fileType = selectedField?.fileType
        res.allowMultiSelect = selectedField?.allowMultiSelect == true
        res.senderEditable = selectedField?.senderEditable == true
        res.senderRequired = selectedField?.senderRequired == true
        res.recipientEditable = selectedField?.recipientEditable == true
        res.recipientRequired = selectedField?.recipientRequired == true
        return res
    }

    /**
     * Clears the editor's inputs and panes and resets fieldType and addFieldState. selectedField
     * and the option adapter are left alone; both are replaced the next time a type is chosen,
     * which always counts as a change because fieldType is now NONE.
     */
    fun onCancelCreationField(){
        binding.llAddField.etTitle.editText.setText("")
        binding.llAddField.tvType.setText("")
        binding.llAddField.llAdditionalSettings.gone()
        fieldType = FieldType.NONE
        addFieldState=AddFieldState.NORMAL
        binding.llAddField.flAdvancedSettings.removeAllViews()
        binding.llAddField.flPreview.removeAllViews()
        hideViewForAdvancedSettings()
        hideViewForPreview()
        binding.llAddField.llOptions.gone()
    }



    /**
     * The advanced list records which multiple-choice options are selected by default. The preview
     * list mirrors it by option text. updateMultiOptionsLists rebuilds both together from the
     * option editor.
     */
    val dataMultiOptionsAdvancedSettings= dataSourceTypedOf<OptionsItem>()
    val dataMultiOptionsPreview = dataSourceTypedOf<OptionsItem>()
    /**
     * Inclusive bounds for the file-count stepper in the FILE_ATTACHMENT pane, so the count stays
     * between 1 and 10.
     */
    val MAX_FILE_ATTACHMENT = 10
    val MIN_FILE_ATTACHMENT = 1
    /**
     * Inflates the advanced pane for the current fieldType as the only child of
     * flAdvancedSettings; later code reaches it through getChildAt(0). formField is the field
     * being edited, and the listeners change it in place. SIGNATURE, RATING and NONE get no pane,
     * which leaves the container empty.
     */
    private fun setViewForPreviewAndAdvancedSettings(formField: FormField){
        Timber.d("setViewForPreviewAndAdvancedSettings $fieldType")
        binding.llAddField.flAdvancedSettings.removeAllViews()
        when(fieldType){
            FieldType.SINGLE_CHOICE->{
                val inflate = LayoutAdvancedSettingsSingleOptionBinding.inflate(layoutInflater)
                // The menu lists only non-blank options and is not shown at all when every row is
                // blank. A pick writes tvValue, which getDefaultValue later reads, and copies it
                // into the preview.
                inflate.llSelect.setOnClickListener {
                    context?.hideKeyboard(it)
                    var popupMenu: MaterialPopupMenu?=null
                    if((optionItemsAdapter?.list?.any { it.text.isNotEmpty() }) == true){
                        activity?.let { activity ->
                            popupMenu = popupMenu {
                                section {
                                    optionItemsAdapter?.list?.filter { it.text.isNotEmpty() }?.forEach { checklistItem ->
                                        item {
                                            label = checklistItem.text
                                            callback = {
                                                inflate.tvValue.text = checklistItem.text
                                                popupMenu?.dismiss()
                                                setPreviewValueForSingleChoice()
                                            }
                                        }
                                    }
                                }
                            }
                            popupMenu?.show(activity,it)
                        }
                    }
                }
                // Placeholder shown until a pick is made. getDefaultValue maps this exact text
                // back to an empty default.
                inflate.tvValue.text = getString(R.string.no_value_empty)
                binding.llAddField.flAdvancedSettings.addView(inflate.root)
            }
            FieldType.MULTIPLY_CHOICE->{
                val inflate = LayoutAdvancedSettingsMultiplyOptionsBinding.inflate(layoutInflater)
                (formField.default as? ArrayList<String>)?.forEach { value -> val i = dataMultiOptionsAdvancedSettings.toList().indexOfFirst { it.text == value };Timber.d("MULTIPLY_CHOICE ${i  }");if(i!=-1) dataMultiOptionsAdvancedSettings.get(i ).isSelected = true }
                inflate.rvData.setup {
                    withLayoutManager(LinearLayoutManager(context,RecyclerView.VERTICAL,false))
                    withDataSource(dataMultiOptionsAdvancedSettings)
                    withItem<OptionsItem, ViewHolder>(R.layout.item_select_multi_options) {
                        onBind({ itemView -> object : ViewHolder(itemView) {} }) { _, item ->
                            itemView.findViewById<CheckBox>(R.id.cb_option).apply {
                                text = item.text
                                isChecked = item.isSelected
                            }
                        }
                        // Flips the tapped option's default flag, redraws only that row, then
                        // copies all flags into the preview list.
                        onClick { index ->
                            item.isSelected = !item.isSelected
                            dataMultiOptionsAdvancedSettings.invalidateAt(index)
                            setPreviewValueForMultiChoice(dataMultiOptionsAdvancedSettings.toList())
                        }
                    }
                }
                // The minimum selected count never drops below 1, and the buttons are dimmed at
                // their limits. The limits compare against the option count; both lists are filled
                // together in updateMultiOptionsLists, so their sizes match. With 3 options and a
                // count of 3, plus does nothing and is dimmed; minus brings it to 2 and restores
                // plus.
                inflate.ivMinus.setOnClickListener {
                    if(formField.minimumCountRequiredItemsForMultiOptions>1){
                        formField.minimumCountRequiredItemsForMultiOptions -= 1
                        inflate.tvCount.text = formField.minimumCountRequiredItemsForMultiOptions.toString()
                    }
                    if(formField.minimumCountRequiredItemsForMultiOptions<dataMultiOptionsPreview.size()) {
                        inflate.ivPlus.alpha = 1f
                    }
                    if( formField.minimumCountRequiredItemsForMultiOptions==1){
                        inflate.ivMinus.alpha = 0.5f
                    }
                }
                inflate.ivPlus.setOnClickListener {
                    if(formField.minimumCountRequiredItemsForMultiOptions<dataMultiOptionsAdvancedSettings.size()){
                        formField.minimumCountRequiredItemsForMultiOptions += 1
                        inflate.tvCount.text = formField.minimumCountRequiredItemsForMultiOptions.toString()
                    }
                    if( formField.minimumCountRequiredItemsForMultiOptions==dataMultiOptionsPreview.size()){
                        inflate.ivPlus.alpha = 0.5f
                    }
                    if(formField.minimumCountRequiredItemsForMultiOptions >1){
                        inflate.ivMinus.alpha = 1f
                    }
                }
                inflate.tvCount.text = formField.minimumCountRequiredItemsForMultiOptions.toString()
                inflate.tvItems.text = getString(R.string.items).lowercase()
                binding.llAddField.flAdvancedSettings.addView(inflate.root)
            }
            FieldType.FILE_ATTACHMENT->{
                val inflate = LayoutAdvancedSettingsFilesBinding.inflate(layoutInflater)
                // Maps the radio choice into formField.fileType. Because the listener is attached
                // before the initial check below, that check also fires it, so a field with no
                // fileType ends up set to ANY.
                inflate.rgFileTypes.setOnCheckedChangeListener { group, checkedId ->
                    when(checkedId){
                        inflate.rbAnyFiles.id-> formField.fileType = FileType.ANY
                        inflate.rbOnlyImages.id->   formField.fileType = FileType.IMAGE
                    }
                }
                when(formField.fileType){
                    FileType.IMAGE->   inflate.rbOnlyImages.isChecked =true
                    else-> inflate.rbAnyFiles.isChecked =true
                }
                // Keeps the attachment count within MIN_FILE_ATTACHMENT..MAX_FILE_ATTACHMENT and
                // recomputes both buttons' enabled state after each tap. At 10, plus is disabled;
                // one minus tap gives 9 and enables it again.
                inflate.ivMinus.setOnClickListener {
                    if(formField.countFilesCanBeAttached>MIN_FILE_ATTACHMENT){
                        formField.countFilesCanBeAttached -= 1
                        inflate.tvCount.text = formField.countFilesCanBeAttached.toString()
                    }
                    inflate.ivMinus.setViewEnabledDependsFlag(formField.countFilesCanBeAttached>MIN_FILE_ATTACHMENT)
                    inflate.ivPlus.setViewEnabledDependsFlag(formField.countFilesCanBeAttached<MAX_FILE_ATTACHMENT)
                }
                inflate.ivPlus.setOnClickListener {
                    if(formField.countFilesCanBeAttached<MAX_FILE_ATTACHMENT){
                        formField.countFilesCanBeAttached += 1
                        inflate.tvCount.text = formField.countFilesCanBeAttached.toString()
                    }
                    inflate.ivMinus.setViewEnabledDependsFlag(formField.countFilesCanBeAttached>MIN_FILE_ATTACHMENT)
                    inflate.ivPlus.setViewEnabledDependsFlag(formField.countFilesCanBeAttached<MAX_FILE_ATTACHMENT)
                }
                inflate.ivMinus.setViewEnabledDependsFlag(formField.countFilesCanBeAttached>MIN_FILE_ATTACHMENT)
                inflate.ivPlus.setViewEnabledDependsFlag(formField.countFilesCanBeAttached<MAX_FILE_ATTACHMENT)
                inflate.tvCount.text = formField.countFilesCanBeAttached.toString()
                binding.llAddField.flAdvancedSettings.addView(inflate.root)
            }
            // The default-value input takes the same short or long text styling as the field it
            // belongs to.
            FieldType.SHORT_TEXT,FieldType.LONG_TEXT->{
                val inflate = LayoutAdvancedSettingsTextBinding.inflate(layoutInflater)
                if(fieldType == FieldType.SHORT_TEXT){ inflate.etText.setAsShortText() }
                if(fieldType == FieldType.LONG_TEXT){ inflate.etText.setAsLongText() }
                binding.llAddField.flAdvancedSettings.addView(inflate.root)
            }
            FieldType.SELECT_USER->{
                val inflate = LayoutAdvancedSettingsSelectUserBinding.inflate(layoutInflater)
                // The flag is written to the field and to the preview's AssignController, which is
                // then reset so the preview picks up the new mode.
                inflate.cbAllowMultiUsers.setOnCheckedChangeListener { buttonView, isChecked ->
                    formField.allowMultiSelect = isChecked
                    assignController?.allowMultiSelect = formField.allowMultiSelect
                    assignController?.setDefaultState()
                }
                inflate.cbAllowMultiUsers.isChecked = formField.allowMultiSelect
                binding.llAddField.flAdvancedSettings.addView(inflate.root)
            }
            FieldType.TIME->{
                val inflate = LayoutAdvancedSettingsDateTimeBinding.inflate(layoutInflater)
                inflate.tvValue.hint= getString(R.string.select_time)
                // The time picker opens on the current moment. The chosen time is shown in the
                // display pattern, and getDefaultValue converts it to the server pattern when
                // saving.
                inflate.llDate.setOnClickListener {
                    this.fragmentManager?.let { fragmentManager ->
                        val today = Calendar.getInstance()
                        fragmentManager.showTimePicker(today) { time ->
                            inflate.tvValue.text = SimpleDateFormat(FORMAT_FOR_TIME, Locale.getDefault()).format(time.time)
                        }
                    }
                }
                binding.llAddField.flAdvancedSettings.addView(inflate.root)

            }
            FieldType.DATE-> {
                val inflate = LayoutAdvancedSettingsDateTimeBinding.inflate(layoutInflater)
                inflate.tvValue.hint = getString(R.string.select_date)
                inflate.llDate.setOnClickListener {
                    this.fragmentManager?.let { fragmentManager ->
                        fragmentManager.showDatePicker { date ->
                            inflate.tvValue.text = SimpleDateFormat(FORMAT_FOR_DATE, Locale.getDefault()).format(date.time)
                        }
                    }
                }
                binding.llAddField.flAdvancedSettings.addView(inflate.root)
            }
            FieldType.DATE_TIME-> {
                val inflate = LayoutAdvancedSettingsDateTimeBinding.inflate(layoutInflater)
                inflate.tvValue.hint = getString(R.string.select_date_and_time)
                // The date picker's result seeds the time picker, so the formatted value carries
                // both the picked day and the picked time.
                inflate.llDate.setOnClickListener {
                    this.fragmentManager?.let { fragmentManager ->
                        fragmentManager.showDatePicker { date ->
                            fragmentManager.showTimePicker(date) { time ->
                                inflate.tvValue.text = SimpleDateFormat(FORMAT_FOR_DATE_TIME, Locale.getDefault()).format(time.time)
                            }
                        }
                    }
                }
                binding.llAddField.flAdvancedSettings.addView(inflate.root)

            }
            FieldType.CHECKBOX->{
                val  inflate = LayoutAdvancedSettingsCheckboxBinding.inflate(layoutInflater)
                // Toggling swaps the label and checks or unchecks the preview checkbox to match.
                // That is only possible on a user tap, after onClickSelectType has built the
                // preview.
                inflate.cbChecked.setOnCheckedChangeListener { buttonView, isChecked ->
                    if(isChecked)
                        inflate.cbChecked.text = getString(R.string.checked_yes)
                    else inflate.cbChecked.text = getString(R.string.unchecked_no)
                    binding.llAddField.flPreview.getChildAt(0).findViewById<CheckBox>(R.id.cb_checked).isChecked = isChecked
                }
                binding.llAddField.flAdvancedSettings.addView(inflate.root)

            }
            else->{}
        }
    }
    /**
     * Inflates the preview for the current fieldType as the only child of flPreview, which
     * setPreviews and the value-copy helpers reach through getChildAt(0). Types with no branch
     * leave the preview empty.
     */
    private fun setViewForPreviewPreview(){
        binding.llAddField.flPreview.removeAllViews()
        when(fieldType){
            FieldType.SINGLE_CHOICE->{
                val inflate = LayoutPreviewSingleOptionBinding.inflate(layoutInflater)
                var popupMenu: MaterialPopupMenu?= null
                inflate.llSelect.setOnClickListener {
                    context?.hideKeyboard(it)
                    if((optionItemsAdapter?.list?.any { it.text.isNotEmpty() }) == true){
                        activity?.let { activity ->
                            popupMenu = popupMenu {
                                section {
                                    optionItemsAdapter?.list?.filter { it.text.isNotEmpty() }?.forEach { checklistItem ->
                                        item {
                                            label = checklistItem.text
                                            // Unlike the advanced pane's menu, a pick here also
                                            // writes the chosen text into selectedField.default.
                                            callback = {
                                                inflate.tvValue.text = checklistItem.text
                                                selectedField?.default = checklistItem.text
                                                popupMenu?.dismiss()
                                            }
                                        }
                                    }
                                }
                            }
                            popupMenu?.show(activity,it)
                        }
                    }
                }
                // Starts from selectedField's default when that is a String. A non-String or empty
                // default shows the placeholder instead.
                inflate.tvValue.text = selectedField?.default as? String
                if("${inflate.tvValue.text}"==""){
                    inflate.tvValue.text = getString(R.string.no_value_empty)
                }
                binding.llAddField.flPreview.addView(inflate.root)
            }
            FieldType.MULTIPLY_CHOICE->{
                val inflate = LayoutPreviewMultyOptionsBinding.inflate(layoutInflater)
                // Uses the same row layout as the advanced list but has no click handler, so the
                // preview only displays which options are selected by default.
                inflate.rvData.setup {
                    withLayoutManager(LinearLayoutManager(context,RecyclerView.VERTICAL,false))
                    withDataSource(dataMultiOptionsPreview)
                    withItem<OptionsItem, ViewHolder>(R.layout.item_select_multi_options) {
                        onBind({ itemView -> object : ViewHolder(itemView) {} }) { _, item ->
                            itemView.findViewById<CheckBox>(R.id.cb_option).apply {
                                text = item.text
                                isChecked = item.isSelected
                            }
                        }
                    }
                }
                // Copies the selections already marked in the advanced list into the preview as
                // soon as the preview is built.
                setPreviewValueForMultiChoice(dataMultiOptionsAdvancedSettings.toList())
                binding.llAddField.flPreview.addView(inflate.root)
            }
            FieldType.SHORT_TEXT,FieldType.LONG_TEXT->{
                val inflate = LayoutPreviewTextBinding.inflate(layoutInflater)
                if(fieldType ==FieldType.SHORT_TEXT){ inflate.etText.setAsShortText() }
                if(fieldType ==FieldType.LONG_TEXT){ inflate.etText.setAsLongText() }
                binding.llAddField.flPreview.addView(inflate.root)
            }
            FieldType.DATE-> {
                val inflate = LayoutPreviewDateTimeBinding.inflate(layoutInflater)
                inflate.layoutAdvancedSettingsDateTime.tvValue.hint = getString(R.string.select_date)
                inflate.layoutAdvancedSettingsDateTime.llDate.setOnClickListener {
                    this.fragmentManager?.let { fragmentManager ->
                        fragmentManager.showDatePicker { date ->
                            inflate.layoutAdvancedSettingsDateTime.tvValue.text = SimpleDateFormat(FORMAT_FOR_DATE, Locale.getDefault()).format(date.time)
                        }
                    }
                }
                binding.llAddField.flPreview.addView(inflate.root)
            }
            FieldType.TIME->{
                val inflate = LayoutPreviewDateTimeBinding.inflate(layoutInflater)
                inflate.layoutAdvancedSettingsDateTime.tvValue.hint= getString(R.string.select_time)
                inflate.layoutAdvancedSettingsDateTime.llDate.setOnClickListener {
                    this.fragmentManager?.let { fragmentManager ->
                        val today = Calendar.getInstance()
                        fragmentManager.showTimePicker(today) { time ->
                            inflate.layoutAdvancedSettingsDateTime.tvValue.text = SimpleDateFormat(FORMAT_FOR_TIME, Locale.getDefault()).format(time.time)
                        }
                    }
                }
                binding.llAddField.flPreview.addView(inflate.root)

            }
            FieldType.DATE_TIME-> {
                val inflate = LayoutPreviewDateTimeBinding.inflate(layoutInflater)
                inflate.layoutAdvancedSettingsDateTime.tvValue.hint = getString(R.string.select_date_and_time)
                inflate.layoutAdvancedSettingsDateTime.llDate.setOnClickListener {
                    this.fragmentManager?.let { fragmentManager ->
                        fragmentManager.showDatePicker { date ->
                            fragmentManager.showTimePicker(date) { time ->
                                inflate.layoutAdvancedSettingsDateTime.tvValue.text = SimpleDateFormat(FORMAT_FOR_DATE_TIME, Locale.getDefault()).format(time.time)
                            }
                        }
                    }
                }
                binding.llAddField.flPreview.addView(inflate.root)

            }
            FieldType.SELECT_USER->{
                val b = LayoutPreviewSelectUserBinding.inflate(layoutInflater)
                b.layoutAssign.btnAssign.text  = (getString(R.string.select))
                // The controller drives the preview's assign views, using the field's multi-select
                // flag, and rechecks the save button when its callback fires. Contacts load only
                // after the current organization has been refreshed.
                assignController = AssignController(null, b.layoutAssign, b.layoutAssignToButton,
                    viewModel.appSession, selectedField?.allowMultiSelect == true) {
                      validateSaveFieldBtn()
                    }

                viewModel.updateCurrentOrganization {
                    assignController?.initListContacts()
                    b.layoutAssign.tvError.gone()
                }
                binding.llAddField.flPreview.addView(b.root)
            }
            FieldType.SIGNATURE->{
                val inflate = LayoutPreviewSignatureBinding.inflate(layoutInflater)
                inflate.init(true)
                binding.llAddField.flPreview.addView(inflate.root)
            }
            FieldType.RATING->{
                val inflate = LayoutPreviewRatingsBinding.inflate(layoutInflater)
                inflate.init { }
                binding.llAddField.flPreview.addView(inflate.root)
            }
            FieldType.CHECKBOX->{
                val  inflate = LayoutPreviewCheckboxBinding.inflate(layoutInflater)
                // Only a Boolean true default starts the preview checked; any other value leaves
                // it unchecked.
                inflate.cbChecked.isChecked = (selectedField?.default as? Boolean) == true
                binding.llAddField.flPreview.addView(inflate.root)

            }
            FieldType.FILE_ATTACHMENT->{
                val inflate = LayoutPreviewFilesBinding.inflate(layoutInflater)
                // Files picked for an earlier preview are dropped each time this pane is rebuilt.
                dataSourceAttachments.clear()
                inflate.rvAttachments.setup {
                    withLayoutManager(LinearLayoutManager(binding.root.context,LinearLayoutManager.HORIZONTAL,false))
                    withDataSource(dataSourceAttachments)
                    withItem<AttachmentItem, ViewHolder>(R.layout.item_attachment) {
                        onBind({ itemView -> object : ViewHolder(itemView) {} }) { _, item ->
                            itemView.findViewById<TextView>(R.id.tv_name).text = item.file?.name
                        }
                    }
                }
                // Multiple selection is offered only when more than one file is allowed. An IMAGE
                // field opens the image picker and any other file type opens the general one.
                // Results return under PICK_FILE_IN_FIELD_LAYOUT.
                inflate.llAttachmentTitle.setOnClickListener {

                    val allowMultiSelect = (selectedField?.countFilesCanBeAttached?:1)>1
                    if(selectedField?.fileType==FileType.IMAGE){
                       this@FormFieldsFragment.requestImagesPicker(PICK_FILE_IN_FIELD_LAYOUT,allowMultiSelect)
                    }else{
                       this@FormFieldsFragment.requestFilesPicker(PICK_FILE_IN_FIELD_LAYOUT,allowMultiSelect)
                    }
                }
                binding.llAddField.flPreview.addView(inflate.root)
            }
            else->{}
        }
    }
    /**
     * Shows the options editor only for the two choice types, seeded with the field's existing
     * option texts. Other types hide it and clear its container.
     */
    fun setOptionsDefault(formField: FormField){
        Timber.d( "setOptionsDefault")
        binding.llAddField.flOptions.removeAllViews()
        binding.llAddField.llOptions.gone()
        when(fieldType){
            FieldType.SINGLE_CHOICE,FieldType.MULTIPLY_CHOICE->{
                binding.llAddField.llOptions.visible()
                val inflate = LayoutOptionsSingleOptionBinding.inflate(layoutInflater)
                val list = arrayListOf<ChecklistItem>()
                formField.options.map { list.add(ChecklistItem(it.text)) }
                initListForOptions(list,rvChoiceItems = inflate.rvChoiceItems)
                binding.llAddField.flOptions.addView(inflate.root)
            }
            else-> { }
        }
    }
    var optionItemsAdapter: ItemsAdapter? = null
    /**
     * A new ItemsAdapter replaces any earlier one on each call. It is seeded with the given rows
     * and always gets one trailing blank row to type into.
     */
    fun initListForOptions(list:ArrayList<ChecklistItem> = arrayListOf(), rvChoiceItems:RecyclerView){
        itemTouchHelperFieldItemsAdapter.attachToRecyclerView(rvChoiceItems)
        // The add callback looks for another row with the same text as row pos; i ends as the last
        // such index. The add is refused only when a duplicate exists and pos is not 0. With rows
        // "A", "B", "A", adding at pos 2 finds i = 0 and shows the toast; otherwise a new blank
        // row is appended, both multiple-choice lists are resynced and the button is rechecked.
        optionItemsAdapter = ItemsAdapter(isCheckListItem = false, isDrugEnabled = true,
            onClickAdd = { pos ->
                val item = optionItemsAdapter?.list?.get(pos)
                var i = -1
                optionItemsAdapter?.list?.forEachIndexed { index, checklistItem ->
                    if(index!=pos&&checklistItem.text ==item?.text)
                        i = index
                }
                Timber.d("i $i")
                Timber.d("pos $pos")
                if(i!=-1&&pos!=0){
                    viewModel.showFailToast(context, getString(R.string.list_already_contain_this_item) )
                } else {
                    optionItemsAdapter?.isNeedToRemoveFocus = false
                    optionItemsAdapter?.addItem(ChecklistItem("", true))
                    rvChoiceItems.scrollToPosition(optionItemsAdapter?.list?.size ?: 0 )
                    updateMultiOptionsLists()
                    validateSaveFieldBtn()
                }
            },
            onClickRemove = { pos ->
                optionItemsAdapter?.isNeedToRemoveFocus = true
                rvChoiceItems.post {optionItemsAdapter?.notifyDataSetChanged()}
                optionItemsAdapter?.removeItem(pos)
                updateMultiOptionsLists()
                validateSaveFieldBtn()
            },
            onTextChanged = { pos,text->
                val item = optionItemsAdapter?.list?.get(pos)
                 item?.text= text

             },
            onStartDrug = ItemsAdapterDragStarter,
            onListOrderWasChanged = {
                updateMultiOptionsLists()
            }
        )
        // Seed rows go straight into the list before the trailing blank row is added through
        // addItem.
        optionItemsAdapter?.list?.addAll(list)
        optionItemsAdapter?.addItem(ChecklistItem(""))
        rvChoiceItems.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        rvChoiceItems.adapter = optionItemsAdapter
        rvChoiceItems.isNestedScrollingEnabled = true
    }

    /**
     * Only multiple choice keeps the two data sources. Both are rebuilt from the non-blank option
     * rows with every flag cleared, so default selections made earlier are reset. The minimum
     * count is then clamped to the option count; the test reads (min-1) > (size-1), which is min >
     * size, and it applies only when at least one option exists. With a minimum of 4 and 3
     * options, it becomes 3 and tv_count shows it.
     */
    fun updateMultiOptionsLists(){
        Timber.d("updateMultiOptionsLists")
        if(fieldType==FieldType.MULTIPLY_CHOICE){
            dataMultiOptionsAdvancedSettings.clear()
            dataMultiOptionsPreview.clear()
            optionItemsAdapter?.list?.filter { it.text.isNotEmpty() }?.forEach {
                dataMultiOptionsAdvancedSettings.add(OptionsItem(it.text,isSelected = false))
                dataMultiOptionsPreview.add(OptionsItem(it.text,isSelected = false))
            }
            Timber.d("selectedField?.minimumCountRequiredItemsForMultiOptions ${selectedField?.minimumCountRequiredItemsForMultiOptions}")
            Timber.d("selectedField?.dataMultiOptionsAdvancedSettings ${dataMultiOptionsAdvancedSettings.size()}")
            if(((selectedField?.minimumCountRequiredItemsForMultiOptions?:0)-1)>(dataMultiOptionsAdvancedSettings.size()-1) && dataMultiOptionsAdvancedSettings.size()>0){
                selectedField?.minimumCountRequiredItemsForMultiOptions = dataMultiOptionsAdvancedSettings.size()
                try {
                    binding.llAddField.flAdvancedSettings.getChildAt(0).findViewById<TextView>(R.id.tv_count).text = selectedField?.minimumCountRequiredItemsForMultiOptions.toString()
                }catch (e:Exception){ Timber.d("updateMultiOptionsLists Exception ${e.message}")}
            }
            // Restores the stepper dimming for the clamped count. The try blocks absorb the
            // failure when the advanced pane is missing or is not the multiple-choice layout.
            try {
                if(( selectedField?.minimumCountRequiredItemsForMultiOptions?:0)<dataMultiOptionsAdvancedSettings.size()) {
                    binding.llAddField.flAdvancedSettings.getChildAt(0).findViewById<ImageView>(R.id.iv_plus).alpha = 1f
                }
                if( (selectedField?.minimumCountRequiredItemsForMultiOptions?:0)==dataMultiOptionsAdvancedSettings.size()){
                    binding.llAddField.flAdvancedSettings.getChildAt(0).findViewById<ImageView>(R.id.iv_plus).alpha = 0.5f
                }
                if( (selectedField?.minimumCountRequiredItemsForMultiOptions ?:0)==1){
                    binding.llAddField.flAdvancedSettings.getChildAt(0).findViewById<ImageView>(R.id.iv_minus).alpha = 0.5f
                }
            }catch (e:Exception){}
        }
    }

    /**
     * Reads the default back from the advanced pane for fieldType, so it throws if that pane has
     * not been built. SINGLE_CHOICE turns the placeholder into an empty value, CHECKBOX yields a
     * Boolean, MULTIPLY_CHOICE yields an ArrayList of the selected option texts, and types without
     * a stored default yield an empty string. TIME goes from the display pattern to the server
     * pattern, which render the same time as, for example, 02:30 PM and 14:30:00.
     */
    fun getDefaultValue():Any?{
      return  when(fieldType){
            FieldType.SHORT_TEXT,   FieldType.LONG_TEXT->binding.llAddField.flAdvancedSettings.getChildAt(0).findViewById<EditText>(R.id.et_text).text.toString()
            FieldType.DATE->""
            FieldType.SINGLE_CHOICE->{ val string = binding.llAddField.flAdvancedSettings.getChildAt(0).findViewById<TextView>(R.id.tv_value).text.toString();if(string !=getString(R.string.no_value_empty)) string else  "" }
            FieldType.FILE_ATTACHMENT->""
            FieldType.SIGNATURE->""
            FieldType.TIME-> binding.llAddField.flAdvancedSettings.getChildAt(0).findViewById<TextView>(R.id.tv_value).text.toString().formatToFormat(FORMAT_FOR_TIME,FORMAT_FOR_TIME_SERVER)
            FieldType.DATE_TIME->""
            FieldType.CHECKBOX->   binding.llAddField.flAdvancedSettings.getChildAt(0).findViewById<CheckBox>(R.id.cb_checked).isChecked
            FieldType.MULTIPLY_CHOICE->{ val arrayList = arrayListOf<String>();dataMultiOptionsAdvancedSettings.toList().filter { it.isSelected }.forEach { arrayList.add(it.text) };arrayList}
            FieldType.SELECT_USER->""
            FieldType.RATING-> ""
            FieldType.NONE->""
        }

    }
    /**
     * Puts a saved default back into the advanced pane after an edit opens. It depends on
     * onClickSelectType having just built that pane for the same type. The empty-string branches
     * only complete the when expression and have no effect.
     */
    fun setDefaultValue(field: FormField){
          when(fieldType){
            FieldType.SHORT_TEXT,   FieldType.LONG_TEXT-> {  binding.llAddField.flAdvancedSettings.getChildAt(0).findViewById<EditText>(R.id.et_text).setText(field.default as? String) }
            FieldType.DATE->""
            FieldType.SINGLE_CHOICE->{ val value = field.default as? String; if(!value.isNullOrEmpty()){ binding.llAddField.flAdvancedSettings.getChildAt(0).findViewById<TextView>(R.id.tv_value).setText(value) }else binding.llAddField.flAdvancedSettings.getChildAt(0).findViewById<TextView>(R.id.tv_value).setText(getString(R.string.no_value_empty)) }
            FieldType.FILE_ATTACHMENT->""
            FieldType.SIGNATURE->""
            FieldType.TIME-> binding.llAddField.flAdvancedSettings.getChildAt(0).findViewById<TextView>(R.id.tv_value).setText((field.default as? String)?.formatToFormat(FORMAT_FOR_TIME_SERVER,FORMAT_FOR_TIME))
            FieldType.DATE_TIME->""
            FieldType.CHECKBOX->   binding.llAddField.flAdvancedSettings.getChildAt(0).findViewById<CheckBox>(R.id.cb_checked).setChecked(field.default as? Boolean == true)
            // Each stored value marks the first option with the same text and redraws that row;
            // values that match no option are ignored.
            FieldType.MULTIPLY_CHOICE->{ (field.default as? ArrayList<String>)?.forEach { value -> val i = dataMultiOptionsAdvancedSettings.indexOfFirst { it.text == value } ; if(i!=-1) { dataMultiOptionsAdvancedSettings.get(i).isSelected = true;dataMultiOptionsAdvancedSettings.invalidateAt(i)} } }
            FieldType.SELECT_USER->""
            FieldType.RATING->""
            FieldType.NONE->""
        }

    }
    /**
     * The label is colored with colorPrimary while its pane is open and with green while it is
     * closed.
     */
    private fun showViewForAdvancedSettings(){
        hideViewForPreview()
        binding.llAddField.flAdvancedSettings.visible()
        context?.let { binding.llAddField.tvAdvancedSettings.setTextColor(it.getCompatColor(R.color.colorPrimary)) }
    }
   private fun hideViewForAdvancedSettings(){
        binding.llAddField.flAdvancedSettings.gone()
       context?.let { binding.llAddField.tvAdvancedSettings.setTextColor(it.getCompatColor(R.color.green)) }
    }
    /**
     * Opening the preview first refreshes its title and the attachment row's visibility, so it
     * reflects the current title and file limit.
     */
    private fun showViewForPreview(){
       hideViewForAdvancedSettings()
       binding.llAddField.flPreview.visible()
       context?.let { binding.llAddField.tvPreview.setTextColor(it.getCompatColor(R.color.colorPrimary)) }
        setPreviews()
        checkRvAttachmentsVisibility()
    }
    /**
     * Copies the editor's title into the preview's title view. CHECKBOX uses the checkbox label
     * instead and falls back to the check string when the title is empty. With NONE no branch
     * matches, so typing a title before picking a type touches no preview view.
     */
    fun setPreviews(){

        if((fieldType == FieldType.LONG_TEXT || fieldType == FieldType.SHORT_TEXT)){
            binding.llAddField.flPreview.getChildAt(0).findViewById<TextView>(R.id.tv_title).text = binding.llAddField.etTitle.text
        }
        if((fieldType==FieldType.DATE  || fieldType ==FieldType.TIME
                    || fieldType ==FieldType.DATE_TIME|| fieldType ==FieldType.SELECT_USER || fieldType ==FieldType.SINGLE_CHOICE
                    || fieldType ==FieldType.MULTIPLY_CHOICE|| fieldType ==FieldType.FILE_ATTACHMENT || fieldType ==FieldType.SIGNATURE
                    || fieldType ==FieldType.RATING)){
            binding.llAddField.flPreview.getChildAt(0).findViewById<TextView>(R.id.tv_title).text = binding.llAddField.etTitle.text
        }
        if((fieldType ==FieldType.CHECKBOX)){
            val getChildAt = binding.llAddField.flPreview.getChildAt(0)
            if(binding.llAddField.etTitle.text.isNotEmpty()){
                   getChildAt.findViewById<CheckBox>(R.id.cb_checked).text = binding.llAddField.etTitle.text
            }else getChildAt.findViewById<CheckBox>(R.id.cb_checked).text = getString(R.string.check)

      }
    }
    /**
     * Copies the advanced pane's chosen text, placeholder included, into the preview.
     */
    fun setPreviewValueForSingleChoice(){
        val text = binding.llAddField.flAdvancedSettings.getChildAt(0).findViewById<TextView>(R.id.tv_value).text
        binding.llAddField.flPreview.getChildAt(0).findViewById<TextView>(R.id.tv_value).text = text
    }
    /**
     * Clears every preview flag, then copies each flag from the given list to the preview option
     * with the same text, and redraws all rows. Advanced flags A on and B off give the same flags
     * in the preview whatever the order of the rows.
     */
    fun setPreviewValueForMultiChoice(list: List<OptionsItem>){
        dataMultiOptionsPreview.forEach { it.isSelected  = false }
        list.forEachIndexed { index, it ->  var i = dataMultiOptionsPreview.indexOfFirst { it2 -> it2.text ==  it.text };   if(i!=-1) dataMultiOptionsPreview.get(i).isSelected = it.isSelected }
        dataMultiOptionsPreview.invalidateAll()
    }
    private fun hideViewForPreview(){
        binding.llAddField.flPreview.gone()
        context?.let { binding.llAddField.tvPreview.setTextColor(it.getCompatColor(R.color.green)) }
    }
    /**
     * Swaps the list for the editor. Reassigning tmpFormName to its own value still makes LiveData
     * notify observers, which rebuilds the title with the new state's suffix.
     */
    private fun setStateAddEditField(){
        binding.rvData.gone()
        binding.btnAddFiled.gone()
        binding.btnNext.gone()
        binding.llAddField.root.visible()
        binding.tvNoItems.gone()
        (viewModel.appSession.formsController.tmpFormName).value = (viewModel.appSession.formsController.tmpFormName).value
    }
    /**
     * Shows the list again and hides the editor. The empty-state text is then re-evaluated, and
     * the title is re-emitted in the same way as in setStateAddEditField.
     */
    private fun setNormalState(){
        binding.rvData.visible()
        binding.btnAddFiled.visible()
        binding.btnNext.visible()
        binding.llAddField.root.gone()
        checkListEmpty()
        (viewModel.appSession.formsController.tmpFormName).value = (viewModel.appSession.formsController.tmpFormName).value
    }
    /**
     * Creates the FieldAdapter and stores it on the session's formsController, where
     * maybeAddFields, the save path and onActivityResult all reach it. The drag helper is attached
     * to the list first.
     */
    fun initList(){
        itemTouchHelperFieldAdapter.attachToRecyclerView(binding.rvData)
        viewModel.appSession.formsController.fieldAdapter =
            FieldAdapter(
            activity,
            this@FormFieldsFragment,
            viewModel.appSession,
            fragmentManager,
            { item, i ->
                addFieldState=AddFieldState.EDIT_ITEM
                // The editor opens in EDIT_ITEM mode with the stored title and type label. Then
                // the index is kept for saving, the panes are rebuilt from a copy, and the stored
                // default is restored into them.
                setStateAddEditField()
                binding.llAddField.etTitle.editText.setText(item.title)
                binding.llAddField.etTitle.editText.setText(item.title)
                binding.llAddField.tvType.setText(item.type)
                indexOfFieldForEdit = i
                // The editor works on a copy, so a cancelled edit leaves the stored item untouched.
                onClickSelectType(item.copy())
                setDefaultValue(item)
                validateSaveFieldBtn()
            },
            { field,i->
                (viewModel.appSession.formsController.fieldAdapter)
                // Deletes only after the dialog is confirmed. On confirm, row i is removed, the
                // change is produced, both panes are cleared and hidden, and the empty-state text
                // is refreshed.
                activity?.let { activity ->
                    AppDialog()
                        .title(getString(R.string.delete_field_ask) + " ${field.title} ?")
                        .rightButtonCallback {
                            viewModel.appSession.formsController.fieldAdapter?.removeItem(i)
                            viewModel.appSession.formsController.onFieldsListChanged.produce()
                            binding.llAddField.flAdvancedSettings.removeAllViews()
                            binding.llAddField.flPreview.removeAllViews()
                            hideViewForAdvancedSettings()
                            hideViewForPreview()
                            checkListEmpty()
                        }
                        .leftButtonText(getString(R.string.cancel))
                        .rightButtonText(getString(R.string.delete))
                        .build(activity).show()
                }
            },
            { }){
                    // The trailing lambda handed to FieldAdapter produces onFieldsListChanged
                    // whenever the adapter calls it.
                    viewModel.appSession.formsController.onFieldsListChanged.produce()
                }
        binding.rvData.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.VERTICAL, false)
        binding.rvData.adapter =  viewModel.appSession.formsController.fieldAdapter
        binding.rvData.isNestedScrollingEnabled = false
    }


    /**
     * The empty-state text appears only when the adapter exists and its list is empty.
     */
    internal fun checkListEmpty(){
        binding.tvNoItems.visibilityDependsFlag(viewModel.appSession.formsController.fieldAdapter?.list?.isEmpty() == true)
    }
    /**
     * Drops all preview attachments when there are more than the current limit allows, for example
     * 2 picked and the limit then lowered to 1. The attachment list shows only when it holds
     * files, and the pick row only while below the limit. The try block absorbs the case where the
     * preview is not the files layout.
     */
    internal fun checkRvAttachmentsVisibility(){
        val getChildAt = binding.llAddField.flPreview.getChildAt(0)
        if(dataSourceAttachments.size()>(selectedField?.countFilesCanBeAttached?:1)){
            dataSourceAttachments.clear()
        }
        try {
            getChildAt.findViewById<View>(R.id.rv_attachments).visibilityDependsFlag(dataSourceAttachments.isNotEmpty())
            getChildAt.findViewById<View>(R.id.ll_attachment_title).visibilityDependsFlag(dataSourceAttachments.size()<(selectedField?.countFilesCanBeAttached?:1))
        }catch (e:Exception){}
    }
    /**
     * Attachments picked in the FILE_ATTACHMENT preview. The preview's list shows them, and
     * checkRvAttachmentsVisibility compares their count with the field's limit.
     */
    var dataSourceAttachments = dataSourceTypedOf<AttachmentItem>()

    /**
     * Every picked Uri is read. A PICK_FILE_IN_FIELD_LAYOUT result goes to the preview, and any
     * other code adds the files to the list field at the adapter's selectedFieldIndex.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Timber.d( "onActivityResult")
        // Cancelled picks and results without an Intent are ignored.
        if (resultCode == Activity.RESULT_OK && data != null) {
            // A multiple pick arrives as clipData, a single one as data.data.
            val uris = data.clipData?.let { clip -> (0 until clip.itemCount).map { clip.getItemAt(it).uri } } ?: listOfNotNull(data.data)
            uris.forEach {
                val file = activity?.getFileFromContentUri(it)
                // Each file is checked on its own. A file that can't be read or fails
                // checkFileSize shows a failure toast and is skipped, and the rest of the batch is
                // still processed.
                if(file!=null&&  file.checkFileSize()){
                    Timber.d( "dataSourceAttachments.add(file)")
                    if(requestCode  == PICK_FILE_IN_FIELD_LAYOUT){
                        dataSourceAttachments.add(AttachmentItem(file))
                        checkRvAttachmentsVisibility()
                    } else {
                        // Falls back to index 0 when the adapter or its selectedFieldIndex is
                        // missing; an index of -1 means no field is selected, and the file is not
                        // added.
                        val adapterSelectedFieldIndex= viewModel.appSession.formsController.fieldAdapter?.selectedFieldIndex?:0
                        Timber.d( "onActivityResult.add $adapterSelectedFieldIndex")
                        if(adapterSelectedFieldIndex != -1) {
                            viewModel.appSession.formsController.fieldAdapter?.list?.get(adapterSelectedFieldIndex)?.dataSourceAttachments?.add(
                                AttachmentItem(file)
                            )
                            // After adding the file, the field's attachment source is redrawn and
                            // its row rebound, so the list shows the new file.
                            viewModel.appSession.formsController.fieldAdapter?.list?.get(adapterSelectedFieldIndex)?.dataSourceAttachments?.invalidateAll()
                            viewModel.appSession.formsController.fieldAdapter?.notifyItemChanged(adapterSelectedFieldIndex)
                        }
                    }
                } else  (activity as BaseActivity).showFailToast(activity?.getString(R.string.file_size_limit_error,"100"))
            }
        }
    }
    /**
     * Supplies the layout that BaseFragment inflates for this screen.
     */
    override fun getLayoutId(): Int {
       return R.layout.fragment_add_form_fields
    }
}
