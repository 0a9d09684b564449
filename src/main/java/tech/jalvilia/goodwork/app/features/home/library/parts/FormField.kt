/*
 * Holds the editable settings of one form field: title, type, default value, choice options, the
 * minimum number of choices for multi-option fields, limits on file count and file type, and flags
 * for who may edit it or must fill it.
 */
package tech.jalvilia.goodwork.app.features.home.library.parts

import com.afollestad.recyclical.datasource.DataSource
import com.afollestad.recyclical.datasource.dataSourceTypedOf
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.AttachmentItem
import tech.jalvilia.goodwork.app.features.home.library.add_form.parts.FileType
import tech.jalvilia.goodwork.app.features.home.library.add_form.parts.OptionsItem

data class FormField(
    var title: String? = null,
    var type: String? = null,
    var default: Any? = null,
    var options: ArrayList<OptionsItem> = ArrayList(),
    var minimumCountRequiredItemsForMultiOptions: Int = 1,
    var countFilesCanBeAttached: Int =   1,
    var fileType: FileType? =  FileType.ANY,

    var allowMultiSelect: Boolean = false,
    var senderEditable: Boolean = false,
    var recipientEditable: Boolean = false,
    var senderRequired: Boolean = false,
    var recipientRequired: Boolean = false
) {
    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore the
     * attachments.
     */
    var dataSourceAttachments: DataSource<AttachmentItem> = dataSourceTypedOf()
}
