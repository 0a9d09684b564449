/*
 * Backs an editable list of organisation roles. Each row shows either a read-only name or an
 * editable title field, and bind picks the mode from the role's id and edit flag. Button taps are
 * passed to the constructor callbacks with the row's position at tap time. The owner changes rows
 * through removeItem, addItem and clear, which keep the list and the notifications in step.
 */
package tech.jalvilia.goodwork.app.features.home.more.roles.parts

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import tech.jalvilia.goodwork.app.data.models.OrganisationRole
import tech.jalvilia.goodwork.app.databinding.ItemAddRolesBinding
import tech.jalvilia.goodwork.app.utils.gone
import tech.jalvilia.goodwork.app.utils.handle
import tech.jalvilia.goodwork.app.utils.hideKeyboard
import tech.jalvilia.goodwork.app.utils.visible

import timber.log.Timber

class AddRolesItemsAdapter(
    val onClickAdd: (Int) -> Unit,
    val onClickRemove: (Int) -> Unit,
    val onClickCancel: (Int) -> Unit,
    val onTextChanged: (position: Int, text: String) -> Unit
) : RecyclerView.Adapter<AddRolesItemsAdapter.ViewHolder>() {

    /**
     * This is the mutable backing store. Changing it directly without a notify call leaves the
     * rows on screen out of sync with it.
     */
    var list = arrayListOf<OrganisationRole>()
    var isNeedToRemoveFocus: Boolean = false

    inner class ViewHolder(
        val binding: ItemAddRolesBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: OrganisationRole,
            isLastItemInList: Boolean,
            isNotSingleItemInList: Boolean
        ) {

            Timber.d("item.text ${item.name}")

            // Both views get the name so that whichever one the mode makes visible already shows
            // it.
            binding.tvName.setText(item.name)
            binding.etTitle.setText(item.name)

            item.name = item.name ?: ""
            // Typed text goes into newName while name keeps its earlier value, so the edit is held
            // apart from the stored name.
            binding.etTitle.handle(onTextChange = { item.newName = it })

                binding.ivDone.setOnClickListener {
                    // The position is read when the tap happens, not captured at bind, so it
                    // follows rows shifted by removals. It can be -1 while a row is being removed,
                    // and removeItem ignores that value.
                    onClickAdd.invoke(adapterPosition)
                }

                binding.ivRemove.setOnClickListener {
                    onClickRemove.invoke(adapterPosition)
                }

                binding.ivCancel.setOnClickListener {
                    // The keyboard is hidden and focus cleared before the callback runs, so the
                    // field does not keep input once the row leaves edit mode.
                    binding.root.context.hideKeyboard(binding.root)
                    binding.etTitle.clearFocus()
                    onClickCancel.invoke(adapterPosition)
                }

                // The id check runs first, so an unsaved role shows done and cancel but never
                // remove, even if its edit flag is set.
                if (isAddNewItem(item)) {
                    binding.etTitle.visible()
                    binding.tvName.gone()
                    binding.ivDone.visible()
                    binding.ivCancel.visible()
                    binding.ivRemove.gone()
                } else if (isEditMode(item)) {
                    binding.etTitle.visible()
                    binding.tvName.gone()
                    binding.ivDone.visible()
                    binding.ivCancel.visible()
                    binding.ivRemove.visible()
                } else {
                    binding.etTitle.gone()
                    binding.tvName.visible()
                    binding.ivDone.gone()
                    binding.ivCancel.gone()
                    binding.ivRemove.gone()
                }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            binding = ItemAddRolesBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(
            list[position],
            isLastItemInList = position == list.size - 1,
            isNotSingleItemInList = list.size > 1
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun removeItem(index: Int) {
        if (index != -1) {
            list.removeAt(index)
            notifyItemRemoved(index)
            // Rows after the removed one shift up, and rebinding from index onward refreshes their
            // positions and modes. For example, removing index 1 from three roles leaves two, and
            // rows from index 1 are rebound.
            notifyItemRangeChanged(index, list.size)
        }
    }

    fun addItem(item: OrganisationRole) {
        list.add(item)
        // This is a full refresh, so every row is rebound, not just the new last one.
        notifyDataSetChanged()
    }

    fun clear() {
        list.clear()
        notifyDataSetChanged()
    }

    // A role without an id has not been saved yet
    private fun isAddNewItem(item: OrganisationRole?): Boolean {
        if (item?.id == null) {
            return true
        }
        return false
    }

    private fun isEditMode(item: OrganisationRole?): Boolean {
        // A null role counts as not being edited.
        if (item != null && item.isEditMode) {
            return true
        }
        return false
    }
}
