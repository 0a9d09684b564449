/*
 * Describes one field of a template scheme, read by Gson from snake_case JSON keys: its slug, type
 * and title, a default value, whether the sender or recipient must fill it or may edit it, and
 * limits on files and multi-select. Every property starts as null except options, so a missing key
 * leaves it null.
 */
package tech.jalvilia.goodwork.app.data.models.requests.template

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Field {

    @SerializedName("slug")
    @Expose
    var slug: String? = null

    @SerializedName("type")
    @Expose
    var type: String? = null

    @SerializedName("title")
    @Expose
    var title: String? = null

    /**
     * Typed Any so Gson keeps whatever JSON value arrives; a number comes back as Double and an
     * object as a map.
     */
    @SerializedName("default")
    @Expose
    var default: Any? = null

    @SerializedName("allow_multi_select")
    @Expose
    var allowMultiSelect: Boolean? = null

    @SerializedName("sender_required")
    @Expose
    var senderRequired: Boolean? = null

    @SerializedName("sender_editable")
    @Expose
    var senderEditable: Boolean? = null

    @SerializedName("recipient_required")
    @Expose
    var recipientRequired: Boolean? = null

    @SerializedName("recipient_editable")
    @Expose
    var recipientEditable: Boolean? = null

    @SerializedName("file_type")
    @Expose
    var fileType: String? = null

    @SerializedName("max_files_count")
    @Expose
    var maxFilesCount: Int? = null

    @SerializedName("min_selected")
    @Expose
    var minSelected: Int? = null

    /**
     * Starts as an empty list, but the type stays nullable, so readers must still handle null.
     */
    @SerializedName("options")
    @Expose
    var options: ArrayList<String>? = ArrayList()
}
