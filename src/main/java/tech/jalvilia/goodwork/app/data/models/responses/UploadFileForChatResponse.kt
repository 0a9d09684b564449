package tech.jalvilia.goodwork.app.data.models.responses

import com.google.gson.annotations.SerializedName

/**
 * Gson response for an uploaded chat file, giving its id and stored path.
 */
class UploadFileForChatResponse {
    @SerializedName("id")
    var id: Int? = null

    @SerializedName("path")
    var path: String? = null
}
