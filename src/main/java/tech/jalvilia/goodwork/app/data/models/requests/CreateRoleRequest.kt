package tech.jalvilia.goodwork.app.data.models.requests

import com.google.gson.annotations.SerializedName

/**
 * Request body carrying only a role name, serialized by Gson under the key "name".
 */
class CreateRoleRequest {
    @SerializedName("name")
    var name: String? = null
}
