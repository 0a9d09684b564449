/*
 * Declares only an empty UsersAdapter class with no members.
 */
package tech.jalvilia.goodwork.app.features.home.library.ask_to_fill.parts

class UsersAdapter
