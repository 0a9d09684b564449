/*
 * Holds one login session record with Gson key mapping. Every parameter defaults to null, so
 * Kotlin adds a no-argument constructor and absent keys stay null.
 */
package tech.jalvilia.goodwork.app.data.models

import com.google.gson.annotations.SerializedName

data class Session(
    @SerializedName("organization_account_id") var organizationAccountId: Int? = null,
    @SerializedName("device_id") var deviceId: String? = null,
    @SerializedName("user_agent") var userAgent: String? = null,
    @SerializedName("push_token") var pushToken: String? = null,
    @SerializedName("login_at") var loginAt: String? = null,
    @SerializedName("location") var location: String? = null
)
