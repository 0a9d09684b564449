/*
 * Reads a list of Chat items from data together with the Meta block from meta; both stay null when
 * their keys are absent.
 */
package tech.jalvilia.goodwork.app.data.models.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import tech.jalvilia.goodwork.app.data.models.Chat
import tech.jalvilia.goodwork.app.data.models.Meta

class GetChatListResponse {
    @SerializedName("data")
    @Expose
    var data: List<Chat>? = null

    @SerializedName("meta")
    @Expose
    var meta: Meta? = null

}
