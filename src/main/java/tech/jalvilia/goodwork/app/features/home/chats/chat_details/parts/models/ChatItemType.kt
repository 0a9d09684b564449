/*
 * Names the kinds of items a chat list tells apart, such as dates or unread markers.
 */
package tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.models

enum class ChatItemType {
    NORMAL,
    ACTION_MESSAGE_INPUT,
    ACTION_MESSAGE_OUTPUT,
    DATE,
    ADMIN,
    VOICE_MESSAGE,
    UNREAD_MESSAGES
}
