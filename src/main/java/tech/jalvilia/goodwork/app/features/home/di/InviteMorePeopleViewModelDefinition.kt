/*
 * Builds the invite-more-people view model by resolving its seven dependencies from the Koin scope
 * by type and passing them straight to the constructor.
 */
package tech.jalvilia.goodwork.app.features.home.di

import android.content.Context
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.data.repositories.AccountTypesRepo
import tech.jalvilia.goodwork.app.data.repositories.AuthRepo
import tech.jalvilia.goodwork.app.data.repositories.InvitationRepo
import tech.jalvilia.goodwork.app.data.repositories.OrganizationRepo
import tech.jalvilia.goodwork.app.data.shared_prefs.AppPrefs
import tech.jalvilia.goodwork.app.features.home.people.invite_more.InviteMorePeopleViewModel

internal object InviteMorePeopleViewModelDefinition : Function2<Scope, DefinitionParameters, InviteMorePeopleViewModel> {
    /**
     * Only the scope is used; the parameters are ignored, so values supplied at injection time
     * never reach this view model, and each type listed must already be registered or resolution
     * fails.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): InviteMorePeopleViewModel = InviteMorePeopleViewModel(
        scope.get<Context>(),
        scope.get<AppPrefs>(),
        scope.get<AppSession>(),
        scope.get<InvitationRepo>(),
        scope.get<AuthRepo>(),
        scope.get<OrganizationRepo>(),
        scope.get<AccountTypesRepo>()
    )
}
