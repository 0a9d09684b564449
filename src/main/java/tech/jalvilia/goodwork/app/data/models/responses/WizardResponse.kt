/*
 * Gson fills this holder from a JSON reply that carries an organization, a user, an account, any
 * failed invitations and two upload flags. Each field is nullable and starts as null, so a key
 * missing from the reply leaves its field null rather than failing.
 */
package tech.jalvilia.goodwork.app.data.models.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import tech.jalvilia.goodwork.app.data.models.Account
import tech.jalvilia.goodwork.app.data.models.AppUser
import tech.jalvilia.goodwork.app.data.models.FailedInvitation
import tech.jalvilia.goodwork.app.data.models.OrganizationResponse

class WizardResponse {
    @SerializedName("organization")
    @Expose
    var organization: OrganizationResponse? = null

    @SerializedName("failed_invitations")
    @Expose
    var failedInvitations: List<FailedInvitation>? = null

    @SerializedName("user")
    @Expose
    var user: AppUser? = null

    /**
     * Boolean? keeps a missing flag (null) apart from an explicit false.
     */
    @SerializedName("organization_logo_uploaded")
    @Expose
    var organizationLogoUploaded: Boolean? = null

    @SerializedName("user_avatar_uploaded")
    @Expose
    var userAvatarUploaded: Boolean? = null

    @SerializedName("account")
    @Expose
    var account: Account? = null

}
