/*
 * Gson model of one instance of an action message, with its ids, assignee, summary, due date,
 * read, completed and cancelled flags, and timestamps kept as raw strings.
 */
package tech.jalvilia.goodwork.app.data.event_bus

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ActionMessageInstance {
    /**
     * This field is typed Any, so Gson gives a String, Double, Boolean, map or list depending on
     * the JSON value, and any number comes back as a Double.
     */
    @SerializedName("message_id")
    @Expose
    var messageId: Any? = null

    /**
     * Dates are kept as unparsed strings in whatever format the server sends.
     */
    @SerializedName("due_date")
    @Expose
    var dueDate: String? = null

    @SerializedName("id")
    @Expose
    var id: Int? = null

    @SerializedName("assignee_id")
    @Expose
    var assigneeId: Int? = null

    @SerializedName("is_read")
    @Expose
    var isRead: Boolean? = null

    @SerializedName("updated_at")
    @Expose
    var updatedAt: String? = null

    /**
     * This is typed Any like messageId, so callers must check the runtime type before using it.
     */
    @SerializedName("description")
    @Expose
    var description: Any? = null

    @SerializedName("is_completed")
    @Expose
    var isCompleted: Boolean? = null

    @SerializedName("action_message_id")
    @Expose
    var actionMessageId: Int? = null

    @SerializedName("is_cancelled")
    @Expose
    var isCancelled: Boolean? = null

    @SerializedName("summary")
    @Expose
    var summary: String? = null

    @SerializedName("created_at")
    @Expose
    var createdAt: String? = null
}
