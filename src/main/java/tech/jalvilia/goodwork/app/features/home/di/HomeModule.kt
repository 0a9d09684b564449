package tech.jalvilia.goodwork.app.features.home.di

import org.koin.android.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The view models of the home features.
 */
val homeModule = module {
    viewModel(definition = HomeViewModelDefinition)
    viewModel(definition = LibraryViewModelDefinition)
    viewModel(definition = AddFormViewModelDefinition)
    viewModel(definition = AskToFilViewModelDefinition)
}
