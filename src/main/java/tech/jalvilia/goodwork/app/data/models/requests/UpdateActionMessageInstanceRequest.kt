/*
 * Gson request body for updating one action message instance. Each field sent to the server
 * carries its JSON key. Fields left null are dropped under Gson's default settings. The two
 * transient maps hold screen-side attachment state next to the request without sending it.
 */
package tech.jalvilia.goodwork.app.data.models.requests

import com.afollestad.recyclical.datasource.DataSource
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import tech.jalvilia.goodwork.app.data.models.TemplateValue
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.AttachmentItem

class UpdateActionMessageInstanceRequest {
    @SerializedName("assignee_id")
    @Expose var assigneeId: String? = null

    @SerializedName("acting_as")
    @Expose var actingAs: String? = null

    @SerializedName("is_completed")
    @Expose var isCompleted: Boolean? = null

    /**
     * Lists of file ids to attach or detach. They are null until set, so they can be left out of
     * the body.
     */
    @SerializedName("add_files")
    @Expose var addFiles: ArrayList<Int?>? = null

    @SerializedName("remove_files")
    @Expose var removeFiles: ArrayList<Int?>? = null

    @SerializedName("due_date")
    @Expose var dueDate: String? = null

    @SerializedName("description")
    @Expose var description: String? = null

    @SerializedName("summary")
    @Expose var summary: String? = null

    @SerializedName("resolution")
    @Expose var resolution: String? = null

    /**
     * Starts as an empty list rather than null, so under default settings Gson writes an empty
     * values array.
     */
    @SerializedName("values")
    @Expose var values: ArrayList<TemplateValue> = ArrayList()

    /**
     * Gson skips transient fields by default, so these maps stay local: per-key attachment data
     * sources and signature images.
     */
    @Transient
    var dataSourceListForFiles = HashMap<String,DataSource<AttachmentItem>>()

    @Transient
    var signatureImages = HashMap<String,AttachmentItem>()
}
