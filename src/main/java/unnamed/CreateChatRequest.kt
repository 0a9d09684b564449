/*
 * Request body that Gson writes under snake_case keys. Gson's default leaves out null fields,
 * while accountIds starts as an empty list.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class CreateChatRequest {
    @SerializedName("type")
    var type: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("is_private")
    var isPrivate: Boolean? = null

    @SerializedName("account_ids")
    var accountIds: MutableList<Int?> = mutableListOf()
}
