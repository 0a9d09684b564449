/*
 * Handles a finished download for a form field: marks the attachment row with the matching fileId
 * as downloaded and rebinds it, appends a saved-file record keyed by the constructor's fileIdInt
 * and persists the list, then refreshes the field's attachment views.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.forms.parts

import android.widget.LinearLayout
import androidx.documentfile.provider.DocumentFile
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.recyclical.datasource.DataSource
import com.anggrayudi.storage.file.getAbsolutePath
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.data.models.SavedFilesInfo
import tech.jalvilia.goodwork.app.data.models.requests.template.Field
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.AttachmentItem
import tech.jalvilia.goodwork.app.utils.getViewByTag
import tech.jalvilia.goodwork.app.utils.visibilityDependsFlag

internal class FieldsViewControllerFileDownloadCallback(
    val dataSourceAttachments: DataSource<AttachmentItem>?,
    val savedFilesInfo: SavedFilesInfo?,
    val controller: FieldsViewController,
    val field: Field,
    val fileIdInt: Int,
) : Function2<Int?, DocumentFile?, Unit> {
    override fun invoke(fileId: Int?, file: DocumentFile?) {
        // Null without a data source and -1 when no row has this id; both skip the row update.
        val fileIditem = dataSourceAttachments?.indexOfFirst {
            it.fileId == fileId
        }
        if (fileIditem != null && fileIditem != -1) {
            dataSourceAttachments?.get(fileIditem)?.isAlreadyDownloadedFile = true
            dataSourceAttachments?.get(fileIditem)?.file = file
            dataSourceAttachments?.invalidateAt(fileIditem)
        }
        // The record is appended whether or not a row matched; a null file gives a null path.
        savedFilesInfo?.list?.apply {
            add(SavedFilesInfo.Data().apply {
                this.fileId = fileIdInt
                this.filePath = file?.let { it.getAbsolutePath() }
            })
        }
        controller.appSession?.appPrefs?.saveForType("SAVED_FILES_INFO_LIST", savedFilesInfo)
        val viewByTag = controller.llFields?.getViewByTag(field.slug)
        viewByTag?.findViewById<RecyclerView>(R.id.rv_attachments)?.visibilityDependsFlag(
            dataSourceAttachments?.isNotEmpty() == true
        )
        // The title stays shown while the count is below maxFilesCount, which defaults to 1: with
        // no limit and one attachment, 1 < 1 is false, so it hides.
        viewByTag?.findViewById<LinearLayout>(R.id.ll_attachment_title)?.visibilityDependsFlag(
            (dataSourceAttachments?.size() ?: 0) < (field.maxFilesCount ?: 1)
        )
    }
}
