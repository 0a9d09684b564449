// Stand-in for the app's REST backend: chat records, their members, permissions and files, mirrored as Sendbird channels.
package backend

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.user.Member

const val GROUP = "group_chat"
const val DIRECT = "direct_chat"

fun permissions(c: Chat, a: Account): List<String> {
    val manage = c.type == GROUP && (a.id == c.creatorId || a.id == org(c.orgId).ownerId || a.typeId == ADMIN)
    return listOf("can_read_messages", "can_send_messages") +
        (if (c.type == GROUP) listOf("can_leave") else emptyList()) +
        (if (manage) listOf("can_edit_members", "can_edit_name", "can_edit_privacy", "can_delete", "can_grant_roles") else emptyList())
}

private fun Call.chat(o: Org): Chat = store.chats.firstOrNull { it.id == id("chat") && it.orgId == o.id } ?: fail(404, "Chat not found.")

private fun Call.allowed(o: Org, c: Chat, permission: String): Account = member(o).also {
    if (it !in chatMembers(c) || permission !in permissions(c, it)) fail(403, "This action is unauthorized.")
}

/** The accounts of the request: the organization's joined or invited ones, the caller among them. */
private fun Call.members(o: Org, me: Account): MutableList<Int> {
    val ids = body.list("account_ids", "accountIds").mapNotNull { it.takeUnless { e -> e.isJsonNull }?.asInt }.distinct()
    if (me.id !in ids) fail(422, "The chat must include you.", "account_ids")
    ids.forEach { id -> if (account(o, id).statusId == DELETED) fail(422, "The account $id was deleted.", "account_ids") }
    return ids.toMutableList()
}

private fun chatsOf(a: Account) = store.chats.filter { it.orgId == a.orgId && a in chatMembers(it) }

fun Router.chats() {
    get("/api/organizations/{organization}/accounts/{account}/acl") { c ->
        val o = org(c.id("organization"))
        val a = c.member(o).also { if (it.id != c.id("account")) fail(403, "This action is unauthorized.") }
        chatsOf(a).map { obj("chat_id" to it.id.toString(), "permissions" to permissions(it, a)) }
    }

    post("/api/organizations/{organization}/chats") { c ->
        val o = org(c.id("organization"))
        val me = c.member(o)
        val ids = c.members(o, me)
        val type = c.body.str("type")
        val private = c.body.bool("is_private", "isPrivate") ?: false
        when (type) {
            DIRECT -> {
                if (ids.size != 2) fail(422, "A direct chat has two members.", "account_ids")
                if (store.chats.any { it.type == DIRECT && it.orgId == o.id && it.accountIds?.toSet() == ids.toSet() })
                    fail(422, "A direct chat with this person already exists.", "account_ids")
            }
            GROUP -> {
                if (c.body.str("name").isNullOrBlank()) fail(422, "The name field is required.", "name")
                if (private && o.ownerId in ids) fail(422, "A group with the organization owner can't be private.", "is_private")
            }
            else -> fail(422, "The selected type is invalid.", "type")
        }
        val chat = Chat(store.id(), o.id, type, c.body.str("name")?.trim()?.takeIf { type == GROUP })
        chat.accountIds = ids
        chat.creatorId = me.id
        chat.isPrivate = private
        store.chats += chat
        chatJson(chat)
    }

    put("/api/organizations/{organization}/chats/{chat}") { c ->
        val o = org(c.id("organization"))
        val chat = c.chat(o)
        val me = c.allowed(o, chat, "can_edit_members")
        val name = c.body.str("name")
        if (name != null && name.isBlank()) fail(422, "The name field is required.", "name")
        chat.accountIds = c.members(o, me)
        if (name != null) chat.name = name.trim()
        chatJson(chat)
    }

    delete("/api/organizations/{organization}/chats/{chat}") { c ->
        val o = org(c.id("organization"))
        val chat = c.chat(o)
        val me = c.allowed(o, chat, "can_delete")
        store.chats -= chat
        chatsOf(me).map { chatJson(it) }
    }

    delete("/api/organizations/{organization}/accounts/{account}/{chat}") { c ->
        val o = org(c.id("organization"))
        val chat = c.chat(o)
        val me = c.allowed(o, chat, "can_leave")
        if (me.id != c.id("account")) fail(403, "This action is unauthorized.")
        chat.accountIds?.remove(me.id)
        chatsOf(me).map { chatJson(it) }
    }

    post("/api/organizations/{organization}/chats/{chat}/files") { c ->
        val o = org(c.id("organization"))
        c.allowed(o, c.chat(o), "can_send_messages")
        val id = storeFile(c.parts["file"]) ?: fail(422, "The file field is required.", "file")
        obj("id" to id, "path" to fileUrl(id))
    }

    get("/api/organizations/{organization}/chats/{chat}/files/{file}") { c ->
        val o = org(c.id("organization"))
        c.allowed(o, c.chat(o), "can_read_messages")
        val f = store.files.firstOrNull { it.id == c.id("file") } ?: fail(404, "Not found.")
        Raw(f.bytes, f.type ?: "application/octet-stream", f.name)
    }
}

private var mirrored: Store? = null

/** Makes the Sendbird channels match the chat records: name, type, data (gw_id) and members. */
fun mirrorChats() {
    if (mirrored !== store) GroupChannel.registry.keys.removeAll { it.startsWith("gw_chat_") }
    mirrored = store
    val urls = store.chats.map { it.channelUrl }.toSet()
    GroupChannel.registry.keys.removeAll { it.startsWith("gw_chat_") && it !in urls }
    store.chats.forEach { chat ->
        val channel = GroupChannel.registry.getOrPut(chat.channelUrl) { GroupChannel(chat.channelUrl) }
        channel.name = chat.name ?: ""
        channel.customType = chat.type
        channel.data = obj("gw_id" to chat.id).toString()
        channel.isPublic = !chat.isPrivate
        val members = chatMembers(chat).map { Member(it.id.toString(), it.name ?: "", fileUrl(user(it.userId).avatar) ?: "") }
        if (members.map { it.userId } != channel.members.map { it.userId } || members.map { it.nickname } != channel.members.map { it.nickname }) {
            channel.memberList.clear()
            channel.memberList.addAll(members)
        }
    }
}
