/*
 * Builds an AskToFilViewModel from a Context, the AppSession and the ActionMessageRepo, each
 * resolved by type from the supplied Koin scope.
 */
package tech.jalvilia.goodwork.app.features.home.di

import android.content.Context
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.data.repositories.ActionMessageRepo
import tech.jalvilia.goodwork.app.features.home.library.ask_to_fill.AskToFilViewModel

internal object AskToFilViewModelDefinition : Function2<Scope, DefinitionParameters, AskToFilViewModel> {
    /**
     * The arguments are positional, so they must stay in the same order as the AskToFilViewModel
     * constructor's parameters.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): AskToFilViewModel = AskToFilViewModel(
        scope.get<Context>(),
        scope.get<AppSession>(),
        scope.get<ActionMessageRepo>(),
    )
}
