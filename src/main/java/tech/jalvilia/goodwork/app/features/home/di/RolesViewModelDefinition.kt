/*
 * Builds a RolesViewModel from a Context, the AppSession and the OrganisationRolesRepo, each
 * resolved by type from the supplied Koin scope.
 */
package tech.jalvilia.goodwork.app.features.home.di

import android.content.Context
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.data.repositories.OrganisationRolesRepo
import tech.jalvilia.goodwork.app.features.home.more.roles.RolesViewModel

internal object RolesViewModelDefinition : Function2<Scope, DefinitionParameters, RolesViewModel> {
    /**
     * Lookups happen only when invoke runs, so registering this object alone does not check that
     * these three types are defined.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): RolesViewModel = RolesViewModel(
        scope.get<Context>(),
        scope.get<AppSession>(),
        scope.get<OrganisationRolesRepo>(),
    )
}
