package tech.jalvilia.goodwork.app.data.models

import com.google.gson.annotations.SerializedName

/**
 * Gson model holding a phone number and an error message, both nullable.
 */
class FailedInvitation {
    @SerializedName("phone")
    var phone: String? = null

    @SerializedName("error")
    var error: String? = null
}
