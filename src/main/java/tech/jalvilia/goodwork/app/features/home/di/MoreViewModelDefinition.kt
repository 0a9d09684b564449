/*
 * Builds a MoreViewModel from six dependencies resolved by type from the Koin scope, including the
 * shared preferences wrapper, the user, ownership and organisation repositories.
 */
package tech.jalvilia.goodwork.app.features.home.di

import android.content.Context
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.data.repositories.OrganizationRepo
import tech.jalvilia.goodwork.app.data.repositories.OwnershipRepo
import tech.jalvilia.goodwork.app.data.repositories.UserRepo
import tech.jalvilia.goodwork.app.data.shared_prefs.AppPrefs
import tech.jalvilia.goodwork.app.features.home.more.MoreViewModel

internal object MoreViewModelDefinition : Function2<Scope, DefinitionParameters, MoreViewModel> {
    /**
     * Unlike most of these definitions, AppPrefs comes before Context here. The arguments are
     * positional, so this order must follow the MoreViewModel constructor.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): MoreViewModel = MoreViewModel(
        scope.get<AppPrefs>(),
        scope.get<Context>(),
        scope.get<AppSession>(),
        scope.get<UserRepo>(),
        scope.get<OwnershipRepo>(),
        scope.get<OrganizationRepo>(),
    )
}
