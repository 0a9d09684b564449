/*
 * Builds a LibraryViewModel from six dependencies resolved by type from the Koin scope. These
 * cover templates, action messages, chat and organisation data, along with the Context and the
 * AppSession.
 */
package tech.jalvilia.goodwork.app.features.home.di

import android.content.Context
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.data.repositories.ActionMessageRepo
import tech.jalvilia.goodwork.app.data.repositories.ChatRepository
import tech.jalvilia.goodwork.app.data.repositories.OrganizationRepo
import tech.jalvilia.goodwork.app.data.repositories.TemplatesRepo
import tech.jalvilia.goodwork.app.features.home.library.LibraryViewModel

internal object LibraryViewModelDefinition : Function2<Scope, DefinitionParameters, LibraryViewModel> {
    /**
     * Each call to invoke performs a fresh set of scope lookups. The ViewModel therefore gets
     * whatever instances the Koin declarations hand out at that moment.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): LibraryViewModel = LibraryViewModel(
        scope.get<Context>(),
        scope.get<AppSession>(),
        scope.get<TemplatesRepo>(),
        scope.get<ActionMessageRepo>(),
        scope.get<ChatRepository>(),
        scope.get<OrganizationRepo>(),
    )
}
