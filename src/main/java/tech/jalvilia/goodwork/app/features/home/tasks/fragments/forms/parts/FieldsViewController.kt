/*
 * Builds the input rows of a form from a template's field list and fills each row from the form's
 * stored value for the same slug, or from the field's default. Every current answer is kept in
 * maps keyed by field slug. FieldsViewController is configured through its public properties, such
 * as form, flow, appSession, activity and formDetailsViewModel. initFields then inflates one
 * binding per supported field type into a LinearLayout and wires pickers, popups and lists that
 * write back into those maps and call a validateBtn callback. After the rows exist, attachment ids
 * are resolved into files, either from locally saved paths or through the view model, and the
 * validate* methods read the same maps to decide whether each required field of one type has an
 * acceptable answer.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.forms.parts

import android.app.Activity
import android.graphics.Bitmap
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.recyclical.ViewHolder
import com.afollestad.recyclical.datasource.DataSource
import com.afollestad.recyclical.datasource.dataSourceTypedOf
import com.afollestad.recyclical.setup
import com.afollestad.recyclical.withItem
import com.anggrayudi.storage.file.toDocumentFile
import com.github.zawadz88.materialpopupmenu.MaterialPopupMenu
import com.github.zawadz88.materialpopupmenu.popupMenu
import com.google.gson.Gson
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.data.models.ActionMessage
import tech.jalvilia.goodwork.app.data.models.SavedFilesInfo
import tech.jalvilia.goodwork.app.data.models.requests.template.Field
import tech.jalvilia.goodwork.app.databinding.LayoutAdvancedSettingsDateTimeBinding
import tech.jalvilia.goodwork.app.databinding.LayoutAdvancedSettingsTextBinding
import tech.jalvilia.goodwork.app.databinding.LayoutPreviewCheckboxBinding
import tech.jalvilia.goodwork.app.databinding.LayoutPreviewFilesBinding
import tech.jalvilia.goodwork.app.databinding.LayoutPreviewMultyOptionsBinding
import tech.jalvilia.goodwork.app.databinding.LayoutPreviewRatingsBinding
import tech.jalvilia.goodwork.app.databinding.LayoutPreviewSelectUserBinding
import tech.jalvilia.goodwork.app.databinding.LayoutPreviewSignatureBinding
import tech.jalvilia.goodwork.app.databinding.LayoutPreviewSingleOptionBinding
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.AttachmentItem
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.create_task.AssignController
import tech.jalvilia.goodwork.app.features.home.library.add_form.parts.AssignToHelper
import tech.jalvilia.goodwork.app.features.home.library.add_form.parts.FieldType
import tech.jalvilia.goodwork.app.features.home.library.add_form.parts.FileType
import tech.jalvilia.goodwork.app.features.home.library.add_form.parts.OptionsItem
import tech.jalvilia.goodwork.app.features.home.library.add_form.parts.fields_ext.init as initRating
import tech.jalvilia.goodwork.app.features.home.library.add_form.parts.fields_ext.init as initSignature
import tech.jalvilia.goodwork.app.features.home.library.parts.Template
import tech.jalvilia.goodwork.app.features.home.tasks.fragments.forms.FormDetailsViewModel
import tech.jalvilia.goodwork.app.utils.formatToFormat
import tech.jalvilia.goodwork.app.utils.gone
import tech.jalvilia.goodwork.app.utils.getViewByTag
import tech.jalvilia.goodwork.app.utils.handle
import tech.jalvilia.goodwork.app.utils.persistImage
import tech.jalvilia.goodwork.app.utils.requestFilesPicker
import tech.jalvilia.goodwork.app.utils.requestImagesPicker
import tech.jalvilia.goodwork.app.utils.setAsLongText
import tech.jalvilia.goodwork.app.utils.setAsShortText
import tech.jalvilia.goodwork.app.utils.setIsEnabled
import tech.jalvilia.goodwork.app.utils.showDatePicker
import tech.jalvilia.goodwork.app.utils.showTimePicker
import tech.jalvilia.goodwork.app.utils.toJson
import tech.jalvilia.goodwork.app.utils.visible
import tech.jalvilia.goodwork.app.utils.visibilityDependsFlag
import tech.jalvilia.goodwork.app.utils.validation.ValidateEditTextController
import tech.jalvilia.goodwork.app.utils.validation.ValidateTextController
import tech.jalvilia.goodwork.app.utils.validation.ValidateUsualEditTextController
import tech.jalvilia.goodwork.app.utils.validation.emptyFieldTextValidator
import tech.jalvilia.goodwork.app.utils.validation.emptyFieldUsualEditTextValidator
import timber.log.Timber

/**
 * Holds the state of one rendered form. initFields reads form, flow, appSession and activity while
 * building each row, so those must be set before it is called. The maps below describe only the
 * rows of the last built template.
 */
class FieldsViewController {
    companion object {
        /**
         * Value of flow for sending a form: only the sender flags of a field decide whether it is
         * editable or required.
         */
        const val SEND_DIALOG = 0
        /**
         * Value of flow for the form details screen, where the decision also depends on whether
         * the current account created the form, is its assignee, and whether a resolution exists.
         * Any other flow, including null, makes every field read-only and optional.
         */
        const val FORM_DETAILS_SCREEN = 1
    }

    /**
     * Source of the prefilled values, matched to fields by slug; its creator, assignee and
     * resolution also drive the editability and requirement rules.
     */
    var form: ActionMessage? = null
    var appSession: AppSession? = null
    var activity: Activity? = null
    /**
     * Read on every getEditableSetting and getRequiredSetting call, so changing it after
     * initFields leaves existing rows as built but changes later validation results.
     */
    var flow: Int? = null
    var formDetailsViewModel: FormDetailsViewModel? = null
    /**
     * Set to the attachment field whose add row was tapped, just before the picker is requested.
     */
    var currentField: Field? = null
    var template: Template? = null
    /**
     * Kept so downloadFilesForFilesFieldsIfNeeded can find a file field's row again through its
     * slug tag.
     */
    var llFields: LinearLayout? = null
    val allValidatorsEditTexts = arrayListOf<ValidateEditTextController>()
    /**
     * Receives one controller for each required short or long text field.
     */
    val allValidatorsUsualEditTexts = arrayListOf<ValidateUsualEditTextController>()
    /**
     * Receives one controller for each required date, time or date-time field, bound to its
     * displayed value text.
     */
    val allValidatorsTexts = arrayListOf<ValidateTextController>()
    /**
     * Current answer per slug. The type depends on the field: a String for text, single choice and
     * date-like fields (date-like ones in the server pattern), a Boolean for checkboxes, a list of
     * option texts for multiple choice, a list of Int ids for attachments, and an Int or null for
     * rating and signature.
     */
    var valuesMap = HashMap<String, Any?>()
    /**
     * The same DataSource object also backs the field's RecyclerView, so items changed here show
     * in the row once invalidated.
     */
    var dataSourceListForFiles = HashMap<String, DataSource<AttachmentItem>>()
    /**
     * For each multiple-choice slug, the field's minSelected paired with its option list;
     * validateMultiOptionsFields compares the two.
     */
    var dataSourceListForMultiOptions = HashMap<String, Pair<Int?, DataSource<OptionsItem>>>()
    /**
     * Newly drawn signatures saved as image files; an entry exists only while a fresh drawing is
     * present.
     */
    var signatureImages = HashMap<String, AttachmentItem>()
    /**
     * Read by validateSelectUsersFields for the contacts chosen in each select-user field.
     */
    var assignToControllersForFields = HashMap<String, AssignController>()

    /**
     * Rebuilds llFields from scratch. It clears the layout, then walks template.scheme.fields in
     * order and adds one row per field whose type maps to a handled FieldType; other types add
     * nothing. A null template, scheme or field list leaves the layout empty. After all rows
     * exist, attachment files are resolved, and validateBtn is called once so the caller can judge
     * the initial state.
     */
    fun initFields(
        template: Template?,
        layoutInflater: LayoutInflater,
        fragmentManager: FragmentManager?,
        fragment: Fragment,
        llFields: LinearLayout,
        validateBtn: () -> Unit
    ) {
        llFields.removeAllViews()
        this.template = template
        this.llFields = llFields
        Timber.d("template ${toJson(template)}")
        template?.scheme?.fields?.forEach { field ->

            when (FieldType.getByValueFromServer(field.type)) {
                FieldType.DATE, FieldType.TIME, FieldType.DATE_TIME -> {
                    val fieldType = FieldType.getByValueFromServer(field.type)
                    val b = LayoutAdvancedSettingsDateTimeBinding.inflate(layoutInflater)
                    b.tvTitle.text = field.title
                    b.ivAsterisk.visibilityDependsFlag(getRequiredSetting(field))
                    // A required date-like field gets a validator on its value text, with
                    // validateBtn as the callback.
                    if (getRequiredSetting(field)) {
                        allValidatorsTexts.add(
                            ValidateTextController(
                                b.tvValue,
                                activity?.emptyFieldTextValidator(),
                                { validateBtn() }
                            )
                        )
                    }
                    // Read-only rows are dimmed and get no click listener, so their value can only
                    // come from the server or the default.
                    if (!getEditableSetting(field)) {
                        b.root.alpha = 0.5f
                    }
                    if (getEditableSetting(field)) {

                        b.llDate.setOnClickListener {
                            when (fieldType) {
                                FieldType.DATE -> {
                                    if (fragmentManager != null) {
                                        // The picked date is formatted for display as "EEE, d MMM
                                        // yyyy" in the device locale, and setValueDateAndTimeByUI
                                        // converts it to "yyyy-MM-dd" for valuesMap.
                                        fragmentManager.showDatePicker { date ->
                                            setValueDateAndTimeByUI(
                                                b, field,
                                                SimpleDateFormat("EEE, d MMM yyyy", Locale.getDefault())
                                                    .format(date.time)
                                            )
                                        }
                                    }
                                }
                                FieldType.TIME -> {
                                    if (fragmentManager != null) {
                                        // A fresh Calendar holds the current moment, which is the
                                        // picker's starting time.
                                        val time = Calendar.getInstance()
                                        // Example: picking 14:30 in an English locale displays
                                        // "02:30 PM". That text is then handed to formatToFormat
                                        // with "hh:mm a" as format1 and "HH:mm:ss" as format2 for
                                        // storage.
                                        fragmentManager.showTimePicker(time) { selectedTime ->
                                            setValueDateAndTimeByUI(
                                                b, field,
                                                SimpleDateFormat("hh:mm a", Locale.getDefault())
                                                    .format(selectedTime.time)
                                            )
                                        }
                                    }
                                }
                                FieldType.DATE_TIME -> {
                                    if (fragmentManager != null) {
                                        // The time is picked right after the date
                                        fragmentManager.showDatePicker { date ->
                                            fragmentManager.showTimePicker(date) { dateTime ->
                                                setValueDateAndTimeByUI(
                                                    b, field,
                                                    SimpleDateFormat(
                                                        "EEE, d MMM yyyy hh:mm a",
                                                        Locale.getDefault()
                                                    ).format(dateTime.time)
                                                )
                                            }
                                        }
                                    }
                                }
                                else -> {}
                            }
                        }
                    }
                    // A result of -1 means the form has no stored value for this slug, or there is
                    // no form; the field's default is then used instead. Both paths go through
                    // setValueDateAndTimeByServer, which reads its input in the server pattern.
                    val valueIndex =
                        form?.values?.indexOfFirst { it.slug == field.slug } ?: -1
                    if (valueIndex != -1) {
                        setValueDateAndTimeByServer(
                            b, field,
                            (form?.values?.get(valueIndex)?.value as? String)
                        )

                    } else {
                        setValueDateAndTimeByServer(
                            b, field,
                            field.default as? String
                        )
                    }


                    llFields.addView(b.root)

                }
                FieldType.LONG_TEXT, FieldType.SHORT_TEXT -> {
                    val b = LayoutAdvancedSettingsTextBinding.inflate(layoutInflater)
                    b.tvTitle.text = field.title
                    b.ivAsterisk.visibilityDependsFlag(getRequiredSetting(field))
                    b.root.setIsEnabled(getEditableSetting(field))
                    b.etText.isEnabled = getEditableSetting(field)
                    // valuesMap for a text field is written only by this change handler. The
                    // prefill by setText below runs after the handler is attached, so the stored
                    // value depends on the handler seeing programmatic text changes.
                    b.etText.handle(onTextChange = { value: String ->
                        valuesMap[field.slug!!] = value
                    })
                    // Required text fields register a validator on the input itself, with
                    // validateBtn as the callback.
                    if (getRequiredSetting(field)) {
                        allValidatorsUsualEditTexts.add(
                            ValidateUsualEditTextController(
                               b.etText,
                                activity?.emptyFieldUsualEditTextValidator(),
                                { validateBtn() }
                            )
                        )
                    }
                    // Both text types share one binding; only these helpers make the input short
                    // or long.
                    if (FieldType.getByValueFromServer(field.type) == FieldType.SHORT_TEXT) {
                        b.etText.setAsShortText()
                    }
                    if (FieldType.getByValueFromServer(field.type) == FieldType.LONG_TEXT) {
                        b.etText.setAsLongText()
                    }
                    // The stored value wins over the default; a value that is not a String sets
                    // null text.
                    val valueIndex =
                        form?.values?.indexOfFirst { it.slug == field.slug } ?: -1
                    if (valueIndex != -1) {
                        b.etText.setText(form?.values?.get(valueIndex)?.value as? String)
                    } else {
                        b.etText.setText(field.default as? String)
                    }


                    llFields.addView(b.root)

                }
                FieldType.CHECKBOX -> {
                    val b = LayoutPreviewCheckboxBinding.inflate(layoutInflater)
                    // The checkbox label carries the title; this layout has no separate title
                    // view.
                    b.cbChecked.text = field.title
                    // The default sets both the box and valuesMap; a default that is not a Boolean
                    // counts as false.
                    b.cbChecked.isChecked = field.default as? Boolean == true
                    valuesMap[field.slug!!] = field.default as? Boolean == true
                    // The lambda parameter named b shadows the binding here and is the new checked
                    // state.
                    b.cbChecked.setOnCheckedChangeListener { _, b ->
                        valuesMap[field.slug!!] = b
                        validateBtn()
                    }

                    b.cbChecked.isEnabled = getEditableSetting(field)
                    b.ivAsterisk.visibilityDependsFlag(getRequiredSetting(field))
                    b.root.background = null
                    val valueIndex =
                        form?.values?.indexOfFirst { it.slug == field.slug } ?: -1
                    // isChecked is set after the listener is attached. A stored value that differs
                    // from the default therefore goes through the listener, which updates
                    // valuesMap and calls validateBtn; an equal value triggers nothing.
                    if (valueIndex != -1) {
                        b.cbChecked.isChecked =
                            form?.values?.get(valueIndex)?.value as? Boolean == true
                    }


                    llFields.addView(b.root)

                }
                FieldType.SINGLE_CHOICE -> {

                    val b = LayoutPreviewSingleOptionBinding.inflate(layoutInflater)
                    b.tvTitle.text = field.title
                    // Held in a local var so each item's click handler, created inside the
                    // builder, can dismiss the menu that contains it.
                    var popupMenu: MaterialPopupMenu? = null
                    if (getEditableSetting(field)) {
                        // The menu is rebuilt on every tap from field.options, one custom row per
                        // option, shown at the tapped view and opened toward the end side.
                        b.llSelect.setOnClickListener { anchor ->
                            activity?.let { activity ->
                                popupMenu = popupMenu {
                                    dropdownGravity = Gravity.END

                                    section {
                                        field.options?.forEach { option ->
                                            customItem {
                                                layoutResId =
                                                    R.layout.item_single_option
                                                viewBoundCallback = { view ->
                                                    view.findViewById<TextView>(R.id.tvText).text =
                                                        option
                                                    view.setOnClickListener {
                                                        // Picking an option updates the shown text and
                                                        // valuesMap before validation runs.
                                                        b.tvValue.text = option
                                                        valuesMap[field.slug!!] = option
                                                        popupMenu?.dismiss()
                                                        validateBtn()
                                                    }
                                                }
                                            }

                                        }
                                    }

                                }
                                popupMenu?.show(activity, anchor)
                            }

                        }
                    }
                    val valueIndex =
                        form?.values?.indexOfFirst { it.slug == field.slug } ?: -1
                    // When the stored or default text is null or empty, the row shows the
                    // no_value_empty string, but valuesMap keeps the raw null or empty value.
                    // validateSingleOptionsFields treats that value as unanswered.
                    if (valueIndex != -1) {
                        val text = form?.values?.get(valueIndex)?.value as? String
                        if (text != null && text.isNotEmpty()) {
                            b.tvValue.text = text
                        } else {
                            b.tvValue.text =
                                activity?.getString(R.string.no_value_empty)
                        }
                        valuesMap[field.slug!!] = text

                    } else {

                        val text = field.default as? String
                        if (text != null && text.isNotEmpty()) {
                            b.tvValue.text = text
                        } else {
                            b.tvValue.text =
                                activity?.getString(R.string.no_value_empty)
                        }
                        valuesMap[field.slug!!] = text


                    }

                    b.ivAsterisk.visibilityDependsFlag(getRequiredSetting(field))
                    b.root.background = null

                    llFields.addView(b.root)

                }
                FieldType.MULTIPLY_CHOICE -> {

                    val b = LayoutPreviewMultyOptionsBinding.inflate(layoutInflater)
                    b.tvTitle.text = "${field.title} (${field.minSelected} minimum)"
                    val dataSource = dataSourceTypedOf<OptionsItem>()
                    // Registered before the options are added; the same DataSource is then filled
                    // and bound to the list, so the map and the list share it.
                    dataSourceListForMultiOptions[field.slug!!] =
                        Pair(first = field.minSelected, second = dataSource)
                    // Every option starts unselected. The stored list, or the default list when
                    // the form has none, then marks matching texts. Texts not among the options
                    // are ignored, and a repeated option text only ever marks its first
                    // occurrence.
                    field.options?.forEach {
                        dataSource.add(OptionsItem(it, false))
                    }
                    val valueIndex =
                        form?.values?.indexOfFirst { it.slug == field.slug } ?: -1
                    if (valueIndex != -1) {
                        val defaultSelections =
                            form?.values?.get(valueIndex)?.value as? ArrayList<String>
                        defaultSelections?.forEach {
                            val index = dataSource.indexOfFirst { p1 -> it == p1.text }
                            if (index != -1) {
                                dataSource[index].isSelected = true
                            }
                        }

                    } else {
                        val defaultSelections = field.default as? ArrayList<String>
                        defaultSelections?.forEach {
                            val index = dataSource.indexOfFirst { p1 -> it == p1.text }
                            if (index != -1) {
                                dataSource[index].isSelected = true
                            }
                        }

                    }
                    // Initial answer in option order; for example, options A, B, C with a stored
                    // [C, A] give [A, C].
                    val selections: List<String?> =
                        dataSource.toList().filter { it.isSelected }
                            .map { it.text }
                    valuesMap[field.slug!!] = selections



                    b.rvData.setup {
                        withLayoutManager(
                            LinearLayoutManager(
                                activity,
                                LinearLayoutManager.VERTICAL,
                                false
                            )
                        )
                        withDataSource(dataSource)
                        withItem<OptionsItem, OptionsItemViewHolder>(R.layout.item_select_multi_options) {
                            onBind(::OptionsItemViewHolder) { _, item ->
                                cbOption.setOnCheckedChangeListener(null)
                                cbOption.text = item.text
                                cbOption.isChecked = item.isSelected
                                cbOption.isEnabled = getEditableSetting(field)
                                cbOption.setOnCheckedChangeListener { _, isChecked ->
                                    item.isSelected = isChecked
                                    // Each toggle recomputes the whole selection list from the
                                    // data source.
                                    valuesMap[field.slug!!] =
                                        dataSource.toList().filter { it.isSelected }
                                            .map { it.text }
                                    validateBtn()
                                }
                            }
                        }
                    }
                    b.ivAsterisk.visibilityDependsFlag(getRequiredSetting(field))
                    b.root.background = null

                    llFields.addView(b.root)

                }
                FieldType.FILE_ATTACHMENT -> {

                    val b = LayoutPreviewFilesBinding.inflate(layoutInflater)
                    // Editable rows are fully opaque and read-only rows are dimmed to half alpha.
                    if (getEditableSetting(field)) {
                        b.root.alpha = 1f
                    } else {
                        b.root.alpha = 0.5f
                    }
                    b.tvTitle.text = field.title
                    b.ivAsterisk.visibilityDependsFlag(getRequiredSetting(field))
                    val dataSource = dataSourceTypedOf<AttachmentItem>()
                    dataSourceListForFiles[field.slug!!] = dataSource
                    val valueIndex =
                        form?.values?.indexOfFirst { it.slug == field.slug } ?: -1
                    // Each stored id is turned into an Int through Double, so a stored 12.0
                    // becomes 12. The id becomes an AttachmentItem without a file, which
                    // downloadFilesForFilesFieldsIfNeeded fills in later.
                    val ids = arrayListOf<Int>()
                    if (valueIndex != -1) {
                        val fiesIds =
                            form?.values?.get(valueIndex)?.value as? ArrayList<Number>
                        fiesIds?.forEach {
                            val value = it.toDouble().toInt()
                            val existItem = AttachmentItem(file = null, fileId = value)
                            dataSource.add(existItem)
                            ids.add(value)
                        }
                        // valuesMap gets an entry for an attachment field only when the form has a
                        // stored value for it, or after a removal.
                        valuesMap[field.slug!!] = ids
                        b.rvAttachments.visibilityDependsFlag(dataSource.isNotEmpty())
                        // The add row stays visible while fewer files than maxFilesCount are
                        // attached, with a null limit counting as 1. For example, a limit of 3
                        // with 2 files keeps the row, while no limit with 1 file hides it.
                        b.llAttachmentTitle.visibilityDependsFlag(
                            dataSource.size() < (field.maxFilesCount ?: 1)
                        )
                    }
                    b.rvAttachments.setup {
                        withLayoutManager(
                            LinearLayoutManager(
                                activity,
                                LinearLayoutManager.HORIZONTAL,
                                false
                            )
                        )
                        withDataSource(dataSource)
                        withItem<AttachmentItem, AttachmentViewHolder>(R.layout.item_attachment) {
                            // tvName shows the file's name, which stays empty until a file is set
                            // on the item.
                            onBind(::AttachmentViewHolder) { index, item ->
                                tvName.text = item.file?.name
                                ivRemove.visibilityDependsFlag(getEditableSetting(field))
                                ivRemove.setOnClickListener {
                                    // The item is found by identity, because a position captured
                                    // at bind time goes stale after an earlier item is removed.
                                    val currentIndex = dataSource.indexOfFirst { it === item }
                                    if (currentIndex != -1) {
                                        dataSource.removeAt(currentIndex)
                                    }
                                    // The stored ids are rebuilt from the remaining items, leaving
                                    // out items without a fileId. Visibility and validation are
                                    // then refreshed.
                                    valuesMap[field.slug!!] =
                                        dataSource.toList().mapNotNullTo(arrayListOf()) { it.fileId }
                                    b.rvAttachments.visibilityDependsFlag(dataSource.isNotEmpty())
                                    b.llAttachmentTitle.visibilityDependsFlag(
                                        dataSource.size() < (field.maxFilesCount ?: 1)
                                    )
                                    validateBtn()
                                }
                            }
                        }
                    }
                    if (getEditableSetting(field)) {
                        b.llAttachmentTitle.setOnClickListener {

                            currentField = field
                            // More than one file may be chosen only when maxFilesCount is above 1.
                            val multiFile: Boolean = (field.maxFilesCount ?: 1) > 1

                            // Image fields open the image picker; ANY and every other or null file
                            // type open the general file picker. All use request code 100.
                            when (field.fileType) {
                                FileType.ANY.toString() -> {
                                    fragment.requestFilesPicker(
                                        100,
                                        multiFile
                                    )
                                }
                                FileType.IMAGE.toString() -> {
                                    fragment.requestImagesPicker(
                                        100,
                                        multiFile
                                    )
                                }
                                else -> {
                                    fragment.requestFilesPicker(
                                        100,
                                        multiFile
                                    )
                                }
                            }
                        }


                    }
                    b.root.background = null
                    // The slug tag lets the row be found again through llFields.
                    b.root.tag = field.slug
                    llFields.addView(b.root)

                }
                FieldType.SELECT_USER -> {

                    val b = LayoutPreviewSelectUserBinding.inflate(layoutInflater)
                    if (getEditableSetting(field)) {
                        b.root.alpha = 1f
                    } else {
                        b.root.alpha = 0.5f
                    }

                    b.tvTitle.text = field.title
                    // No bottom sheet is passed; the controller works on the inline assign layout
                    // and reports changes through validateBtn.
                    val assignController = AssignController(

                        bottomSheetBehavior = null,


                        layoutAssign = b.layoutAssign,

                        layoutAssignToButtonBinding = b.layoutAssignToButton,
                        appSession = appSession,
                        allowMultiSelect = field.allowMultiSelect == true,
                        validateSendBtn = { validateBtn() }
                    )
                    b.layoutAssign.btnAssign.text =
                        activity?.getString(R.string.save)
                    assignToControllersForFields[field.slug!!] = assignController


                    val valueIndex =
                        form?.values?.indexOfFirst { it.slug == field.slug } ?: -1
                    if (valueIndex != -1) {
                        // Stored user ids are turned into Int through Double and added to the
                        // controller's defaults before AssignToHelper.handle is called.
                        val idsList = form?.values?.get(valueIndex)?.value as? List<Number>
                        val ids: ArrayList<Int> = arrayListOf()
                        idsList?.forEach {
                            val value = it.toDouble().toInt()
                            ids.add(value)
                        }
                        assignController.defaultAssigneeList.addAll(ids)

                    }
                    AssignToHelper.handle(b, assignController, getEditableSetting(field))
                    b.ivAsterisk.visibilityDependsFlag(getRequiredSetting(field))
                    b.root.tag = field.slug
                    b.root.background = null
                    llFields.addView(b.root)

                }
                FieldType.SIGNATURE -> {

                    val b = LayoutPreviewSignatureBinding.inflate(layoutInflater)
                    val valueIndex =
                        form?.values?.indexOfFirst { it.slug == field.slug } ?: -1
                    // A stored signature is read as an attachment id delivered as a Double. Any
                    // other value type leaves existIndex null, and that null also becomes the
                    // field's valuesMap entry.
                    val existIndex: Int? = if (valueIndex != -1)
                        (form?.values?.get(valueIndex)?.value as? Double)?.toInt()
                    else null
                    if (valueIndex != -1 && existIndex != null) {
                        val fileName =
                            form?.attachments?.find { it.id == existIndex }?.name
                        // The file name is looked up in form.attachments by id, and the image is
                        // requested through the view model with a callback that gets the layout,
                        // the field and this controller.
                        formDetailsViewModel?.getActionMessageFile(existIndex, fileName, SignatureFileCallback(llFields, field, this))
                    }
                    valuesMap[field.slug!!] = existIndex
                    // On each drawing change, a bitmap is saved as an image file and kept in
                    // signatureImages. A cleared drawing removes both that entry and the stored
                    // id, so a required signature then fails validateSignature.
                    b.initSignature(
                        getEditableSetting(field),
                        existIndex
                    ) { bitmap: Bitmap? ->
                        activity?.let { activity ->
                            if (bitmap != null) {
                                signatureImages[field.slug!!] = AttachmentItem(
                                    file = activity.persistImage(bitmap)?.toDocumentFile(activity)
                                )
                            } else {
                                valuesMap[field.slug!!] = null
                                signatureImages.remove(field.slug!!)
                            }
                            validateBtn()
                        }
                    }
                    if (getEditableSetting(field)) {
                        b.root.alpha = 1f
                    } else {
                        b.root.alpha = 0.5f
                    }

                    b.tvTitle.text = field.title
                    b.ivAsterisk.visibilityDependsFlag(getRequiredSetting(field))
                    b.root.tag = field.slug
                    b.root.background = null
                    llFields.addView(b.root)

                }
                FieldType.RATING -> {

                    val b = LayoutPreviewRatingsBinding.inflate(layoutInflater)
                    if (getEditableSetting(field)) {
                        b.root.alpha = 1f
                    } else {
                        b.root.alpha = 0.5f
                    }

                    // A stored rating is read as a Double and truncated, so 4.0 becomes 4; a
                    // missing or non-Double value gives null.
                    val index = form?.values?.indexOfFirst { it.slug == field.slug } ?: -1
                    val value = if (index != -1)
                        (form?.values?.get(index)?.value as? Double)?.toInt()
                    else null


                    valuesMap[field.slug!!] = value
                    // Each rating chosen in the row replaces the stored value with that Int and
                    // reruns validation.
                    b.initRating(
                        value,
                        getEditableSetting(field)
                    ) { rating: Int ->
                        valuesMap[field.slug!!] = rating
                        validateBtn()
                    }
                    b.tvTitle.text = field.title
                    b.ivAsterisk.visibilityDependsFlag(getRequiredSetting(field))
                    b.root.tag = field.slug
                    b.root.background = null
                    llFields.addView(b.root)

                }
                else -> {}
            }
        }

        // Runs after every row exists, because it relies on the dataSourceListForFiles entries and
        // the slug tags set above.
        downloadFilesForFilesFieldsIfNeeded()

        validateBtn()
    }

    /**
     * Decides whether the current user may change a field. On FORM_DETAILS_SCREEN, a creator who
     * is not the assignee edits only senderEditable fields, and an assignee who is not the creator
     * edits only recipientEditable ones. Someone who is both may edit a field with either flag.
     * Any resolution on the form makes all fields read-only there.
     */
    fun getEditableSetting(filed: Field): Boolean {
        return when (flow) {

            SEND_DIALOG -> {
                filed.senderEditable == true
            }
            FORM_DETAILS_SCREEN -> {
                (when {
                    isICreator() && isAssignedToMe() -> {
                        filed.senderEditable == true || filed.recipientEditable == true
                    }
                    isICreator() -> {
                        filed.senderEditable == true
                    }
                    else -> {
                        filed.recipientEditable == true
                    }
                }) && !isAnyResolutionApplied()
            }
            else -> false
        }
    }

    /**
     * Uses the same role split as getEditableSetting, applied to the required flags, but a
     * resolution does not remove a requirement.
     */
    private fun getRequiredSetting(filed: Field): Boolean {
        return when (flow) {

            SEND_DIALOG -> {
                filed.senderRequired == true
            }
            FORM_DETAILS_SCREEN -> {
                when {
                    isICreator() && isAssignedToMe() -> {
                        filed.senderRequired == true || filed.recipientRequired == true
                    }
                    isICreator() -> {
                        filed.senderRequired == true
                    }
                    else -> {
                        filed.recipientRequired == true
                    }
                }
            }
            else -> false
        }
    }

    /**
     * Compares the form's assignee id with the current organization account id; two null ids
     * compare equal and count as a match.
     */
    private fun isAssignedToMe(): Boolean {
        val listIds = form?.assignee?.id
        val currentId = appSession?.currentOrganizationAccount?.id
        return listIds == currentId

    }

    /**
     * Same comparison as isAssignedToMe, made against the form creator's id.
     */
    private fun isICreator(): Boolean {
        val creator = form?.creator?.id
        val currentId = appSession?.currentOrganizationAccount?.id
        return creator == currentId
    }

    private fun isAnyResolutionApplied(): Boolean {
        return form?.resolution != null
    }

    /**
     * Stores a value picked in the UI. The display text is shown as is, and the remove icon
     * appears only for editable, non-empty values. valuesMap receives the text converted from the
     * display pattern to the field type's server pattern. The remove listener is registered again
     * on each call.
     */
    fun setValueDateAndTimeByUI(
        b: LayoutAdvancedSettingsDateTimeBinding, field: Field, value: String?,

        ) {
        b.tvValue.text = value
        if (getEditableSetting(field)) {
            if (value != null && value.isNotEmpty()) {
                b.ivRemove.visible()
            }
        }
        Timber.d("")
        when (FieldType.getByValueFromServer(field.type)) {
            FieldType.DATE -> {
                valuesMap[field.slug!!] = formatToFormat(
                    s = b.tvValue.text.toString(),
                    format1 = "EEE, d MMM yyyy",
                    format2 = "yyyy-MM-dd",
                )!!
            }
            FieldType.TIME -> {
                valuesMap[field.slug!!] = formatToFormat(
                    s = b.tvValue.text.toString(),
                    format1 = "hh:mm a",
                    format2 = "HH:mm:ss",
                )!!
            }
            FieldType.DATE_TIME -> {
                valuesMap[field.slug!!] = formatToFormat(
                    s = b.tvValue.text.toString(),
                    format1 = "EEE, d MMM yyyy hh:mm a",
                    format2 = "yyyy-MM-dd HH:mm:ss",
                )!!
            }
            else -> {}
        }
        // Removing clears the shown text and stores an empty string, not null, for the slug.
        b.ivRemove.setOnClickListener {
            b.ivRemove.gone()
            b.tvValue.text = ""
            valuesMap[field.slug!!] = ""
        }
    }

    /**
     * Works in the opposite direction to setValueDateAndTimeByUI. The value arrives in the server
     * pattern, is converted to the display pattern for tvValue, and is stored in valuesMap
     * unchanged. A null value leaves the text empty and stores null.
     */
    fun setValueDateAndTimeByServer(
        b: LayoutAdvancedSettingsDateTimeBinding, field: Field, value: String?
    ) {
        when (FieldType.getByValueFromServer(field.type)) {
            FieldType.DATE -> {
                b.tvValue.text = value?.let {
                    formatToFormat(
                        s = it,
                        format1 = "yyyy-MM-dd",
                        format2 = "EEE, d MMM yyyy",
                    )
                }
            }
            FieldType.TIME -> {

                b.tvValue.text = value?.let {
                    formatToFormat(
                        s = it,
                        format1 = "HH:mm:ss",
                        format2 = "hh:mm a",
                    )
                }
            }
            FieldType.DATE_TIME -> {

                b.tvValue.text = value?.let {
                    formatToFormat(
                        s = it,
                        format1 = "yyyy-MM-dd HH:mm:ss",
                        format2 = "EEE, d MMM yyyy hh:mm a",
                    )
                }
            }
            else -> {}
        }
        if (getEditableSetting(field)) {
            if (value != null && value.isNotEmpty()) {
                b.ivRemove.visible()
            }
        }
        // Unlike the UI path, a null slug is skipped here.
        field.slug?.let { valuesMap[it] = value }
        b.ivRemove.setOnClickListener {
            b.ivRemove.gone()
            b.tvValue.text = ""
            valuesMap[field.slug!!] = ""
        }
    }

    /**
     * Resolves the stored ids of every attachment field into files. Ids listed in the saved-files
     * record from preferences are opened at once from their local path. Every other id is fetched
     * through the view model, whose callback fills the matching item. Either way, the item is
     * marked as already downloaded and its row is redrawn with invalidateAt.
     */
    private fun downloadFilesForFilesFieldsIfNeeded() {
        // Fields are picked by comparing their raw type with the server value of FILE_ATTACHMENT.
        val filesFields = template?.scheme?.fields?.filter {
            it.type == FieldType.getValueForServer(FieldType.FILE_ATTACHMENT.toString())
        } ?: return
        filesFields.forEach { field ->
            val fiesIds = form?.values?.find { it.slug == field.slug }?.value as? ArrayList<Number>
            val dataSource = dataSourceListForFiles[field.slug]
            // Locally saved files are stored as JSON in the app preferences
            val savedFilesInfoList = appSession?.appPrefs?.let { appPrefs ->
                Timber.d("getForType key SAVED_FILES_INFO_LIST")
                val startTime = System.currentTimeMillis()
                val json = appPrefs.getString(appPrefs.context, "SAVED_FILES_INFO_LIST") ?: ""
                val savedInfo = if (json.isNotEmpty())
                    Gson().fromJson(json, SavedFilesInfo::class.java)
                else null
                appPrefs.logMainThreadAlert(System.currentTimeMillis() - startTime)
                savedInfo
            } ?: SavedFilesInfo()
            Timber.d("savedFilesInfoList ${savedFilesInfoList.list?.size}")
            fiesIds?.forEach {
                val attachmentId = it.toDouble()
                Timber.d("fiesIds $fiesIds")
                val savedFileInfoItemIndex =
                    savedFilesInfoList.list?.indexOfFirst { it.fileId == attachmentId.toInt() }
                // A null saved list and an id not found in it both fall through to the download
                // branch.
                if (savedFileInfoItemIndex != null && savedFileInfoItemIndex != -1) {
                    val downloadedFile: DocumentFile =
                        DocumentFile.fromFile(File(savedFilesInfoList.list?.get(savedFileInfoItemIndex)?.filePath))
                    val attachmentIndex =
                        dataSource?.indexOfFirst { it.fileId == attachmentId.toInt() }
                    if (dataSource != null && attachmentIndex != null && attachmentIndex != -1) {
                        dataSource[attachmentIndex].isAlreadyDownloadedFile = true
                        dataSource[attachmentIndex].file = downloadedFile
                        dataSource.invalidateAt(attachmentIndex)
                        // The row is found again through its slug tag so list and add-row
                        // visibility reflect the current item count.
                        val filesFieldView = llFields?.getViewByTag(field.slug)
                        filesFieldView?.findViewById<RecyclerView>(R.id.rv_attachments)
                            ?.visibilityDependsFlag(dataSource.isNotEmpty())
                        filesFieldView?.findViewById<LinearLayout>(R.id.ll_attachment_title)
                            ?.visibilityDependsFlag(
                                dataSource.size() < (field.maxFilesCount ?: 1)
                            )

                    }
                } else {
                    val fileId = attachmentId.toInt()
                    val fileName =
                        form?.attachments?.find { it.id == fileId }?.name
                    // Inside the callback the item is matched by fileId rather than by a captured
                    // position; if no item with that id remains when the callback runs, nothing
                    // changes.
                    formDetailsViewModel?.getActionMessageFile(fileId, fileName) { _, file ->
                        val attachmentIndex =
                            dataSource?.indexOfFirst { item -> item.fileId == fileId } ?: -1
                        if (dataSource != null && attachmentIndex != -1) {
                            // A downloaded file is the server's, as one found locally: it isn't uploaded again.
                            dataSource[attachmentIndex].isAlreadyDownloadedFile = true
                            dataSource[attachmentIndex].file = file
                            dataSource.invalidateAt(attachmentIndex)
                        }
                    }

                }

            }
        }

    }

    /**
     * Fails when any required attachment field has no items, and a field with no registered data
     * source counts as empty. Items count whether or not their file has been resolved. No required
     * attachment fields, or a template without fields, gives true. Once one field fails, the rest
     * are skipped.
     */
    fun validateFilesFields(template: Template?): Boolean {
        val filesField = template?.scheme?.fields?.filter {
            it.type == FieldType.getValueForServer(FieldType.FILE_ATTACHMENT.toString()) &&
                    getRequiredSetting(it)
        } ?: return true
        var result = true
        filesField.forEach {
            if (result) {
                val dataSource = dataSourceListForFiles[it.slug]
                if (dataSource?.isNotEmpty() != true) {
                    result = false
                }
            }

        }

        return result
    }

    /**
     * Passes only when every required select-user field's controller has at least one entry in
     * selectedContactsForAssign; a field without a controller fails.
     */
    fun validateSelectUsersFields(template: Template?): Boolean {
        val filesField = template?.scheme?.fields?.filter {
            it.type == FieldType.getValueForServer(FieldType.SELECT_USER.toString()) &&
                    getRequiredSetting(it)
        } ?: return true
        var result = true
        filesField.forEach {
            if (result) {
                val dataSource = assignToControllersForFields[it.slug]
                if (dataSource?.selectedContactsForAssign?.isNotEmpty() != true) {
                    result = false
                }
            }

        }

        return result
    }

    /**
     * Example: with minSelected 2 and one option ticked, 2 <= 1 is false. A null minSelected
     * counts as 0 and always passes.
     */
    fun validateMultiOptionsFields(template: Template?): Boolean {
        val multiOptionsField = template?.scheme?.fields?.filter {
            it.type == FieldType.getValueForServer(FieldType.MULTIPLY_CHOICE.toString()) &&
                    getRequiredSetting(it)
        } ?: return true
        var result = true
        multiOptionsField.forEach {
            val dataSource = dataSourceListForMultiOptions[it.slug]
            if (result) {
                result = (dataSource?.first ?: 0) <= dataSource?.second?.toList()?.count {
                    it.isSelected
                } ?: 0
            }
        }

        return result
    }

    /**
     * A required single choice passes when its stored String is non-empty and differs from the
     * no_value_empty text; a missing or non-String value reads as null and fails.
     */
    fun validateSingleOptionsFields(template: Template?): Boolean {
        Timber.d("validateSingleOptionsFields")
        val singleOptionsField = template?.scheme?.fields?.filter {
            it.type == FieldType.getValueForServer(FieldType.SINGLE_CHOICE.toString()) &&
                    getRequiredSetting(it)
        } ?: return true
        var result = true
        singleOptionsField.forEach {
            val value = valuesMap[it.slug] as? String
            Timber.d("value $value")

            if (result) {

                result =
                    value != activity?.getString(R.string.no_value_empty) && !value.isNullOrEmpty()


            }
        }

        return result
    }

    /**
     * A required checkbox passes only when its stored value is true; a missing value fails.
     */
    fun validateCheckBoxField(template: Template?): Boolean {
        val checkboxField = template?.scheme?.fields?.filter {
            it.type == FieldType.getValueForServer(FieldType.CHECKBOX.toString()) &&
                    getRequiredSetting(it)
        } ?: return true
        var result = true
        checkboxField.forEach {
            val value = valuesMap[it.slug] as? Boolean
            if (result) {
                result = value == true
            }
        }
        return result
    }

    /**
     * A missing or non-Int rating counts as 0, so a required rating needs a value of at least 1.
     */
    fun validateRating(template: Template?): Boolean {
        val ratingsField = template?.scheme?.fields?.filter {
            it.type == FieldType.getValueForServer(FieldType.RATING.toString()) &&
                    getRequiredSetting(it)
        } ?: return true
        var result = true
        ratingsField.forEach {
            val value = valuesMap[it.slug] as? Int ?: 0
            if (result) {
                result = value > 0
            }
        }
        Timber.d("validateRating $result")
        return result
    }

    /**
     * A required signature passes with a new drawing whose file was saved, or with a stored
     * attachment id still present as an Int in valuesMap.
     */
    fun validateSignature(template: Template?): Boolean {
        val signatureField = template?.scheme?.fields?.filter {
            it.type == FieldType.getValueForServer(FieldType.SIGNATURE.toString()) &&
                    getRequiredSetting(it)
        } ?: return true
        var result = true
        signatureField.forEach { field ->
            val value = signatureImages[field.slug]
            Timber.d("validateSignature ${valuesMap[field.slug!!]}")

            if (result) {
                result = value?.file != null || valuesMap[field.slug!!] is Int

            }
        }
        Timber.d("validateSignature $result")
        return result
    }

}

/**
 * Row holder for one multiple-choice option, bound in the MULTIPLY_CHOICE branch of initFields.
 */
private class OptionsItemViewHolder(itemView: View) : ViewHolder(itemView) {
    val cbOption: CheckBox = itemView.findViewById(R.id.cb_option)
}

/**
 * Row holder for one attachment, showing the file name and a remove icon.
 */
private class AttachmentViewHolder(itemView: View) : ViewHolder(itemView) {
    val tvName: TextView = itemView.findViewById(R.id.tv_name)
    val ivRemove: ImageView = itemView.findViewById(R.id.iv_remove)
}
