/*
 * Creates an AddFormViewModel by pulling its six dependencies from the Koin scope it is given. The
 * object has the same shape as a Koin definition function, so it can be passed wherever a
 * definition lambda is expected.
 */
package tech.jalvilia.goodwork.app.features.home.di

import android.content.Context
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.data.repositories.OrganisationLocationsRepo
import tech.jalvilia.goodwork.app.data.repositories.OrganisationRolesRepo
import tech.jalvilia.goodwork.app.data.repositories.OrganizationRepo
import tech.jalvilia.goodwork.app.data.repositories.TemplatesRepo
import tech.jalvilia.goodwork.app.features.home.library.add_form.AddFormViewModel

internal object AddFormViewModelDefinition : Function2<Scope, DefinitionParameters, AddFormViewModel> {
    /**
     * Each scope.get looks up its dependency by type only when invoke runs. A type with no
     * definition therefore throws during ViewModel creation, not at app startup.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): AddFormViewModel = AddFormViewModel(
        scope.get<Context>(),
        scope.get<AppSession>(),
        scope.get<OrganisationLocationsRepo>(),
        scope.get<OrganisationRolesRepo>(),
        scope.get<TemplatesRepo>(),
        scope.get<OrganizationRepo>(),
    )
}
