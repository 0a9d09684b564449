/*
 * Binds each attachment row of a form field, offering file deletion only when the controller
 * reports the field as editable.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.forms.parts

import tech.jalvilia.goodwork.app.data.models.requests.template.Field
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.AttachmentItem
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.create_task.AttachmentsViewHolder

private class FieldsViewControllerAttachmentBinder(
    val controller: FieldsViewController,
    val field: Field
) : Function3<AttachmentsViewHolder, Int, AttachmentItem, Unit> {
    /**
     * Position is unused; the editable setting is read on every bind, so rows follow its current
     * value.
     */
    override fun invoke(holder: AttachmentsViewHolder, position: Int, item: AttachmentItem) {
        holder.bind(
            item = item,
            canDeleteFile = controller.getEditableSetting(field),
        )
    }
}
