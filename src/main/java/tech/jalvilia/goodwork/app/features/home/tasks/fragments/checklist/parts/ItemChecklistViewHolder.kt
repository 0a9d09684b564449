/*
 * Binds one checklist entry to its row and sends user actions back through the callbacks the
 * caller supplies. bind picks one of three layouts. An entry with no id shows an editable field
 * with done and cancel buttons. An entry in edit mode adds the checkbox and the remove button. Any
 * other entry shows read-only text, an image and, for shared checklists, who completed it. Title
 * edits are written into the item's newSummary rather than reported through a callback, and ivDone
 * and ivRemove get no click listener in bind.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.checklist.parts

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.data.models.ActionMessageItem
import tech.jalvilia.goodwork.app.databinding.ItemChecklistBinding
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.ChecklistMode
import tech.jalvilia.goodwork.app.utils.setUserAvatar
import tech.jalvilia.goodwork.app.utils.handle
import tech.jalvilia.goodwork.app.utils.hideKeyboard
import tech.jalvilia.goodwork.app.utils.gone
import tech.jalvilia.goodwork.app.utils.visible
import tech.jalvilia.goodwork.app.utils.visibilityDependsFlag
import tech.jalvilia.goodwork.app.utils.glideAuth
import tech.jalvilia.goodwork.app.utils.glide
import tech.jalvilia.goodwork.app.utils.toTimestamp
import tech.jalvilia.goodwork.app.utils.toCreatedAtTimeBefore

class ItemChecklistViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binding: ItemChecklistBinding = ItemChecklistBinding.bind(itemView)
    val ivDone = binding.ivDone
    val ivCancel = binding.ivCancel
    val ivRemove = binding.ivRemove

    fun bind(
        appSession: AppSession,
        item: ActionMessageItem,
        checklistType: String?,
        onChecked: (Boolean) -> Unit,
        onClickCancel: () -> Unit,
        onClickOnImage: (position: Int, anchorView: View) -> Unit
    ) {
        binding.tvName.text = item.summary
        binding.etTitle.setText(item.summary)
        // Runs on every bind, so an earlier unsaved edit for this item is dropped; a null summary
        // becomes an empty string.
        item.newSummary = item.summary.orEmpty()
        // The edited text is copied into newSummary only when the done action is reported; typing
        // alone leaves it unchanged.
        binding.etTitle.handle(onActionDone = {
            item.newSummary = binding.etTitle.text.toString()
        })
        // Hides the keyboard and clears focus before notifying the caller.
        binding.ivCancel.setOnClickListener {
            hideKeyboard(binding.root.context, binding.root)
            binding.etTitle.clearFocus()
            onClickCancel.invoke()
        }

        // Clearing the listener first stops a recycled row from firing the previous item's
        // onChecked when the checked state is set in code.
        binding.cbAgree.setOnCheckedChangeListener(null)
        // A null isCompleted counts as unchecked.
        binding.cbAgree.isChecked = item.isCompleted == true
        binding.cbAgree.setOnCheckedChangeListener { _, isChecked ->
            onChecked.invoke(isChecked);
        }

        // This check comes first, so an item without an id uses the add layout even if isEditMode
        // is set.
        if (isAddNewItem(item)) {
            binding.cbAgree.gone()
            binding.cbAgreeDisabled.visible()
            binding.etTitle.visible()
            binding.tvName.gone()
            binding.ivDone.visible()
            binding.ivCancel.visible()
            binding.ivRemove.gone()
            binding.llCompletedBy.gone()
            binding.ivImage.gone()
        } else if (isEditMode(item)) {
            binding.cbAgree.visible()
            binding.cbAgreeDisabled.gone()
            binding.etTitle.visible()
            binding.tvName.gone()
            binding.ivDone.visible()
            binding.ivCancel.visible()
            binding.ivRemove.visible()
            binding.llCompletedBy.gone()
            binding.ivImage.gone()
        } else {
            binding.cbAgree.visible()
            binding.cbAgreeDisabled.gone()
            binding.etTitle.gone()
            binding.tvName.visible()
            binding.ivDone.gone()
            binding.ivCancel.gone()
            binding.ivRemove.gone()
            // Shown only when someone completed the item and checklistType equals the SHARED name;
            // a null type hides it.
            binding.llCompletedBy.visibilityDependsFlag(item.completedBy != null && checklistType == ChecklistMode.SHARED.toString())
            binding.ivImage.visible()

            // Without an organization or a matching employee, user is null and the avatar and name
            // are set from nulls.
            val user = appSession.currentOrganization?.employees?.joined?.find { it.id == item.completedBy }
            binding.ivAvatarCompletedBy.setUserAvatar(user?.avatarPath, user?.name)
            binding.tvCompletedByName.text = user?.name
            // A missing completedAt falls back to 0, so 0 * 1000 = 0 is formatted.
            binding.tvCompletedByDate.text = toCreatedAtTimeBefore((item.completedAt?.toTimestamp() ?: 0) * 1000)

            // Prefers the thumbnail and falls back to the full URL; when both are null, the
            // placeholder drawable is loaded next.
            binding.ivImage.glideAuth(item.image?.thumbnailUrl ?: item.image?.url)
            if (item.image?.thumbnailUrl == null && item.image?.url == null) {
                binding.ivImage.glide(R.drawable.icon_awesome_image)
            }

            binding.ivImage.setOnClickListener {
                // adapterPosition is read at click time, so it reflects the row's current position
                // rather than its position at bind time.
                onClickOnImage.invoke(adapterPosition, it)
            }
        }
    }

    private fun isAddNewItem(item: ActionMessageItem): Boolean = item.id == null

    private fun isEditMode(item: ActionMessageItem): Boolean = item.isEditMode
}
