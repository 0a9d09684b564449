/*
 * Builds a FormDetailsViewModel from five dependencies looked up by type in the Koin scope. The
 * set matches the checklist detail screen's, except that FormsRepo takes the place of the
 * checklists repository.
 */
package tech.jalvilia.goodwork.app.features.home.di

import android.content.Context
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.data.repositories.ActionMessageRepo
import tech.jalvilia.goodwork.app.data.repositories.ChatRepository
import tech.jalvilia.goodwork.app.data.repositories.FormsRepo
import tech.jalvilia.goodwork.app.features.home.tasks.fragments.forms.FormDetailsViewModel

internal object FormDetailsViewModelDefinition : Function2<Scope, DefinitionParameters, FormDetailsViewModel> {
    /**
     * Whether each resolved dependency is shared between ViewModels or created fresh on every call
     * depends on how that type is declared in the Koin modules.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): FormDetailsViewModel = FormDetailsViewModel(
        scope.get<Context>(),
        scope.get<AppSession>(),
        scope.get<ActionMessageRepo>(),
        scope.get<ChatRepository>(),
        scope.get<FormsRepo>(),
    )
}
