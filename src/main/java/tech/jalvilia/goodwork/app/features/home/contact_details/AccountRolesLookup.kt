/*
 * Returns the repository's account roles for the current organisation; either id may be null.
 */
package tech.jalvilia.goodwork.app.features.home.contact_details

internal fun ContactDetailsViewModel.accountRolesLookup(accountId: Int?) =
    accountsRolesRepo.getAccountRoles(
        appSession.currentOrganization?.id,
        accountId
    )
