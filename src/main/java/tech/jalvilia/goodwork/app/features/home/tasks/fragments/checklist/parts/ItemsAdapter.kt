/*
 * Adapter for an editable checklist in which the last row acts as the entry row: it gets a grey
 * field tint and an add button (shown once its item has text), while the other rows get remove,
 * image, checkbox and optional ivDrug handles. Row clicks, text edits, ivDrug long-clicks and
 * image taps go to the constructor callbacks as adapter positions. The host can change `list`
 * through addItem, removeItem and clear, which redraw every row, or through moveItem, which only
 * reports the change. Two one-shot flags, isNeedToRemoveFocus here and isNeedToRequestFocus on an
 * item, are reset by the bind that acts on them.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.checklist.parts

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.databinding.ItemChecklistItemCreateBinding
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.create_checklist.ChecklistItem
import tech.jalvilia.goodwork.app.utils.getCompatDrawable
import tech.jalvilia.goodwork.app.utils.glide
import tech.jalvilia.goodwork.app.utils.handle
import tech.jalvilia.goodwork.app.utils.hideKeyboard
import tech.jalvilia.goodwork.app.utils.visibilityDependsFlag
import timber.log.Timber
import java.util.ArrayList
import java.util.Collections

class ItemsAdapter(
    val isCheckListItem: Boolean = true,
    val isDrugEnabled: Boolean = false,
    val onClickAdd: (position: Int) -> Unit,
    val onClickRemove: (position: Int) -> Unit,
    val onTextChanged: (position: Int, text: String) -> Unit,
    val onStartDrug: ((ViewHolder) -> Unit)? = null,
    val onListOrderWasChanged: (() -> Unit)? = null,
    val onClickAddImage: ((position: Int, view: View) -> Unit)? = null,
) :
    RecyclerView.Adapter<ItemsAdapter.ViewHolder>() {

    /**
     * One-shot flag set from outside; the first bind whose title field has focus clears the flag
     * and that focus.
     */
    var isNeedToRemoveFocus = false

    var list: ArrayList<ChecklistItem> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemChecklistItemCreateBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The row flags come from the list size. With 3 items, position 2 gets isLast true and
        // isNotSingle true. With 1 item, position 0 gets isLast true and isNotSingle false, so
        // that row never requests focus.
        holder.bind(list[position], position == list.size - 1, list.size > 1)
        holder.binding.ivDrug.setOnLongClickListener {
            onStartDrug?.invoke(holder)
            true
        }
    }

    override fun getItemCount() = list.size

    /**
     * NO_POSITION (-1) is ignored, so a click on a row that is no longer laid out does nothing;
     * any other out-of-range index makes removeAt throw.
     */
    fun removeItem(index: Int) {
        if (index != RecyclerView.NO_POSITION) {
            list.removeAt(index)
            // A full refresh is needed because each row's isLast flag is fixed at bind time, and
            // removing an item can make a different row the last one.
            notifyDataSetChanged()
        }
    }

    fun addItem(item: ChecklistItem) {
        list.add(item)
        notifyDataSetChanged()
    }

    fun clear() {
        list.clear()
        notifyDataSetChanged()
    }

    inner class ViewHolder(val binding: ItemChecklistItemCreateBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ChecklistItem, isLastItemInList: Boolean, isNotSingleItemInList: Boolean) {
            Timber.d("item.text ${item.text}")
            binding.etTitle.setText(item.text)
            // The callback reports adapterPosition at the moment of the edit. The add button's
            // check reads item.text, not the field's current text, while isLastItemInList is the
            // value captured at bind.
            binding.etTitle.handle(onTextChange = {
                onTextChanged(adapterPosition, it)
                binding.ivAdd.visibilityDependsFlag(item.text.length > 0 && isLastItemInList)
                binding.ivRemove.visibilityDependsFlag(!isLastItemInList)
            }, onFocusChange = { gainFocus ->
                // An emptied item (other than the input row) is removed once it loses focus
                if (!gainFocus && binding.etTitle.text.toString().length == 0 && !isLastItemInList) {
                    // Acting like a tap on remove also hides the keyboard and calls onClickRemove.
                    binding.ivRemove.callOnClick()
                }
                if (gainFocus) {
                    binding.etTitle.backgroundTintList =
                        ColorStateList.valueOf(binding.root.context.getColor(R.color.lightGrey))
                } else if (!isLastItemInList) {
                    binding.etTitle.backgroundTintList =
                        ColorStateList.valueOf(binding.root.context.getColor(R.color.transparent))
                }
            })
            // Sets the starting tint; the focus listener only changes it later.
            if (isLastItemInList) {
                binding.etTitle.backgroundTintList =
                    ColorStateList.valueOf(binding.root.context.getColor(R.color.lightGrey))
            } else {
                binding.etTitle.backgroundTintList =
                    ColorStateList.valueOf(binding.root.context.getColor(R.color.transparent))
            }
            binding.ivAdd.visibilityDependsFlag(item.text.length > 0 && isLastItemInList)
            binding.ivRemove.visibilityDependsFlag(!isLastItemInList)

            binding.ivImage.visibilityDependsFlag(!isLastItemInList && isCheckListItem)

            if (item.file != null) {
                binding.ivImage.glide(item.file?.uri)
            } else {
                binding.ivImage.setImageDrawable(binding.root.context.getCompatDrawable(R.drawable.icon_awesome_image))
            }

            binding.cbAgree.visibilityDependsFlag(!isLastItemInList && isCheckListItem)
            binding.cbAgreeDisabled.visibilityDependsFlag(isLastItemInList && isCheckListItem)
            binding.ivDrug.visibilityDependsFlag(isDrugEnabled && !isLastItemInList)
            // The listener is removed first because a recycled holder still holds the previous
            // item's listener, and setting isChecked would write into that other item.
            binding.cbAgree.setOnCheckedChangeListener(null)
            binding.cbAgree.isChecked = item.isChecked
            binding.cbAgree.setOnCheckedChangeListener { _, isChecked ->
                item.isChecked = isChecked
            }
            // The focus request runs only once per item, because the flag is reset before the
            // field takes focus.
            if (isLastItemInList && isNotSingleItemInList && item.isNeedToRequestFocus) {
                Timber.d("requestFocus")
                item.isNeedToRequestFocus = false
                binding.etTitle.requestFocus()
            }
            binding.ivAdd.setOnClickListener { onClickAdd(adapterPosition) }
            binding.ivRemove.setOnClickListener {
                binding.root.context.hideKeyboard(binding.root)
                onClickRemove(adapterPosition)
            }
            binding.ivImage.setOnClickListener {
                binding.root.context.hideKeyboard(binding.root)
                onClickAddImage?.invoke(adapterPosition, it)
            }
            if (isNeedToRemoveFocus && binding.etTitle.hasFocus()) {
                Timber.d("isNeedToRemoveFocus && binding.etTitle.hasFocus()")
                isNeedToRemoveFocus = false
                binding.etTitle.clearFocus()
            }
        }
    }

    /**
     * Collections.swap exchanges the two positions without notifying the adapter; the host is told
     * only through onListOrderWasChanged.
     */
    fun moveItem(from: Int, to: Int) {
        Collections.swap(list, from, to)
        onListOrderWasChanged?.invoke()
    }

}
