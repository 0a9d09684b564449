package tech.jalvilia.goodwork.app.data.models

import com.google.gson.annotations.SerializedName

/**
 * Gson model of a user's name and email, both nullable.
 */
class User {
    @SerializedName("name")
    var name: String? = null

    @SerializedName("email")
    var email: String? = null
}
