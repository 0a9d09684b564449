/*
 * Registers with Koin the view models for the auth screens (base URL choice, splash, two-step
 * sign-in, sign-up, organization and team creation, invitations, account selection) plus the chat
 * editing view model. Each viewModel block is a factory that Koin runs when a screen requests that
 * view model. Each get() resolves one constructor argument by its parameter type. This module must
 * be loaded together with modules that define those argument types, or the request fails when it
 * is made.
 */
package tech.jalvilia.goodwork.app.features.auth.di

import org.koin.android.viewmodel.dsl.viewModel
import org.koin.dsl.module
import tech.jalvilia.goodwork.app.features.auth.failed_invitation_members.FailedInvitationMembersViewModel
import tech.jalvilia.goodwork.app.features.auth.invitation.InvitationViewModel
import tech.jalvilia.goodwork.app.features.auth.invitation_already_accepted.InvitationAlreadyAcceptedViewModel
import tech.jalvilia.goodwork.app.features.auth.select_account_screen.SelectAccountViewModel
import tech.jalvilia.goodwork.app.features.auth.select_base_url.SelectBaseUrViewModel
import tech.jalvilia.goodwork.app.features.auth.sign_in.SignInViewModel
import tech.jalvilia.goodwork.app.features.auth.sign_in_step_2.SignInStep2ViewModel
import tech.jalvilia.goodwork.app.features.auth.sign_up.create_organization.CreateOrganizationViewModel
import tech.jalvilia.goodwork.app.features.auth.sign_up.new_team.NewTeamViewModel
import tech.jalvilia.goodwork.app.features.auth.sign_up.step1.SignUpStep1ViewModel
import tech.jalvilia.goodwork.app.features.auth.splash.SplashScreenViewModel
import tech.jalvilia.goodwork.app.features.home.chats.edit_chat.EditChatViewModel

val authModule = module {

    // The viewModel definition keeps one instance per ViewModelStore owner, so a configuration
    // change reuses it and does not run this block again.
    viewModel {
        SelectBaseUrViewModel(
            get()
        )
    }

    viewModel {
        SplashScreenViewModel(
            get(),
        )
    }

    // Koin infers each get() from the constructor parameter at that position. Two parameters of
    // the same type therefore receive the same definition unless a qualifier is given.
    viewModel {
        SignInViewModel(
            get(),
            get(),
            get(),
            get(),
        )
    }

    viewModel {
        SignInStep2ViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }

    viewModel {
        SignUpStep1ViewModel(
            get(),
            get(),
            get(),
        )
    }

    viewModel {
        CreateOrganizationViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }

    viewModel {
        NewTeamViewModel(
            get(),
            get(),
            get(),
        )
    }

    viewModel {
        InvitationViewModel(
            get(),
            get(),
            get(),
            get(),
        )
    }

    viewModel {
        FailedInvitationMembersViewModel(
            get(),
            get(),
            get(),
        )
    }

    viewModel {
        SelectAccountViewModel(
            get(),
            get(),
            get(),
            get(),
        )
    }

    viewModel {
        InvitationAlreadyAcceptedViewModel(
            get(),
            get(),
        )
    }

    // EditChatViewModel comes from the home chats package, yet it is defined here. It resolves
    // only while authModule is loaded.
    viewModel {
        EditChatViewModel(
            get(),
            get(),
            get(),
        )
    }
}
