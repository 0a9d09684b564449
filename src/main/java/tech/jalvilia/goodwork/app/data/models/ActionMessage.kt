/*
 * Gson model of an action message from the server, with task-like fields such as summary, due
 * date, status, assignees and attachments. It can nest another ActionMessage and hold a list of
 * ActionMessage instances. The helper methods read that list to decide whether the message stands
 * for several instances and which object to treat as the base. Options and Payload carry the
 * template id and the full template.
 */
package tech.jalvilia.goodwork.app.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import tech.jalvilia.goodwork.app.data.models.responses.Employee
import tech.jalvilia.goodwork.app.features.home.library.parts.Template

class ActionMessage {

    /**
     * This field refers to the same type, so Gson nests one message inside another as deeply as
     * the JSON goes.
     */
    @SerializedName("action_message")
    @Expose
    var actionMessage: ActionMessage? = null

    @SerializedName("chat_message_id")
    @Expose
    var chatMessageId: Long? = null

    @SerializedName("task_ids")
    @Expose
    var taskIds: ArrayList<Int>? = null

    @SerializedName("id")
    @Expose
    var id: Int? = null

    @SerializedName("options")
    @Expose
    var options: Options? = null

    /**
     * The element type is Any, so Gson fills this list with maps, lists or primitives as they
     * arrive.
     */
    @SerializedName("teams")
    @Expose
    var teams: List<Any>? = null

    /**
     * Each instance is a full ActionMessage, and the size of this list drives
     * getBaseInstanceActionMessage and isMultiActionMessage.
     */
    @SerializedName("instances")
    @Expose
    var instances: List<ActionMessage>? = null

    @SerializedName("is_read")
    @Expose
    var isRead: Boolean? = null

    @SerializedName("updated_at")
    @Expose
    var updatedAt: String? = null

    @SerializedName("type")
    @Expose
    var type: String? = null

    @SerializedName("description")
    @Expose
    var description: String? = null

    @SerializedName("is_completed")
    @Expose
    var isCompleted: Boolean? = null

    @SerializedName("is_cancelled")
    @Expose
    var isCancelled: Boolean? = null

    @SerializedName("creator")
    @Expose
    var creator: OrganizationUser? = null

    @SerializedName("summary")
    @Expose
    var summary: String? = null

    @SerializedName("due_date")
    @Expose
    var dueDate: String? = null

    @SerializedName("status")
    @Expose
    var status: String? = null

    @SerializedName("assignee_id")
    @Expose
    var assigneeId: Int? = null

    @SerializedName("assignee")
    @Expose
    var assignee: OrganizationUser? = null

    @SerializedName("created_at")
    @Expose
    var createdAt: String? = null

    @SerializedName("creator_id")
    @Expose
    var creatorId: Int? = null

    @SerializedName("resolution")
    @Expose
    var resolution: String? = null

    @SerializedName("type_id")
    @Expose
    var typeId: Int? = null

    @SerializedName("attachments")
    @Expose
    var attachments: List<FileTaskResponseItem>? = null

    @SerializedName("teamwork_mode")
    @Expose
    var teamworkMode: String? = null

    @SerializedName("payload")
    @Expose
    var payload: Payload? = null

    @SerializedName("items")
    @Expose
    var items: List<ActionMessageItem>? = null

    @SerializedName("values")
    @Expose
    var values: List<TemplateValue>? = null

    @SerializedName("assignees")
    @Expose
    var assignees: List<OrganizationUser>? = null

    @SerializedName("employees")
    @Expose
    var employees: List<Employee>? = null

    // This message when it has several instances, otherwise its only instance
    fun getBaseInstanceActionMessage() =
        if ((instances?.size ?: 0) > 1) this
        else instances?.getOrNull(0)

    /**
     * Null instances count as 0, so null, empty and one-element lists give false and two or more
     * give true. This matches the base-instance choice: 0 instances gives null, 1 gives that
     * instance, and 2 or more gives this message.
     */
    fun isMultiActionMessage() = (instances?.size ?: 0) > 1

    /**
     * A missing creator or creator id compares as null, so it matches when userId is also null.
     */
    fun isCreatedByUser(userId: Int?): Boolean {
        return creator?.id == userId
    }


    /**
     * Refers to a template by id only.
     */
    class Options {

        @SerializedName("template_id")
        @Expose
        var templateId: Int? = null

    }

    /**
     * Holds the whole template object embedded in the message.
     */
    class Payload {

        @SerializedName("template")
        @Expose
        var template: Template? = null

    }

}
