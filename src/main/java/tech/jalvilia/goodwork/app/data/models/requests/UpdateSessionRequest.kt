/*
 * Gson request body for updating a session. It carries a push token, location, user agent and
 * device identifiers.
 */
package tech.jalvilia.goodwork.app.data.models.requests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UpdateSessionRequest {
    @SerializedName("push_token")
    @Expose
    var pushToken: String? = null

    @SerializedName("location")
    @Expose
    var location: String? = null

    @SerializedName("device_id")
    @Expose
    var deviceId: String? = null

    /**
     * Sits alongside the single deviceId, so a request can name several devices. It is null, and
     * so unsent by default, until assigned.
     */
    @SerializedName("device_ids")
    @Expose
    var deviceIds: ArrayList<String>? = null

    @SerializedName("user_agent")
    @Expose
    var userAgent: String? = null
}
