package tech.jalvilia.goodwork.app.data.models.requests

import com.google.gson.annotations.SerializedName

/**
 * Gson model of a role: a numeric id and a name, both nullable.
 */
class Role {
    @SerializedName("id")
    var id: Int? = null

    @SerializedName("name")
    var name: String? = null
}
