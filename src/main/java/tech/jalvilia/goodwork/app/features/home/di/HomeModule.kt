package tech.jalvilia.goodwork.app.features.home.di

import org.koin.android.viewmodel.dsl.viewModel
import org.koin.dsl.module
import tech.jalvilia.goodwork.app.features.home.chats.ChatListViewModel
import tech.jalvilia.goodwork.app.features.home.chats.new_chat.NewChatViewModel

/**
 * The view models of the home features.
 */
val homeModule = module {
    viewModel(definition = HomeViewModelDefinition)
    viewModel { ChatListViewModel(get(), get(), get(), get()) }
    viewModel { NewChatViewModel(get(), get(), get()) }
}
