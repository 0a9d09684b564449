/*
 * Wires one attachment row type into a recyclical list for a form field. Each row is bound through
 * AttachmentsViewHolder and AttachmentBindCallback, a child-click entry handles taps inside the
 * row, and a tap on the row itself goes to AttachmentItemClickAction with the controller. The data
 * source, preview binding and validateBtn are handed only to the child-click action.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.forms.parts

import com.afollestad.recyclical.ItemDefinition
import com.afollestad.recyclical.datasource.DataSource
import com.afollestad.recyclical.itemdefinition.RealItemDefinition
import com.afollestad.recyclical.itemdefinition.realDefinition
import tech.jalvilia.goodwork.app.data.models.requests.template.Field
import tech.jalvilia.goodwork.app.databinding.LayoutPreviewFilesBinding
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.AttachmentItem
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.create_task.AttachmentsViewHolder

internal class AttachmentItemSetup(
    private val controller: FieldsViewController,
    private val field: Field,
    private val dataSourceAttachments: DataSource<AttachmentItem>,
    private val binding: LayoutPreviewFilesBinding,
    private val validateBtn: () -> Unit
) : (ItemDefinition<AttachmentItem, AttachmentsViewHolder>) -> Unit {

    override fun invoke(its: ItemDefinition<AttachmentItem, AttachmentsViewHolder>) {
        its.onBind(
            ::AttachmentsViewHolder,
            AttachmentBindCallback(controller, field)
        )
        // The child-click entry is appended straight to the real definition's list. It pairs a
        // predicate that picks the tapped child with the action to run, and it applies only to
        // AttachmentsViewHolder rows.
        its.realDefinition().childClickDataList.add(
            RealItemDefinition.ChildClickData(
                AttachmentsViewHolder::class.java,
                AttachmentChildClickPredicate(),
                AttachmentChildClickAction(
                    dataSourceAttachments, binding, field, validateBtn
                )
            )
        )
        its.onClick(AttachmentItemClickAction(controller))
    }
}
