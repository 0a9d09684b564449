/*
 * Builds a MyTasksViewModel from a Context, the AppSession and the ActionMessageRepo, resolved by
 * type from the given Koin scope.
 */
package tech.jalvilia.goodwork.app.features.home.di

import android.content.Context
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.data.repositories.ActionMessageRepo
import tech.jalvilia.goodwork.app.features.home.tasks.fragments.my_tasks.MyTasksViewModel

internal object MyTasksViewModelDefinition : Function2<Scope, DefinitionParameters, MyTasksViewModel> {
    /**
     * The result has this same three-dependency set as OtherTasksViewModel, so both task lists
     * draw on the same kinds of objects.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): MyTasksViewModel = MyTasksViewModel(scope.get<Context>(), scope.get<AppSession>(), scope.get<ActionMessageRepo>())
}
