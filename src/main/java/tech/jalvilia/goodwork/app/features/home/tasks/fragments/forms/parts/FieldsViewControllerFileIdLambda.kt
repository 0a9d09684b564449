/*
 * Predicate that matches an attachment item by a file id given as a Double.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.forms.parts

import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.AttachmentItem

internal class FieldsViewControllerFileIdLambda(
    val fileId: Double
) : Function1<AttachmentItem, Boolean> {
    override fun invoke(it: AttachmentItem): Boolean {
        // toInt truncates, so 12.9 matches an item with fileId 12.
        return it.fileId == fileId.toInt()
    }
}
