package tech.jalvilia.goodwork.app.data.models

import com.google.gson.annotations.SerializedName

/**
 * Gson model of a file entry with its id, name, type, two URLs, stored path, uploader id and
 * creation time. createdAt is kept as a raw string and uploadedBy as a bare Int, so any date
 * parsing or user lookup happens in the code that reads them.
 */
class FileTaskResponseItem {
    @SerializedName("id")
    var id: Int? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("type")
    var type: String? = null

    @SerializedName("url")
    var url: String? = null

    @SerializedName("thumbnail_url")
    var thumbnailUrl: String? = null

    @SerializedName("path")
    var path: String? = null

    @SerializedName("uploaded_by")
    var uploadedBy: Int? = null

    @SerializedName("created_at")
    var createdAt: String? = null
}
