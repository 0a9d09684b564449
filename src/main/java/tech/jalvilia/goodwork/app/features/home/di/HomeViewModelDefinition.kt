/*
 * Builds the home view model by resolving its six dependencies from the Koin scope, with no state
 * kept between calls.
 */
package tech.jalvilia.goodwork.app.features.home.di

import android.content.Context
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.data.repositories.ActionMessageRepo
import tech.jalvilia.goodwork.app.data.repositories.OrganizationRepo
import tech.jalvilia.goodwork.app.data.repositories.UserRepo
import tech.jalvilia.goodwork.app.data.shared_prefs.AppPrefs
import tech.jalvilia.goodwork.app.features.home.HomeViewModel

internal object HomeViewModelDefinition : Function2<Scope, DefinitionParameters, HomeViewModel> {
    /**
     * Context, AppSession and AppPrefs come before the repositories here, unlike the sibling
     * definitions, because the order must follow this constructor's parameters; the passed
     * parameters go unused.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): HomeViewModel = HomeViewModel(
        scope.get<Context>(),
        scope.get<AppSession>(),
        scope.get<OrganizationRepo>(),
        scope.get<AppPrefs>(),
        scope.get<UserRepo>(),
        scope.get<ActionMessageRepo>()
    )
}
