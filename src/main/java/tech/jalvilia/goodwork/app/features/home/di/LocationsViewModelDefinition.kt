/*
 * Builds a LocationsViewModel from a Context, the AppSession and the OrganisationLocationsRepo,
 * each resolved by type from the Koin scope.
 */
package tech.jalvilia.goodwork.app.features.home.di

import android.content.Context
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.data.repositories.OrganisationLocationsRepo
import tech.jalvilia.goodwork.app.features.home.more.locations.LocationsViewModel

internal object LocationsViewModelDefinition : Function2<Scope, DefinitionParameters, LocationsViewModel> {
    /**
     * The ViewModel receives the repository as a constructor argument, so a test can build it
     * directly by passing its own instances.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): LocationsViewModel = LocationsViewModel(
        scope.get<Context>(),
        scope.get<AppSession>(),
        scope.get<OrganisationLocationsRepo>(),
    )
}
