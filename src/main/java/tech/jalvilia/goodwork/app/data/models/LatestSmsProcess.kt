/*
 * Gson model of the newest SMS sending attempt, carrying the service's response fields and
 * timestamps as nullable strings, plus a check on its status.
 */
package tech.jalvilia.goodwork.app.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LatestSmsProcess {

    @SerializedName("id")
    @Expose
    var id: Int? = null

    @SerializedName("status")
    @Expose
    var status: String? = null

    @SerializedName("sms_body")
    @Expose
    var smsBody: String? = null

    @SerializedName("sms_sid")
    @Expose
    var smsSid: String? = null

    @SerializedName("sms_code")
    @Expose
    var smsCode: String? = null

    @SerializedName("service_response_code")
    @Expose
    var serviceResponseCode: String? = null

    @SerializedName("service_response_message")
    @Expose
    var serviceResponseMessage: String? = null

    @SerializedName("service_response_display_message")
    @Expose
    var serviceResponseDisplayMessage: String? = null

    @SerializedName("created_at")
    @Expose
    var createdAt: String? = null

    @SerializedName("updated_at")
    @Expose
    var updatedAt: String? = null

    /**
     * Compares status with the string form of the two SmsSentStatus failure values; a null or any
     * other status gives false, so a pending or unknown attempt counts as not failed.
     */
    fun isSmsSendFailed(): Boolean {
        return status == SmsSentStatus.STATUS_FAILED_PERMANENTLY.toString()
                || status == SmsSentStatus.STATUS_FAILED_TEMPORARILY.toString()
    }
}
