/*
 * Login body that carries only the phone number, under "phone".
 */
package tech.jalvilia.goodwork.app.data.models.requests

import com.google.gson.annotations.SerializedName

data class LoginRequest(
    @SerializedName(value = "phone")
    var phone: String? = null
)
