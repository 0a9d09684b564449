/*
 * Holder for a nullable list of chat permission items, which stays null until assigned.
 */
package tech.jalvilia.goodwork.app.data.models

class ChatsPermissions {
    var chatPermissions: List<ChatPermissionsItem>? = null
}
