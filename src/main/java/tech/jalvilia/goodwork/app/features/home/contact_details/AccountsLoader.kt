/*
 * Builds the flow of accounts for the session's current organisation from the organisation
 * repository.
 */
package tech.jalvilia.goodwork.app.features.home.contact_details

import kotlinx.coroutines.flow.Flow

import tech.jalvilia.goodwork.app.data.models.Employees

class AccountsLoader(
    private val model: ContactDetailsViewModel,
) {
    /**
     * The trigger is ignored, and with no current organisation a null id is passed.
     */
    operator fun invoke(trigger: Boolean): Flow<Employees> =
        model.organizationRepo.getOrganizationAccounts(
            organizationId = model.appSession.currentOrganization?.id,
        )
}
