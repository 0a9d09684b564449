/*
 * Handles the remove button on an attachment row: deletes the item, updates the visibility of the
 * field's attachment list and add title, then revalidates the form.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.forms.parts

import android.widget.ImageView
import com.afollestad.recyclical.datasource.DataSource
import com.afollestad.recyclical.viewholder.SelectionStateProvider
import tech.jalvilia.goodwork.app.data.models.requests.template.Field
import tech.jalvilia.goodwork.app.databinding.LayoutPreviewFilesBinding
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.AttachmentItem
import tech.jalvilia.goodwork.app.utils.visibilityDependsFlag

private class FieldsViewControllerRemoveAttachmentClick(
    val dataSourceAttachments: DataSource<AttachmentItem>,
    val binding: LayoutPreviewFilesBinding,
    val field: Field,
    val validateBtn: () -> Unit
) : Function3<SelectionStateProvider<AttachmentItem>, Int, ImageView, Unit> {

    override fun invoke(provider: SelectionStateProvider<AttachmentItem>, position: Int, view: ImageView) {
        this.dataSourceAttachments.removeAt(position)
        // The list hides once the last file is removed.
        binding.rvAttachments.visibilityDependsFlag(flag = this.dataSourceAttachments.isNotEmpty())
        // The title reappears once the count drops below maxFilesCount, which defaults to 1: with
        // a limit of 3, removing one of 3 files leaves 2 < 3, so it shows.
        binding.llAttachmentTitle.visibilityDependsFlag(
            this.dataSourceAttachments.size() < (field.maxFilesCount ?: 1)
        )
        validateBtn.invoke()
    }
}
