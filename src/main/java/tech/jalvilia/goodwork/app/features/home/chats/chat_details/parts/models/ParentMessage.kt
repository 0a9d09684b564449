/*
 * Plain holder for a parent message's id, text, sender id, and attachment url and uri.
 */
package tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.models

class ParentMessage {
    var parentMessageId: Long? = null
    var parentMessage: String? = null
    var parentMessageSenderId: String? = null
    var parenAttachmentUrl: String? = null
    var parenAttachmentUri: String? = null
}
