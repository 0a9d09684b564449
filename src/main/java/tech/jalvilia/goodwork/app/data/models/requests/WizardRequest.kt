/*
 * Gson request body that bundles the user, invitation contacts, organization, teams and session
 * into one payload. Every part is nullable and defaults to null, so callers fill in only the parts
 * they need.
 */
package tech.jalvilia.goodwork.app.data.models.requests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import tech.jalvilia.goodwork.app.data.models.Contact
import tech.jalvilia.goodwork.app.data.models.OrganizationRequest
import tech.jalvilia.goodwork.app.data.models.Session
import tech.jalvilia.goodwork.app.data.models.TeamRequest
import tech.jalvilia.goodwork.app.data.models.User

class WizardRequest {
    @SerializedName("user")
    @Expose
    var user: User? = null

    @SerializedName("invitations")
    @Expose
    var invitations: List<Contact>? = null

    /**
     * The Kotlin property is organizationRequest, but it is serialized under the shorter JSON key
     * organization.
     */
    @SerializedName("organization")
    @Expose
    var organizationRequest: OrganizationRequest? = null

    @SerializedName("teams")
    @Expose
    var teams: List<TeamRequest>? = null

    @SerializedName("session")
    @Expose
    var session: Session? = null
}
