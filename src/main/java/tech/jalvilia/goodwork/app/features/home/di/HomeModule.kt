package tech.jalvilia.goodwork.app.features.home.di

import org.koin.android.viewmodel.dsl.viewModel
import org.koin.dsl.module
import tech.jalvilia.goodwork.app.features.home.chats.camera.ChatCameraViewModel
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.ChatDetailsViewModel
import tech.jalvilia.goodwork.app.features.home.tasks.TasksViewModel
import tech.jalvilia.goodwork.app.features.home.chats.ChatListViewModel
import tech.jalvilia.goodwork.app.features.home.chats.new_chat.NewChatViewModel

/**
 * The view models of the home features.
 */
val homeModule = module {
    viewModel(definition = HomeViewModelDefinition)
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
}
