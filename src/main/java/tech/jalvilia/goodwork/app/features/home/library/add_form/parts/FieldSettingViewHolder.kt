/*
 * Shows one FormField row with its title and a label saying who fills the field in, and lets the
 * user change that label from a popup menu. bind derives the label from the field's four
 * sender/recipient flags, then feeds the label back through checkFields, so the flags are reset to
 * the combination that label stands for. Picking a menu entry sets the label, rewrites the flags
 * the same way and then calls onFieldSettingChanged. Label and flags are linked only by comparing
 * localized strings.
 */
package tech.jalvilia.goodwork.app.features.home.library.add_form.parts

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.github.zawadz88.materialpopupmenu.popupMenu
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.databinding.ItemFormFieldSettingsBinding
import tech.jalvilia.goodwork.app.features.home.library.parts.FormField
import tech.jalvilia.goodwork.app.utils.toJson
import tech.jalvilia.goodwork.app.utils.toPx
import timber.log.Timber

class FieldSettingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binding = ItemFormFieldSettingsBinding.bind(itemView)
    /**
     * isAutoAcknowledgeEnabled is passed as a function, so it is read when the popup opens rather
     * than when the row is bound.
     */
    fun bind(
        item: FormField,
        isAutoAcknowledgeEnabled: () -> Boolean,
        onFieldSettingChanged: () -> Unit,
    ) {
        binding.tvTitle.text = item.title

        binding.llSetting.setOnClickListener {
            showDropdownPopUp(it, item, isAutoAcknowledgeEnabled(), onFieldSettingChanged)
        }

        setFields(item, binding.root.context)
        // Rewrites the flags from the label. A field with senderEditable and recipientEditable
        // both true shows completed_by_sender, so it loses its recipient flags here. A field with
        // no flags set gets senderEditable.
        checkFields(item, binding.tvSetting.text.toString(), binding.root.context)
    }

    private fun setFields(item: FormField, context: Context) {
        Timber.d("setFields ${item.toJson()}")
        // Branches are checked in order, so sender flags win over recipient ones, and a required
        // flag counts only together with its editable flag.
        when {
            item.senderEditable && item.senderRequired -> binding.tvSetting.text = context.getString(R.string.required_from_sender)
            item.senderEditable -> binding.tvSetting.text = context.getString(R.string.completed_by_sender)
            item.recipientEditable && item.recipientRequired -> binding.tvSetting.text = context.getString(R.string.required_from_recipient)
            item.recipientEditable -> binding.tvSetting.text = context.getString(R.string.completed_by_recipient)
            else -> binding.tvSetting.text = context.getString(R.string.completed_by_sender)
        }
    }

    private fun showDropdownPopUp(
        anchor: View,
        item: FormField,
        isAutoAcknowledgeEnabled: Boolean,
        onFieldSettingChanged: () -> Unit,
    ) {
        popupMenu {
            dropdownGravity = Gravity.END
            dropDownVerticalOffset = 20.toPx
            dropDownHorizontalOffset = -100.toPx

            val list = arrayListOf(
                binding.root.context.getString(R.string.completed_by_sender),
                binding.root.context.getString(R.string.required_from_sender)
            )
            // With auto-acknowledge on, only the two sender options are offered. A row already
            // showing a recipient label keeps it until another entry is picked.
            if (!isAutoAcknowledgeEnabled) {
                list.addAll(
                    arrayListOf(
                        binding.root.context.getString(R.string.completed_by_recipient),
                        binding.root.context.getString(R.string.required_from_recipient)
                    )
                )
            }
            section {
                list.forEach { s ->
                    item {
                        label = s
                        // The row is not rebound: the text view and the item are updated in place
                        // before the listener is notified.
                        callback = {
                            binding.tvSetting.text = s
                            checkFields(item, binding.tvSetting.text.toString(), binding.root.context)
                            onFieldSettingChanged()
                        }
                    }
                }
            }
        }.show(binding.root.context, anchor)
    }

    // Sets the field's sender/recipient flags from the selected setting label.
    internal fun checkFields(item: FormField, text: String?, context: Context) {
        // All four flags are cleared first, so a null text or one matching none of the four labels
        // leaves every flag false.
        item.senderRequired = false
        item.senderEditable = false
        item.recipientRequired = false
        item.recipientEditable = false

        when (text) {
            context.getString(R.string.completed_by_sender) -> {
                item.senderEditable = true
            }
            context.getString(R.string.required_from_sender) -> {
                item.senderEditable = true
                item.senderRequired = true
            }
            context.getString(R.string.completed_by_recipient) -> {
                item.recipientEditable = true
            }
            context.getString(R.string.required_from_recipient) -> {
                item.recipientEditable = true
                item.recipientRequired = true
            }
        }
    }
}
