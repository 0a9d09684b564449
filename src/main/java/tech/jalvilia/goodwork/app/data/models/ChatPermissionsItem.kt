package tech.jalvilia.goodwork.app.data.models

import com.google.gson.annotations.SerializedName

/**
 * Gson model linking a chat id to a list of permission strings, either of which may be null.
 */
class ChatPermissionsItem {
    @SerializedName("chat_id")
    var chatId: String? = null

    @SerializedName("permissions")
    var permissions: List<String>? = null
}
