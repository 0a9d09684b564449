/*
 * Registers with Koin how each home-feature view model is built. Some entries hand Koin a prepared
 * definition object, and others build the view model inline. The viewModel DSL ties each instance
 * to the Android ViewModel lifecycle of the screen that requests it. Nothing is constructed when
 * the module loads; a view model and its dependencies are resolved only when a screen first asks
 * for it.
 */
package tech.jalvilia.goodwork.app.features.home.di

import org.koin.android.viewmodel.dsl.viewModel
import org.koin.dsl.module
import tech.jalvilia.goodwork.app.features.home.chats.camera.ChatCameraViewModel
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.ChatDetailsViewModel
import tech.jalvilia.goodwork.app.features.home.tasks.TasksViewModel
import tech.jalvilia.goodwork.app.features.home.more.edit_organization.EditOrganizationViewModel
import tech.jalvilia.goodwork.app.features.home.more.edit_teams.EditTeamsViewModel
import tech.jalvilia.goodwork.app.features.home.more.my_goodwork_profile.MyGoodworkProfileViewModel
import tech.jalvilia.goodwork.app.features.home.more.my_organizations.MyOrganizationsViewModel
import tech.jalvilia.goodwork.app.features.home.more.my_profile_in_org.MyProfileInViewModel
import tech.jalvilia.goodwork.app.features.home.more.transfer_ownership.TransferOwnershipViewModel
import tech.jalvilia.goodwork.app.features.home.chats.ChatListViewModel
import tech.jalvilia.goodwork.app.features.home.chats.new_chat.NewChatViewModel

/**
 * The view models of the home features.
 */
val homeModule = module {
    viewModel(definition = HomeViewModelDefinition)
    // Each get() is resolved by the type of the constructor parameter in that position. The number
    // of get() calls must match the constructor's parameters, and a type with no binding in the
    // graph fails only when this view model is requested.
    viewModel { TasksViewModel(get(), get(), get(), get(), get(), get()) }
    viewModel(definition = MyTasksViewModelDefinition)
    viewModel(definition = OtherTasksViewModelDefinition)
    viewModel(definition = ChecklistDetailViewModelDefinition)
    viewModel(definition = FormDetailsViewModelDefinition)
    viewModel(definition = LibraryViewModelDefinition)
    viewModel { ChatListViewModel(get(), get(), get(), get()) }
    viewModel { NewChatViewModel(get(), get(), get()) }
    viewModel(definition = PeopleViewModelDefinition)
    viewModel(definition = InviteMorePeopleViewModelDefinition)
    viewModel(definition = ContactDetailsViewModelDefinition)
    viewModel(definition = AddFormViewModelDefinition)
    viewModel(definition = AskToFilViewModelDefinition)
    viewModel { ChatDetailsViewModel(get(), get(), get(), get(), get()) }
    viewModel { ChatCameraViewModel(get(), get(), get()) }
    viewModel(definition = MoreViewModelDefinition)
    viewModel(definition = RolesViewModelDefinition)
    viewModel(definition = LocationsViewModelDefinition)
    viewModel { MyGoodworkProfileViewModel(get(), get(), get(), get(), get()) }
    viewModel { MyProfileInViewModel(get(), get(), get(), get()) }
    viewModel { MyOrganizationsViewModel(get(), get(), get(), get(), get()) }
    viewModel { EditOrganizationViewModel(get(), get(), get(), get()) }
    viewModel { EditTeamsViewModel(get(), get(), get(), get()) }
    viewModel { TransferOwnershipViewModel(get(), get(), get()) }
}


