/*
 * Click handler for an attachment row that opens the row's file through the controller's activity.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.forms.parts

import com.afollestad.recyclical.viewholder.SelectionStateProvider
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.AttachmentItem
import tech.jalvilia.goodwork.app.utils.openFile

private class FieldsViewControllerOpenAttachmentClick(val controller: FieldsViewController) : Function2<SelectionStateProvider<AttachmentItem>, Int, Unit> {
    override fun invoke(provider: SelectionStateProvider<AttachmentItem>, position: Int) {
        // Position is ignored; nothing opens when the controller has no activity.
        controller.activity?.openFile(provider.item.file)
    }
}
