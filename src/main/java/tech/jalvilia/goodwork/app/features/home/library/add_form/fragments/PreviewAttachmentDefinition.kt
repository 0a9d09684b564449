/*
 * Configures the attachment rows of the preview list. Each item is bound through its
 * AttachmentsViewHolder, and tapping a row's remove icon deletes that item from the fragment's
 * dataSourceAttachments.
 */
package tech.jalvilia.goodwork.app.features.home.library.add_form.fragments

import com.afollestad.recyclical.ItemDefinition
import com.afollestad.recyclical.itemdefinition.onChildViewClick

import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.AttachmentItem
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.create_task.AttachmentsViewHolder

class PreviewAttachmentDefinition(private val fragment: FormFieldsFragment) :
     (ItemDefinition<AttachmentItem, AttachmentsViewHolder>)->Unit{
    override fun invoke(attachmentsDefinition: ItemDefinition<AttachmentItem, AttachmentsViewHolder>) {
        attachmentsDefinition.onBind(::AttachmentsViewHolder){ _, item ->
            bind(item)
        }
        // Tapping the remove icon drops the attachment at that position
        attachmentsDefinition.onChildViewClick(AttachmentsViewHolder::ivRemove) { adapterPosition, _ ->
		fragment.dataSourceAttachments.removeAt(adapterPosition)
		// The check runs after the removal, so it sees the shortened list.
		fragment.checkRvAttachmentsVisibility()
	    }
    }
}
