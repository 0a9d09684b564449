/*
 * Shows a list of form fields being built, where each row has a title, a remove icon, a drag
 * handle and a live preview widget chosen from the field's type. onBindViewHolder calls
 * ViewHolder.bindView, which wires the row's click callbacks, rebuilds the preview through
 * setViewForPreviewPreview and then checks whether the attachment strip should show. addItem,
 * updateItem and removeItem change list and notify the RecyclerView, while moveItem only swaps
 * entries and calls onListOrderChanged. The public vars selectedFieldIndex and assignController
 * are written while rows are bound or clicked, so code holding the adapter can read them later.
 */
package tech.jalvilia.goodwork.app.features.home.library.add_form.parts

import android.annotation.SuppressLint
import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.recyclical.setup
import com.afollestad.recyclical.withItem
import com.afollestad.recyclical.datasource.dataSourceTypedOf
import com.afollestad.recyclical.itemdefinition.onChildViewClick
import com.github.zawadz88.materialpopupmenu.MaterialPopupMenu
import com.github.zawadz88.materialpopupmenu.popupMenu
import java.util.Calendar
import java.util.Collections
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.databinding.ItemFormFieldBinding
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
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.create_task.AssignController
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.create_task.AttachmentsViewHolder
import tech.jalvilia.goodwork.app.features.home.library.add_form.parts.fields_ext.init
import tech.jalvilia.goodwork.app.features.home.library.parts.FormField
import tech.jalvilia.goodwork.app.utils.setAsLongText
import tech.jalvilia.goodwork.app.utils.setAsShortText
import tech.jalvilia.goodwork.app.utils.hideKeyboard
import tech.jalvilia.goodwork.app.utils.requestFilesPicker
import tech.jalvilia.goodwork.app.utils.requestImagesPicker
import tech.jalvilia.goodwork.app.utils.showDatePicker
import tech.jalvilia.goodwork.app.utils.showTimePicker
import tech.jalvilia.goodwork.app.utils.toFormatInLocalTimezone
import tech.jalvilia.goodwork.app.utils.visibilityDependsFlag

/**
 * activity may be null; every string lookup and popup below goes through activity?.let or
 * activity?.getString, so with no activity, hints become null and the single-choice menu never
 * opens.
 */
class FieldAdapter(
    val activity: Activity?,
    val fragment: Fragment,
    val appSession: AppSession,
    val fragmentManager: FragmentManager?,
    val onClickItem: (item: FormField, index: Int) -> Unit,
    val onClickRemove: (item: FormField, index: Int) -> Unit,
    val onStartDrug: (ViewHolder) -> Unit,
    val onListOrderChanged: () -> Unit
) : RecyclerView.Adapter<FieldAdapter.ViewHolder>() {
    /**
     * Backing list for every row; positions in it are the adapter positions passed to the notify
     * calls.
     */
    var list: ArrayList<FormField> = ArrayList()
    /**
     * Starts as RecyclerView.NO_POSITION and is only set when a file-attachment row's title is
     * tapped, to the position that row had when it was bound.
     */
    var selectedFieldIndex = RecyclerView.NO_POSITION
    /**
     * Replaced each time a SELECT_USER row is bound, so it refers to the most recently bound user
     * picker only.
     */
    var assignController: AssignController? = null

    /**
     * Inner class so the binding code can reach the adapter's callbacks and helper methods.
     */
    inner class ViewHolder(val itemViewBinding: ItemFormFieldBinding) :
        RecyclerView.ViewHolder(itemViewBinding.root) {
        fun bindView(item: FormField) {
            itemViewBinding.tvTitle.text = item.title

            itemViewBinding.ivRemove.setOnClickListener {
                // adapterPosition is read when the click happens, not when the row was bound, so
                // it follows inserts and removals made since binding.
                onClickRemove.invoke(item, adapterPosition)
            }
            itemViewBinding.root.setOnClickListener {
                onClickItem.invoke(item, adapterPosition)
            }

            // Here the position is captured at bind time; the file picker click uses this value
            // for selectedFieldIndex.
            setViewForPreviewPreview(item, itemViewBinding.flPreview, itemViewBinding.root as ViewGroup, bindingAdapterPosition)
            checkRvAttachmentsVisibility(item, itemViewBinding.flPreview)
        }
    }


    @SuppressLint("InflateParams")
    private fun setViewForPreviewPreview(item: FormField, flPreview: FrameLayout, parent: ViewGroup, position: Int) {
        // Types with no branch below fall to else and leave the preview frame empty.
        val type = FieldType.from(item.type)
        // Recycled holders still contain the previous field's preview; without clearing, a second
        // preview would be stacked under the first.
        flPreview.removeAllViews()

        val inflater = LayoutInflater.from(parent.context)
        when (type) {
            FieldType.SHORT_TEXT, FieldType.LONG_TEXT -> {
                val binding = LayoutPreviewTextBinding.inflate(inflater)
                // Both text types share one layout and differ only in which of the two extensions
                // configures the EditText.
                if (type == FieldType.SHORT_TEXT) binding.etText.setAsShortText()
                if (type == FieldType.LONG_TEXT) binding.etText.setAsLongText()
                flPreview.addView(binding.root)
            }
            FieldType.DATE -> {
                val binding = LayoutPreviewDateTimeBinding.inflate(inflater)
                binding.layoutAdvancedSettingsDateTime.tvValue.hint = activity?.getString(R.string.select_date)
                binding.layoutAdvancedSettingsDateTime.tvTitle.text = FieldType.DATE.toString()
                binding.layoutAdvancedSettingsDateTime.llDate.setOnClickListener {
                    // With no fragmentManager the tap does nothing.
                    fragmentManager?.let { fm ->
                        fm.showDatePicker { calendar ->
                            binding.layoutAdvancedSettingsDateTime.tvValue.text =
                                calendar.toFormatInLocalTimezone("EEE, d MMM yyyy")
                        }
                    }
                }
                flPreview.addView(binding.root)
            }
            FieldType.TIME -> {
                val binding = LayoutPreviewDateTimeBinding.inflate(inflater)
                binding.layoutAdvancedSettingsDateTime.tvValue.hint = activity?.getString(R.string.select_time)
                binding.layoutAdvancedSettingsDateTime.tvTitle.text = FieldType.TIME.toString()
                binding.layoutAdvancedSettingsDateTime.llDate.setOnClickListener {
                    fragmentManager?.let { fm ->
                        fm.showTimePicker(Calendar.getInstance()) { calendar ->
                            binding.layoutAdvancedSettingsDateTime.tvValue.text =
                                calendar.toFormatInLocalTimezone("hh:mm a")
                        }
                    }
                }
                flPreview.addView(binding.root)
            }
            FieldType.DATE_TIME -> {
                val binding = LayoutPreviewDateTimeBinding.inflate(inflater)
                binding.layoutAdvancedSettingsDateTime.tvValue.hint =
                    activity?.getString(R.string.select_date_and_time)
                binding.layoutAdvancedSettingsDateTime.tvTitle.text = FieldType.DATE_TIME.toString()
                binding.layoutAdvancedSettingsDateTime.llDate.setOnClickListener {
                    fragmentManager?.let { fm ->
                        fm.showDatePicker { calendar ->
                            fragmentManager.showTimePicker(calendar) {
                                binding.layoutAdvancedSettingsDateTime.tvValue.text =
                                    calendar.toFormatInLocalTimezone("EEE, d MMM yyyy hh:mm a")
                            }
                        }
                    }
                }
                flPreview.addView(binding.root)
            }
            FieldType.CHECKBOX -> {
                val binding = LayoutPreviewCheckboxBinding.inflate(inflater)
                // Only a Boolean true default checks the box; null, a String or false all leave it
                // unchecked.
                binding.cbChecked.isChecked = item?.default as? Boolean == true
                flPreview.addView(binding.root)
            }
            FieldType.SINGLE_CHOICE -> {
                val binding = LayoutPreviewSingleOptionBinding.inflate(inflater)
                binding.tvTitle.text = FieldType.SINGLE_CHOICE.toString()
                binding.llSelect.setOnClickListener { anchorView ->
                    activity?.let { hideKeyboard(it, anchorView) }
                    // Declared before the menu is built so the item click handlers, which run
                    // later, can dismiss the menu once popupMenu has been assigned.
                    var popupMenu: MaterialPopupMenu? = null

                    activity?.let { context ->
                        popupMenu = popupMenu {
                            // Menu is pushed down by the anchor's height and given the anchor's
                            // width, so it opens just below the row at the same width.
                            dropdownGravity = Gravity.END
                            dropDownVerticalOffset = anchorView.height
                            fixedContentWidthInPx = anchorView.width
                            section {
                                // Entry that clears the selected value.
                                customItem {
                                    layoutResId = R.layout.view_custom_dropdown_item
                                    viewBoundCallback = { customView ->
                                        val tvText = customView.findViewById<TextView>(R.id.tv_text)
                                        tvText.text = context.getString(R.string.no_value_empty)
                                        tvText.setOnClickListener {
                                            binding.tvValue.text = context.getString(R.string.no_value_empty)
                                            popupMenu?.dismiss()
                                        }
                                    }
                                }
                                // One entry per option, in the order of item.options, after the
                                // clearing entry.
                                item.options.forEachIndexed { index, option ->
                                    customItem {
                                        layoutResId = R.layout.view_custom_dropdown_item
                                        viewBoundCallback = { customView ->
                                            if (index == (item?.options?.size ?: 0) - 1) {
                                                customView.background = null
                                            }
                                            val tvText = customView.findViewById<TextView>(R.id.tv_text)
                                            tvText.text = option.text
                                            tvText.setOnClickListener {
                                                binding.tvValue.text = option.text
                                                popupMenu?.dismiss()
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        popupMenu?.show(context, anchorView)
                    }
                }
                // A default that is not a String becomes null here, so the text is empty and the
                // next check swaps in the no-value label.
                binding.tvValue.text = item?.default as? String
                if (binding.tvValue.text.isEmpty())
                    binding.tvValue.text = activity?.getString(R.string.no_value_empty)

                flPreview.addView(binding.root)
            }
            FieldType.MULTIPLY_CHOICE -> {
                val binding = LayoutPreviewMultyOptionsBinding.inflate(inflater)
                binding.tvTitle.text = FieldType.MULTIPLY_CHOICE.toString()
                // Each multiple-choice row gets its own source, filled with this field's options.
                val optionsSource = dataSourceTypedOf<OptionsItem>()
                // Options are copied at bind time, so edits to item.options appear only after the
                // row is rebound.
                item.options.forEach { optionsSource.add(it) }

                binding.rvData.setup {
                    withLayoutManager(LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false))
                    withDataSource(optionsSource)
                    // Each option row is bound by MultiOptionsViewHolder from the
                    // item_select_multi_options layout.
                    withItem<OptionsItem, MultiOptionsViewHolder>(R.layout.item_select_multi_options) {
                        onBind(::MultiOptionsViewHolder) { _, option ->
                            bind(option)
                        }
                    }
                }
                flPreview.addView(binding.root)
            }
            FieldType.FILE_ATTACHMENT -> {
                val binding = LayoutPreviewFilesBinding.inflate(inflater)
                binding.tvTitle.text = FieldType.FILE_ATTACHMENT.toString()
                binding.rvAttachments.setup {
                    withLayoutManager(LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false))
                    // The strip reads the field's own dataSourceAttachments, so attachments stored
                    // on the FormField appear here and removals change that same source.
                    withDataSource(item.dataSourceAttachments)
                    withItem<AttachmentItem, AttachmentsViewHolder>(R.layout.item_attachment) {
                        onBind(::AttachmentsViewHolder) { _, attachment ->
                            bind(attachment)
                        }
                        // The index here is the position within the attachment list. The item
                        // removed belongs to this row's field, and that row is rebound.
                        onChildViewClick(AttachmentsViewHolder::ivRemove) { index, _ ->
                            item.dataSourceAttachments.removeAt(index)
                            // The field is looked up by identity instead of a captured position,
                            // so it is still found after other rows move; if the field has left
                            // the list the result is -1 and nothing is notified.
                            val fieldIndex = list.indexOfFirst { it === item }
                            if (fieldIndex != RecyclerView.NO_POSITION) notifyItemChanged(fieldIndex)
                            // Called directly as well, because notifyItemChanged only rebinds
                            // later and the strip should hide right away when the last attachment
                            // goes.
                            checkRvAttachmentsVisibility(item, flPreview)
                        }
                    }
                }
                binding.llAttachmentTitle.setOnClickListener {
                    // Records which row asked for files, since the picker result arrives outside
                    // this adapter; both pickers use request code 100.
                    selectedFieldIndex = position
                    // A limit above one allows multi-select; a limit of 1 or 0 asks for a single
                    // file.
                    val multyImagePick = item.countFilesCanBeAttached > 1
                    // Only FileType.IMAGE uses the image picker; every other file type goes to the
                    // general file picker.
                    when (item.fileType) {
                        FileType.IMAGE -> {
                            fragment.requestImagesPicker(100, multyImagePick)
                        }
                        else -> {
                            fragment.requestFilesPicker(100, multyImagePick)
                        }
                    }
                }
                flPreview.addView(binding.root)
                checkRvAttachmentsVisibility(item, flPreview)
            }
            FieldType.SELECT_USER -> {
                val binding = LayoutPreviewSelectUserBinding.inflate(inflater)
                binding.tvTitle.text = FieldType.SELECT_USER.toString()
                binding.layoutAssign.btnAssign.text = activity?.getString(R.string.select)
                // The controller gets no first argument and an empty validateSendBtn, and
                // multi-select follows the field's allowMultiSelect flag, with null counting as
                // false.
                assignController = AssignController(
                    null, binding.layoutAssign, binding.layoutAssignToButton,
                    appSession, allowMultiSelect = item?.allowMultiSelect == true, validateSendBtn = {}
                )
                // Hands the bound layout and the new controller to AssignToHelper.handle with the
                // flag set to true.
                AssignToHelper.handle(binding, assignController, true)
                flPreview.addView(binding.root)
            }
            FieldType.SIGNATURE -> {
                val binding = LayoutPreviewSignatureBinding.inflate(inflater)
                binding.tvTitle.text = FieldType.SIGNATURE.toString()
                // The signature preview is created disabled.
                binding.init(isEnabled = false)
                flPreview.addView(binding.root)
            }
            FieldType.RATING -> {
                val binding = LayoutPreviewRatingsBinding.inflate(inflater)
                binding.tvTitle.text = FieldType.RATING.toString()
                // An empty callback is passed, so choosing a rating in the preview is not recorded
                // anywhere.
                binding.init {}
                flPreview.addView(binding.root)
            }
            else -> {}
        }
    }

    /**
     * Works on whatever view is the first child of the frame; setViewForPreviewPreview adds one
     * child per field type, or none in the else branch.
     */
    fun checkRvAttachmentsVisibility(item: FormField, flPreview: FrameLayout) {
        val preview = flPreview.getChildAt(0)
        // For types without rv_attachments, or an empty frame, the lookup yields null and the
        // resulting exception is swallowed, so the call is a no-op for them.
        try {
            val rvAttachments = preview.findViewById<View>(R.id.rv_attachments)
            // The strip shows only while the field has at least one attachment.
            rvAttachments.visibilityDependsFlag(item.dataSourceAttachments.isNotEmpty())
        } catch (e: Exception) { }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addItem(formField: FormField) {
        list.add(formField)
        // Always appended; with three rows the new field is inserted at index 3.
        notifyItemInserted(list.lastIndex)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateItem(formField: FormField, index: Int) {
        // index must already be in range, or the assignment throws before any notification.
        list[index] = formField
        notifyItemChanged(index)
    }

    fun removeItem(index: Int) {
        // Skips clicks that report NO_POSITION, as when the row has already left the layout.
        if (index != RecyclerView.NO_POSITION) {
            list.removeAt(index)
            notifyItemRemoved(index)
            // Rows after the removed one are rebound so positions captured at bind time are
            // refreshed; removing index 1 of five leaves four rows and rebinds from index 1
            // onward.
            notifyItemRangeChanged(index, list.size)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun moveItem(from: Int, to: Int) {
        // A swap equals a move when from and to are neighbours, e.g. 2 and 3; the only
        // notification here is onListOrderChanged.
        Collections.swap(list, from, to)
        onListOrderChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        // Inflated with attachToParent false because the RecyclerView attaches item views itself.
        return ViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_form_field,
                parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(item = list[position])
        // Long-pressing the drag handle passes the holder to onStartDrug; returning true consumes
        // the long press so it does not fall through to other long-click handling.
        holder.itemViewBinding.ivDrug.setOnLongClickListener {
            onStartDrug.invoke(holder)
            true
        }
    }
}
