package tech.jalvilia.goodwork.app.data.models

import com.google.gson.annotations.SerializedName

/**
 * Gson model of boolean flags for the email and name fields, each null when its key is absent.
 */
class InvalidProperties {
    @SerializedName("email")
    var email: Boolean? = null

    @SerializedName("name")
    var name: Boolean? = null
}
