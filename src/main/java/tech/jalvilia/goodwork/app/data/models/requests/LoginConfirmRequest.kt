package tech.jalvilia.goodwork.app.data.models.requests

import com.google.gson.annotations.SerializedName

/**
 * Request body pairing a phone number with an auth code, serialized by Gson under snake_case keys.
 */
class LoginConfirmRequest {
    @SerializedName("phone")
    var phone: String? = null

    @SerializedName("auth_code")
    var authCode: String? = null
}
