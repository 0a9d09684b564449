package tech.jalvilia.goodwork.app.data.models

import com.google.gson.annotations.SerializedName

/**
 * Gson model of invitation details: token, link, owner and organisation names, logo and whether an
 * email is required. emailRequired is a nullable Boolean, so readers must handle null separately
 * from false.
 */
class InvitationData {
    @SerializedName("token")
    var token: String? = null

    @SerializedName("link")
    var link: String? = null

    @SerializedName("owner_name")
    var ownerName: String? = null

    @SerializedName("organization_name")
    var organizationName: String? = null

    @SerializedName("organization_logo")
    var organizationLogo: String? = null

    @SerializedName("email_required")
    var emailRequired: Boolean? = null
}
