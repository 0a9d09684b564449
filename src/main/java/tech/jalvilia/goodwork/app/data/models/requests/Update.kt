/*
 * Partial update body whose fields are all nullable and start as null, so under Gson's default
 * settings only the fields a caller sets are written. It covers the assignee, summary,
 * description, due date, file ids to add or remove, and the completed, cancelled and read flags.
 */
package tech.jalvilia.goodwork.app.data.models.requests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Update {
    @SerializedName("assignee_id")
    @Expose
    var assigneeId: Int? = null

    @SerializedName("summary")
    @Expose
    var summary: String? = null

    @SerializedName("description")
    @Expose
    var description: String? = null

    @SerializedName("due_date")
    @Expose
    var dueDate: String? = null

    @SerializedName("add_files")
    @Expose
    var addFiles: List<Int>? = null

    @SerializedName("remove_files")
    @Expose
    var removeFiles: List<Int>? = null

    @SerializedName("is_completed")
    @Expose
    var isCompleted: Boolean? = null

    @SerializedName("is_cancelled")
    @Expose
    var isCancelled: Boolean? = null

    @SerializedName("is_read")
    @Expose
    var isRead: Boolean? = null
}
