/*
 * Four chat item kinds, each printing under its default enum name.
 */
package tech.jalvilia.goodwork.app.data.models

enum class ChatMessageSendbirdType {
    USER_MESSAGE, ADMIN_MESSAGE, DATE, UNREAD_MESSAGES
}
