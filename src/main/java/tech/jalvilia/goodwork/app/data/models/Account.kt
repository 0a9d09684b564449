/*
 * Gson model of an account: its own id, an organisation id, a Sendbird token and nested invitation
 * data, all null until filled from JSON.
 */
package tech.jalvilia.goodwork.app.data.models

import com.google.gson.annotations.SerializedName

class Account {
    @SerializedName("id")
    var id: Int? = null

    @SerializedName("organization_id")
    var organizationId: Int? = null

    @SerializedName("sendbird_token")
    var sendbirdToken: String? = null

    @SerializedName("invitation_data")
    var invitationData: InvitationData? = null
}
