/*
 * Koin module that registers the app's shared preferences, session, country picker view model and
 * data repositories. Each single is created lazily on first request and then reused. Every get()
 * resolves a constructor argument by its type, so resolution fails at runtime if no definition of
 * that type is registered.
 */
package tech.jalvilia.goodwork.app.di

import org.koin.android.ext.koin.androidContext
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import tech.jalvilia.goodwork.app.base.country_picker.CountriesViewModel
import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.data.repositories.AccountTypesRepo
import tech.jalvilia.goodwork.app.data.repositories.AccountsRolesRepo
import tech.jalvilia.goodwork.app.data.repositories.ActionMessageRepo
import tech.jalvilia.goodwork.app.data.repositories.AuthRepo
import tech.jalvilia.goodwork.app.data.repositories.ChatRepository
import tech.jalvilia.goodwork.app.data.repositories.ChecklistsRepo
import tech.jalvilia.goodwork.app.data.repositories.FormsRepo
import tech.jalvilia.goodwork.app.data.repositories.InvitationRepo
import tech.jalvilia.goodwork.app.data.repositories.OrganisationLocationsRepo
import tech.jalvilia.goodwork.app.data.repositories.OrganisationRolesRepo
import tech.jalvilia.goodwork.app.data.repositories.OrganizationRepo
import tech.jalvilia.goodwork.app.data.repositories.OwnershipRepo
import tech.jalvilia.goodwork.app.data.repositories.TeamsRepo
import tech.jalvilia.goodwork.app.data.repositories.TemplatesRepo
import tech.jalvilia.goodwork.app.data.repositories.UserRepo
import tech.jalvilia.goodwork.app.data.shared_prefs.AppPrefs
import tech.jalvilia.goodwork.app.di.network.Names

val appModule = module {
    // androidContext() returns the Context given to Koin at startup, so this fails if none was
    // provided there.
    single { AppPrefs(androidContext()) }

    single { AppSession(androidContext(), get()) }

    // Unlike single, viewModel gives each ViewModel owner its own instance.
    viewModel { CountriesViewModel() }

    single { AuthRepo(get()) }

    single { InvitationRepo(get(), get()) }

    single { OrganizationRepo(get(), get(), get()) }

    single { TeamsRepo(get()) }

    single { ChatRepository(get(), get()) }

    // The named qualifier selects a separate definition of the same type, so the plain get() calls
    // would not return the Names.API_WITH_NULLS instance.
    single { ActionMessageRepo(get(), get(), get(), get(named(Names.API_WITH_NULLS))) }

    single { UserRepo(get(), get()) }

    single { OwnershipRepo(get(), get()) }

    single { ChecklistsRepo(get(), get(), get(), get(named(Names.API_WITH_NULLS))) }

    single { OrganisationRolesRepo(get(), get(named(Names.API_WITH_NULLS)), get()) }

    single { OrganisationLocationsRepo(get(), get())}

    single { AccountsRolesRepo(get(), get(), get())}

    single { TemplatesRepo(get(), get(), get())}

    single { FormsRepo(get(named(Names.API_WITH_NULLS)), get())}

    single { AccountTypesRepo(get(), get()) }
}
