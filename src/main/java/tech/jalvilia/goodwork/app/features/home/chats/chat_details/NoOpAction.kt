/*
 * Shared zero-argument callback that does nothing, for calls that need a callback.
 */
package tech.jalvilia.goodwork.app.features.home.chats.chat_details

internal object NoOpAction : Function0<Unit> {
    override fun invoke() {}
}
