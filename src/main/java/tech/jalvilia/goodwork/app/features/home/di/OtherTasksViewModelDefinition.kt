/*
 * Builds an OtherTasksViewModel from a Context, the AppSession and the ActionMessageRepo, each
 * looked up by type in the Koin scope.
 */
package tech.jalvilia.goodwork.app.features.home.di

import android.content.Context
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.data.repositories.ActionMessageRepo
import tech.jalvilia.goodwork.app.features.home.tasks.fragments.other_tasks.OtherTasksViewModel

internal object OtherTasksViewModelDefinition : Function2<Scope, DefinitionParameters, OtherTasksViewModel> {
    /**
     * A missing definition for any of the three types makes scope.get throw here, and no ViewModel
     * is returned.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): OtherTasksViewModel = OtherTasksViewModel(scope.get<Context>(), scope.get<AppSession>(), scope.get<ActionMessageRepo>())
}
