/*
 * Binds one role row that shows either a read-only name or an editable title. It picks the layout
 * from the role's id and its isEditMode flag. Typing writes the text back into item.newName. Done,
 * cancel and long-press are reported to the owner through the callbacks passed to bind. Holders
 * are reused, so every bind resets the line limit and re-registers each listener.
 */
package tech.jalvilia.goodwork.app.features.home.more.roles.parts

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import tech.jalvilia.goodwork.app.data.models.OrganisationRole
import tech.jalvilia.goodwork.app.databinding.ItemAddRolesBinding
import tech.jalvilia.goodwork.app.utils.gone
import tech.jalvilia.goodwork.app.utils.handle
import tech.jalvilia.goodwork.app.utils.hideKeyboard
import tech.jalvilia.goodwork.app.utils.isEllipsized
import tech.jalvilia.goodwork.app.utils.visible
import timber.log.Timber

class AddRolesItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binding: ItemAddRolesBinding = ItemAddRolesBinding.bind(itemView)
    val ivDone = binding.ivDone
    val ivCancel = binding.ivCancel
    val ivRemove = binding.ivRemove
    /**
     * This is read once from the layout, so a name expanded by a tap shrinks back when the holder
     * is rebound.
     */
    private val defaultMaxLines = binding.tvName.maxLines

    fun bind(
        item: OrganisationRole,
        onClickCancel:()->Unit,
        onLongClick:()->Unit,
        onActionDone: () -> Unit
    ) {
        Timber.d("item.text ${item.name}")
        binding.tvName.text = item.name
        binding.tvName.maxLines = defaultMaxLines
        binding.etTitle.setText(item.name)
        // Seeds newName from the field, so a row the user never edits still carries its current
        // name.
        item.newName = binding.etTitle.text.toString()
        binding.tvName.setOnClickListener {

            // A tap expands the text only when it is cut off. Nothing collapses it again until the
            // holder is rebound.
            if (binding.tvName.isEllipsized){
                binding.tvName.maxLines = Int.MAX_VALUE
            }
        }

        binding.tvName.setOnLongClickListener {
          onLongClick()
            true
        }
        binding.etTitle.handle(
            onActionDone = {
                onActionDone()
            },
            onTextChange = {
                item.newName = it
            }
        )
        binding.ivCancel.setOnClickListener {
            // The keyboard is hidden and focus is cleared before the owner is told, so a pending
            // edit does not keep the keyboard open.
            binding.root.context.hideKeyboard(binding.root)
            binding.etTitle.clearFocus()
            onClickCancel()
        }


        when {
            // A role with no id counts as new and wins over edit mode. It shows done but no
            // cancel, while an existing role in edit mode shows both.
            isAddNewItem(item) -> {
                binding.etTitle.visible()
                binding.tvName.gone()
                binding.ivDone.visible()
                binding.ivCancel.gone()
                binding.ivRemove.gone()
            }
            isEditMode(item) -> {
                binding.etTitle.visible()
                binding.tvName.gone()
                binding.ivDone.visible()
                binding.ivCancel.visible()
                binding.ivRemove.gone()
            }
            else -> {
                binding.etTitle.gone()
                binding.tvName.visible()
                binding.ivDone.gone()
                binding.ivCancel.gone()
                binding.ivRemove.visible()

            }
        }

    }

    private fun isAddNewItem(item: OrganisationRole?) = item?.id == null

    private fun isEditMode(item: OrganisationRole?) = item != null && item.isEditMode
}
