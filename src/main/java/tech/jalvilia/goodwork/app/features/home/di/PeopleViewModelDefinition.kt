/*
 * Builds a PeopleViewModel from five dependencies resolved by type from the Koin scope: Context,
 * AppPrefs, AppSession, OrganizationRepo and ChatRepository.
 */
package tech.jalvilia.goodwork.app.features.home.di

import android.content.Context
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.data.repositories.ChatRepository
import tech.jalvilia.goodwork.app.data.repositories.OrganizationRepo
import tech.jalvilia.goodwork.app.data.shared_prefs.AppPrefs
import tech.jalvilia.goodwork.app.features.home.people.PeopleViewModel

internal object PeopleViewModelDefinition : Function2<Scope, DefinitionParameters, PeopleViewModel> {
    /**
     * The arguments are positional, so AppPrefs must stay second to match the PeopleViewModel
     * constructor, unlike in the MoreViewModel definition.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): PeopleViewModel = PeopleViewModel(
        scope.get<Context>(),
        scope.get<AppPrefs>(),
        scope.get<AppSession>(),
        scope.get<OrganizationRepo>(),
        scope.get<ChatRepository>(),
    )
}
