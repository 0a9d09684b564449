package tech.jalvilia.goodwork.app.features.home.di

import org.koin.dsl.module

/**
 * The view models of the home features.
 */
val homeModule = module {
}
