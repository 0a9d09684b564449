/*
 * Carries the contacts to invite and an optional email-required flag as a Gson-serialised data
 * class, with contacts starting as an empty list.
 */
package tech.jalvilia.goodwork.app.data.models.requests

import com.google.gson.annotations.SerializedName
import tech.jalvilia.goodwork.app.data.models.Contact

data class CreateOrganizationInvitationRequest(
    @SerializedName(value = "contacts")
    var contacts: List<Contact> = ArrayList(),
    @SerializedName(value = "email_required")
    var emailRequired: Boolean? = null
)
