/*
 * Models the JSON body for creating an action message as mutable Gson-annotated fields, with
 * nested Share, Item, Assignees and Template types for the nested objects. Callers fill the fields
 * and Gson writes the exposed ones, while the transient fields keep client-side attachment state
 * next to the request without sending it. Under Gson's default settings, fields left null are
 * dropped from the output. Fields that start as empty lists or objects are written as empty arrays
 * or objects instead.
 */
package tech.jalvilia.goodwork.app.data.models.requests

import androidx.documentfile.provider.DocumentFile
import com.afollestad.recyclical.datasource.DataSource
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import tech.jalvilia.goodwork.app.data.models.TemplateValue
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.AttachmentItem

class CreateActionMessageRequest {

    class Share {
        @SerializedName("type")
        @Expose
        var type: String? = null

        @SerializedName("template_id")
        @Expose
        var templateId: Int? = null
    }

    class Item {
        @SerializedName("image_id")
        @Expose
        var imageId: Int? = null

        @SerializedName("summary")
        @Expose
        var summary: String? = null

        @Transient
        var file: DocumentFile? = null
    }

    class Assignees {
        @SerializedName("employees")
        @Expose
        var employees: ArrayList<Int?>? = ArrayList()

        @SerializedName("teams")
        @Expose
        var teams: ArrayList<Int>? = ArrayList()

        @SerializedName("group_chats")
        @Expose
        var groupСhats: ArrayList<Int>? = ArrayList()

    }

    class Template {
        @SerializedName("template_id")
        @Expose
        var templateId: Int? = null

        @SerializedName("values")
        @Expose
        var values: ArrayList<TemplateValue> = ArrayList()
    }

    @SerializedName("chat_message_id")
    @Expose
    var chatMessageId: Long? = null

    @SerializedName("type")
    @Expose
    var type: String? = null

    @SerializedName("summary")
    @Expose
    var summary: String? = null

    @SerializedName("description")
    @Expose
    var description: String? = null

    @SerializedName("due_date")
    @Expose
    var dueDate: String? = null

    @SerializedName("assignees")
    @Expose
    var assignees: Assignees? = Assignees()

    @SerializedName("teamwork_mode")
    @Expose
    var teamworkMode: String? = null

    @SerializedName("items")
    @Expose
    var items: ArrayList<Item>? = null

    @SerializedName("attachments")
    @Expose
    var attachments: ArrayList<Int>? = ArrayList()

    @SerializedName("share")
    @Expose
    var share: Share? = null

    /**
     * Starts as an empty Template, so unless it is replaced with null the body carries a template
     * object with an empty values array.
     */
    @SerializedName("template")
    @Expose
    var template: Template? = Template()

    /**
     * Neither map is serialised; both hold attachment list data on the client, keyed by strings
     * the caller chooses.
     */
    @Transient
    var dataSourceListForFiles: HashMap<String, DataSource<AttachmentItem>> = HashMap()

    @Transient
    var signatureImages: HashMap<String, AttachmentItem> = HashMap()

}
