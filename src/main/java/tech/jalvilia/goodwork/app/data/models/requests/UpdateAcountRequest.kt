/*
 * Gson request body for an account update. Every field defaults to null, so with Gson's default
 * settings only the fields that were set are written.
 */
package tech.jalvilia.goodwork.app.data.models.requests

import com.google.gson.annotations.SerializedName

data class UpdateAcountRequest(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("phone")
    var phone: String? = null,
    @SerializedName("role_id")
    var roleId: Int? = null,
    @SerializedName("account_type_id")
    var accountTypeId: Int? = null,
)
