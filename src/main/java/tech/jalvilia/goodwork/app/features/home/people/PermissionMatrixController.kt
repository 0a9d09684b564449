/*
 * Grants inviting users and adding forms to an admin account type or to the organization's owner;
 * both checks apply the same rule.
 */
package tech.jalvilia.goodwork.app.features.home.people

import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.data.models.AccountTypeEnum

class PermissionMatrixController(val appSession: AppSession) {
    fun isUserCanInviteOrganisationUsers(): Boolean {
        // A missing account or account type makes the id comparison false, so only ownership can
        // grant the right then.
        return appSession.getCurrentOrganizationAccount()?.accountType?.id == AccountTypeEnum.ADMIN.id || appSession.isCurrentUserOwnerOfCurrentOrganization()
    }

    fun isUserCanAddNewForm(): Boolean {
        return appSession.getCurrentOrganizationAccount()?.accountType?.id == AccountTypeEnum.ADMIN.id || appSession.isCurrentUserOwnerOfCurrentOrganization()
    }
}
