/*
 * Gson model of a user record as the JSON returns it: identity and contact fields, an API token,
 * the accounts and organizations lists, and a nested record of the latest SMS process. Every field
 * is nullable and starts null, so a key absent from the JSON leaves that field null instead of
 * failing the parse.
 */
package tech.jalvilia.goodwork.app.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AppUser {

    @SerializedName("id")
    @Expose
    var id: Int? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("email")
    @Expose
    var email: String? = null

    @SerializedName("phone")
    @Expose
    var phone: String? = null

    @SerializedName("api_token")
    @Expose
    var apiToken: String? = null

    /**
     * Unlike the snake_case keys around it, this field is read from the camelCase key avatarPath.
     */
    @SerializedName("avatarPath")
    @Expose
    var avatarPath: String? = null

    @SerializedName("accounts")
    @Expose
    var accounts: List<OrganizationUser>? = null

    @SerializedName("organizations")
    @Expose
    var organizations: List<OrganizationResponse>? = null

    @SerializedName("latest_sms_process")
    @Expose
    var latestSmsProcess: LatestSmsProcess? = null

    class LatestSmsProcess {

        @SerializedName("id")
        @Expose
        var id: Int? = null

        @SerializedName("status")
        @Expose
        var status: String? = null

        @SerializedName("sms_code")
        @Expose
        var smsCode: String? = null

        /**
         * Typed as Any, so Gson fills it with whatever JSON shape arrives, such as a String,
         * Double, map or null, and readers must check the type before using it.
         */
        @SerializedName("sms_sid")
        @Expose
        var smsSid: Any? = null

        @SerializedName("sms_body")
        @Expose
        var smsBody: String? = null

        @SerializedName("service_response_code")
        @Expose
        var serviceResponseCode: String? = null

        @SerializedName("service_response_message")
        @Expose
        var serviceResponseMessage: String? = null

        @SerializedName("service_response_display_message")
        @Expose
        var serviceResponseDisplayMessage: String? = null

        @SerializedName("updated_at")
        @Expose
        var updatedAt: String? = null

        @SerializedName("created_at")
        @Expose
        var createdAt: String? = null

    }

}
