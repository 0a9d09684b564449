/*
 * Builds a ChecklistDetailViewModel by resolving five dependencies from the Koin scope and passing
 * them straight to its constructor. The chat and checklist repositories sit alongside the session
 * and action-message repo.
 */
package tech.jalvilia.goodwork.app.features.home.di

import android.content.Context
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.data.repositories.ActionMessageRepo
import tech.jalvilia.goodwork.app.data.repositories.ChatRepository
import tech.jalvilia.goodwork.app.data.repositories.ChecklistsRepo
import tech.jalvilia.goodwork.app.features.home.tasks.fragments.checklist.ChecklistDetailViewModel

internal object ChecklistDetailViewModelDefinition : Function2<Scope, DefinitionParameters, ChecklistDetailViewModel> {
    /**
     * Kotlin evaluates arguments left to right, so the first dependency that Koin cannot resolve
     * throws and the later lookups never run.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): ChecklistDetailViewModel = ChecklistDetailViewModel(scope.get<Context>(), scope.get<AppSession>(), scope.get<ActionMessageRepo>(), scope.get<ChecklistsRepo>(), scope.get<ChatRepository>())
}
