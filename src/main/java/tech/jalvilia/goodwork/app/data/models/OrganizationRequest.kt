/*
 * Gson model with an email-required flag, a numeric logo value and a name, each null until set.
 */
package tech.jalvilia.goodwork.app.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OrganizationRequest {

    @SerializedName("email_required")
    @Expose
    var emailRequired: Boolean? = null

    @SerializedName("logo")
    @Expose
    var logo: Int? = null

    @SerializedName("name")
    @Expose
    var name: String? = null
}
