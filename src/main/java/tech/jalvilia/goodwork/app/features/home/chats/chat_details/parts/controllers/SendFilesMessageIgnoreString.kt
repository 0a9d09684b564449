/*
 * A callback that takes a string and does nothing with it.
 */
package tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.controllers

class SendFilesMessageIgnoreString : (String) -> Unit {
    override fun invoke(p1: String) {

    }
}
