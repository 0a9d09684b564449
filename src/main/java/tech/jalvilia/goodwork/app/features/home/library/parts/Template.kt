/*
 * Holds one template as Gson reads it from JSON, with the server's snake_case keys mapped to
 * mostly nullable fields. It also keeps two UI-only flags that the list views read to pick a
 * background and decide which controls to show.
 */
package tech.jalvilia.goodwork.app.features.home.library.parts

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import tech.jalvilia.goodwork.app.data.models.OrganizationUser
import tech.jalvilia.goodwork.app.data.models.requests.CreateActionMessageRequest
import tech.jalvilia.goodwork.app.data.models.requests.template.Scheme

class Template {
    @Expose
    @SerializedName("id")
    var id: Int? = null

    @Expose
    @SerializedName("name")
    var name: String? = null

    @Expose
    @SerializedName("type")
    var type: String? = null

    /**
     * Defaults to an empty Scheme rather than null, though an explicit null in the JSON can still
     * overwrite it.
     */
    @Expose
    @SerializedName("scheme")
    var scheme: Scheme = Scheme()

    @Expose
    @SerializedName("is_preset")
    var isPreset: Boolean? = null

    @Expose
    @SerializedName("receivers")
    var receivers: ArrayList<OrganizationUser>? = null

    /**
     * Text shown when canSend is false; the adapter swaps its %owner_link% token for the owner's
     * name.
     */
    @Expose
    @SerializedName("can_send_message")
    var canSendMessage: String? = null

    @Expose
    @SerializedName("can_delete")
    var canDelete: Boolean? = null

    @Expose
    @SerializedName("can_edit")
    var canEdit: Boolean? = null

    @Expose
    @SerializedName("can_send")
    var canSend: Boolean? = null

    @Expose
    @SerializedName("share")
    var share: CreateActionMessageRequest.Share? = null

    /**
     * Both flags are transient, so Gson leaves them out and they only track list state.
     */
    @Transient
    var isSelected: Boolean = false

    @Transient
    var isExpanded: Boolean = false
}
