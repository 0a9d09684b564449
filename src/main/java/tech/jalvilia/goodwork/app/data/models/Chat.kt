/*
 * Gson-mapped chat in which every parameter has a default, so Kotlin emits a no-arg constructor
 * and JSON without a members key keeps the empty list.
 */
package tech.jalvilia.goodwork.app.data.models

import com.google.gson.annotations.SerializedName

data class Chat(
    @SerializedName("id")
    var id: Int? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("channel_url")
    var channelUrl: String? = null,

    @SerializedName("cover_url")
    var coverUrl: String? = null,

    @SerializedName("members")
    var members: List<OrganizationUser> = mutableListOf()
)
