/*
 * Gson request body for updating an action message. It holds completion, due date, description,
 * assignees and attachment ids.
 */
package tech.jalvilia.goodwork.app.data.models.requests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UpdateActionMessageRequest {
    @SerializedName("is_completed")
    @Expose
    var isCompleted: Boolean? = null

    @SerializedName("due_date")
    @Expose
    var dueDate: String? = null

    @SerializedName("description")
    @Expose
    var description: String? = null

    /**
     * Defaults to a new Assignees, so its empty teams list is sent unless this is replaced or set
     * to null.
     */
    @SerializedName("assignees")
    @Expose
    var assignees: Assignees? = Assignees()

    @SerializedName("attachments")
    @Expose
    var attachments: ArrayList<Int>? = ArrayList()

    /**
     * teams defaults to an empty list while employees defaults to null, so under default Gson
     * settings teams appears as an empty array and employees is left out.
     */
    class Assignees {
        @SerializedName("teams")
        @Expose
        var teams: List<Int>? = ArrayList()

        @SerializedName("employees")
        @Expose
        var employees: ArrayList<Int>? = null
    }
}
