/*
 * Holds the sign-up draft in mutable fields: organization and user requests, avatar files with
 * their ids, teams and contacts to invite.
 */
package tech.jalvilia.goodwork.app.features.auth.sign_up

import androidx.documentfile.provider.DocumentFile
import tech.jalvilia.goodwork.app.data.models.Contact
import tech.jalvilia.goodwork.app.data.models.OrganizationRequest
import tech.jalvilia.goodwork.app.data.models.TeamRequest
import tech.jalvilia.goodwork.app.data.models.User

class SignUpTempData {
    var organization: OrganizationRequest = OrganizationRequest()
    var user: User = User()
    var userAvatarId: Int? = null
    var userAvatar: DocumentFile? = null
    var organizationAvatarId: Int? = null
    /**
     * Written and read by the organization step, so a picked image reappears when that screen is
     * shown again.
     */
    var organizationAvatar: DocumentFile? = null
    var teams: ArrayList<TeamRequest> = ArrayList()
    var invitesContacts: ArrayList<Contact> = ArrayList()
}
