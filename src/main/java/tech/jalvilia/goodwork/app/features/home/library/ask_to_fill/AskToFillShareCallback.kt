/*
 * Wraps the ask-to-fill fragment in a NavigateBack and hands it back as a no-argument callback.
 */
package tech.jalvilia.goodwork.app.features.home.library.ask_to_fill

fun askToFillShareCallback(fragment: AskToFillFragment): () -> Unit = NavigateBack(fragment)
