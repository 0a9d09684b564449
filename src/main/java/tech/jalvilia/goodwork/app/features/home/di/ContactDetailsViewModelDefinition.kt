/*
 * Builds the contact details view model by pulling its eleven dependencies out of the given scope
 * by type, while holding no state of its own.
 */
package tech.jalvilia.goodwork.app.features.home.di

import android.content.Context
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.data.repositories.AccountTypesRepo
import tech.jalvilia.goodwork.app.data.repositories.AccountsRolesRepo
import tech.jalvilia.goodwork.app.data.repositories.InvitationRepo
import tech.jalvilia.goodwork.app.data.repositories.OrganisationLocationsRepo
import tech.jalvilia.goodwork.app.data.repositories.OrganisationRolesRepo
import tech.jalvilia.goodwork.app.data.repositories.OrganizationRepo
import tech.jalvilia.goodwork.app.data.repositories.TeamsRepo
import tech.jalvilia.goodwork.app.data.repositories.UserRepo
import tech.jalvilia.goodwork.app.data.shared_prefs.AppPrefs
import tech.jalvilia.goodwork.app.features.home.contact_details.ContactDetailsViewModel

/**
 * Its Function2 shape over Scope and DefinitionParameters matches a Koin definition lambda, so
 * this object can be passed wherever one is expected.
 */
internal object ContactDetailsViewModelDefinition : Function2<Scope, DefinitionParameters, ContactDetailsViewModel> {
    /**
     * The arguments are positional, so their order must follow the constructor; parameters is
     * never read, and a type missing from the scope makes Koin fail rather than pass null.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ContactDetailsViewModel = ContactDetailsViewModel(
        scope.get<Context>(),
        scope.get<AppPrefs>(),
        scope.get<AppSession>(),
        scope.get<OrganizationRepo>(),
        scope.get<InvitationRepo>(),
        scope.get<AccountsRolesRepo>(),
        scope.get<OrganisationRolesRepo>(),
        scope.get<OrganisationLocationsRepo>(),
        scope.get<TeamsRepo>(),
        scope.get<UserRepo>(),
        scope.get<AccountTypesRepo>()
    )
}
