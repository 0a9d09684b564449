/*
 * Gson-mapped action message with extra client-side state: the annotated fields mirror JSON keys,
 * while newSummary and isEditMode carry no serialization annotations. Those two therefore stay at
 * their Kotlin defaults after parsing, unless Gson is set to include unannotated fields and the
 * JSON uses those exact names.
 */
package tech.jalvilia.goodwork.app.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ActionMessageItem {
    @SerializedName("id")
    @Expose
    var id: Int? = null

    @SerializedName("image")
    @Expose
    var image: FileTaskResponseItem? = null

    @SerializedName("summary")
    @Expose
    var summary: String? = null

    var newSummary = ""

    @SerializedName("is_completed")
    @Expose
    var isCompleted: Boolean? = null

    @SerializedName("updated_at")
    @Expose
    var updatedAt: String? = null

    @SerializedName("created_at")
    @Expose
    var createdAt: String? = null

    @SerializedName("checklist_item_set_id")
    @Expose
    var checklistItemSetId: Int? = null

    @SerializedName("completed_at")
    @Expose
    var completedAt: String? = null

    @SerializedName("completed_by")
    @Expose
    var completedBy: Int? = null

    var isEditMode: Boolean = false
}
