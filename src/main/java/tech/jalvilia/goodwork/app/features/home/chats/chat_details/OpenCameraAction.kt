/*
 * Callback that adds the chat camera fragment on top of the chat details fragment, creating it
 * with the argument 0.
 */
package tech.jalvilia.goodwork.app.features.home.chats.chat_details

import tech.jalvilia.goodwork.app.features.home.chats.camera.ChatCameraFragment

internal class OpenCameraAction(val fragment: ChatDetailsFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.addFragment(
            ChatCameraFragment.newInstance(
                0
            )
        )
    }
}
