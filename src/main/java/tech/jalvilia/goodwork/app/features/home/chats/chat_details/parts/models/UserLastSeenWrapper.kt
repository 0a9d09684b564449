package tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.models

/**
 * Wraps a list of user id and last-seen time pairs.
 */
class UserLastSeenWrapper {
    class Data {
        var userId: Int? = null
        var lastSeen: Long? = null
    }
    val list = arrayListOf<Data>()
}
