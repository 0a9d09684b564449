// Stand-in for the app's REST backend: action messages (tasks, checklists, forms, shares), their instances and files.
package backend

import com.google.gson.JsonElement
import com.sendbird.android.channel.GroupChannel
import com.google.gson.JsonObject

class Item(val id: Int, var summary: String?, var imageId: Int?) {
    var completedAt: String? = null
    var completedBy: Int? = null
    val createdAt = now()
    var updatedAt = createdAt
}

class Am(val id: Int, val type: String, val creator: Account) {
    var summary: String? = null
    var description: String? = null
    var dueDate: String? = null
    var teamworkMode: String? = null
    var chatMessageId: Long? = null
    var templateId: Int? = null
    var template: JsonElement? = null
    val attachments = mutableListOf<Int>()
    val items = mutableListOf<Item>()
    val createdAt = now()
    var updatedAt = createdAt
}

class Inst(val id: Int, val parent: Am, var assignee: Account) {
    var isRead = false
    var isCompleted = false
    var summary = parent.summary
    var description = parent.description
    var dueDate = parent.dueDate
    var resolution: String? = null
    val attachments = parent.attachments.toMutableList()
    val items = if (parent.teamworkMode == "separated") parent.items.map { Item(store.id(), it.summary, it.imageId) }.toMutableList() else parent.items
    val values = linkedMapOf<String, JsonElement>()
    val createdAt = now()
    var updatedAt = createdAt
}

private fun Call.account(): Account = bearer?.let { t -> store.accounts.firstOrNull { it.token == t && it.statusId == JOINED } }
    ?: fail(401, "Unauthenticated.")

private fun instancesOf(am: Am) = store.instances.filter { it.parent === am }

private fun overdue(due: String?) = !due.isNullOrEmpty() && due < now()

private fun status(i: Inst) = when {
    i.isCompleted -> "completed"
    overdue(i.dueDate) -> "overdue"
    else -> "incomplete"
}

private fun status(am: Am): String {
    val all = instancesOf(am)
    return when {
        all.isNotEmpty() && all.all { it.isCompleted } -> "completed"
        overdue(am.dueDate) -> "overdue"
        all.any { it.isCompleted } -> "pending"
        else -> "incomplete"
    }
}

private fun fileJson(id: Int) = store.files.firstOrNull { it.id == id }?.let {
    val url = "${BackendServer.baseUrl}api/action-messages/file/${it.id}"
    val kind = it.type?.substringBefore('/')?.takeIf { k -> k == "image" || k == "video" } ?: "file"
    obj("id" to it.id, "name" to it.name, "type" to kind, "url" to url, "thumbnail_url" to url, "path" to url, "created_at" to now())
}

private fun itemJson(it: Item) = obj(
    "id" to it.id, "summary" to it.summary, "image" to it.imageId?.let(::fileJson), "is_completed" to (it.completedAt != null),
    "completed_at" to it.completedAt, "completed_by" to it.completedBy, "created_at" to it.createdAt, "updated_at" to it.updatedAt,
)

private fun common(am: Am) = obj(
    "type" to am.type, "teamwork_mode" to am.teamworkMode, "chat_message_id" to am.chatMessageId,
    "creator" to accountJson(am.creator, null), "creator_id" to am.creator.id,
    "options" to obj("template_id" to am.templateId), "payload" to obj("template" to am.template),
)

private fun parentJson(am: Am, deep: Boolean = true): JsonObject = common(am).apply {
    val all = instancesOf(am)
    listOf("id" to am.id, "summary" to am.summary, "description" to am.description, "due_date" to am.dueDate,
        "status" to status(am), "is_completed" to (status(am) == "completed"), "created_at" to am.createdAt, "updated_at" to am.updatedAt,
        "attachments" to am.attachments.mapNotNull(::fileJson), "items" to am.items.map(::itemJson),
        "task_ids" to all.map { it.id }, "assignees" to all.map { accountJson(it.assignee, null) },
        "instances" to if (deep) all.map { instJson(it, false) } else null).forEach { add(it.first, json(it.second)) }
}

private fun instJson(i: Inst, deep: Boolean = true): JsonObject = common(i.parent).apply {
    listOf("id" to i.id, "type_id" to i.parent.id, "summary" to i.summary, "description" to i.description, "due_date" to i.dueDate,
        "status" to status(i), "is_read" to i.isRead, "is_completed" to i.isCompleted, "is_cancelled" to false, "resolution" to i.resolution,
        "assignee_id" to i.assignee.id, "assignee" to accountJson(i.assignee, null), "created_at" to i.createdAt, "updated_at" to i.updatedAt,
        "attachments" to i.attachments.mapNotNull(::fileJson), "items" to i.items.map(::itemJson),
        "values" to i.values.map { obj("slug" to it.key, "value" to it.value) },
        "action_message" to if (deep) parentJson(i.parent) else null).forEach { add(it.first, json(it.second)) }
}

private fun page(c: Call, list: List<JsonObject>): List<JsonObject> {
    var l = list
    c.q("status")?.let { s -> l = l.filter { it.get("status").asString.equals(s, true) } }
    c.q("order_by.created_at")?.let { o -> l = l.sortedBy { it.get("created_at").asString }.let { if (o == "desc") it.reversed() else it } }
    c.q("order_by.due_date")?.let { o -> l = l.sortedBy { it.get("due_date").takeIf { d -> !d.isJsonNull }?.asString ?: "~" }.let { if (o == "desc") it.reversed() else it } }
    val per = c.q("per-page")?.toIntOrNull() ?: 20
    val p = c.q("page")?.toIntOrNull() ?: 1
    return l.drop((p - 1) * per).take(per)
}

private fun Call.instance(type: String): Inst {
    val i = store.instances.firstOrNull { it.id == id("id") && it.parent.type.equals(type, true) } ?: fail(404, "Not found.")
    val me = account()
    if (me.id != i.assignee.id && me.id != i.parent.creator.id) fail(403, "This action is unauthorized.")
    return i
}

private fun Call.parent(): Am {
    val am = store.ams.firstOrNull { it.id == id("id") } ?: fail(404, "Not found.")
    if (am.creator.id != account().id) fail(403, "This action is unauthorized.")
    return am
}

private fun members(orgId: Int, ids: List<Int>) = store.accounts.filter { it.orgId == orgId && it.statusId == JOINED && it.id in ids }

private fun update(i: Inst, b: JsonObject) {
    b.str("summary")?.let { i.summary = it }
    b.str("description")?.let { i.description = it }
    b.str("due_date", "dueDate")?.let { i.dueDate = it.ifEmpty { null } }
    b.int("assignee_id", "assigneeId")?.let { a -> i.assignee = members(i.parent.creator.orgId, listOf(a)).firstOrNull() ?: fail(422, "Unknown assignee.") }
    b.bool("is_completed", "isCompleted")?.let { i.isCompleted = it }
    b.list("add_files", "addFiles").forEach { i.attachments += it.asInt }
    b.list("remove_files", "removeFiles").forEach { f -> i.attachments.remove(f.asInt) }
    b.list("values").forEach { v -> v.asJsonObject.let { i.values[it.get("slug").asString] = it.get("value") } }
    b.str("resolution")?.let { i.resolution = it; i.isCompleted = true }
    i.updatedAt = now()
}

private fun remove(i: Inst): Int {
    store.instances.remove(i)
    if (instancesOf(i.parent).isEmpty()) store.ams.remove(i.parent)
    return i.id
}

private fun Call.item(i: Inst) = i.items.firstOrNull { it.id == id("item") } ?: fail(404, "Item not found.")

private fun Call.newFiles() = partList.filter { it.first == "files[]" }.mapNotNull { storeFile(it.second) }

/** As the real backend: the creator's card for the assignee, in the direct chat between them. */
private fun postCard(i: Inst) {
    val pair = setOf(i.parent.creator.id, i.assignee.id)
    val chat = store.chats.firstOrNull { it.type == "direct_chat" && chatMembers(it).map { a -> a.id }.toSet() == pair } ?: return
    mirrorChats()
    val data = obj("push_type" to "am_created", "is_message_hidden_for" to emptyList<Int>(), "data" to obj("id" to i.id, "from" to i.parent.creator.id, "to" to i.assignee.id,
        "type" to i.parent.type, "summary" to i.summary, "due" to i.dueDate, "is_completed" to false, "options" to obj("template_id" to i.parent.templateId)))
    GroupChannel.registry[chat.channelUrl]?.sendAs(i.parent.creator.id.toString(), i.summary ?: "", data.toString())
}

fun Router.actionMessages() {
    post("/api/action-messages/files") { c -> c.account(); c.newFiles().mapNotNull(::fileJson) }

    get("/api/action-messages/file/{id}") { c ->
        val f = store.files.firstOrNull { it.id == c.id("id") } ?: fail(404, "Not found.")
        Raw(f.bytes, f.type ?: "application/octet-stream", f.name)
    }

    post("/api/action-messages") { c ->
        val me = c.account()
        val b = c.body
        val am = Am(store.id(), b.str("type") ?: fail(422, "The type field is required."), me).apply {
            summary = b.str("summary"); description = b.str("description"); dueDate = b.str("due_date", "dueDate")?.ifEmpty { null }
            teamworkMode = b.str("teamwork_mode", "teamworkMode"); chatMessageId = b.any("chat_message_id", "chatMessageId")?.asLong
            templateId = listOf("share", "template").firstNotNullOfOrNull { b.any(it)?.asJsonObject?.int("template_id", "templateId") }
            template = b.any("template")?.let { t -> sentTplJson(t.asJsonObject, me) ?: t }
            b.list("attachments").forEach { attachments += it.asInt }
            b.list("items").forEach { it.asJsonObject.let { o -> items += Item(store.id(), o.str("summary"), o.int("image_id", "imageId")) } }
        }
        val a = b.any("assignees")?.asJsonObject ?: JsonObject()
        val ids = a.list("employees").map { it.asInt } + a.list("teams").flatMap { t -> store.teams.firstOrNull { it.id == t.asInt }?.members?.keys ?: emptySet() } +
            a.list("group_chats", "groupChats").flatMap { g -> store.chats.firstOrNull { it.id == g.asInt }?.let(::chatMembers)?.map { it.id } ?: emptyList() }
        store.ams += am
        members(me.orgId, ids.distinct()).forEach { store.instances += Inst(store.id(), am, it).also(::postCard) }
        obj("data" to parentJson(am))
    }

    patch("/api/action-messages/{id}") { c ->
        val am = c.parent()
        val b = c.body
        if (b.has("description")) am.description = b.str("description")
        if (b.has("due_date")) am.dueDate = b.str("due_date")?.ifEmpty { null }
        val wanted = b.any("assignees")?.asJsonObject?.list("employees")?.map { it.asInt }
        if (wanted != null) {
            store.instances.removeAll { it.parent === am && it.assignee.id !in wanted }
            members(am.creator.orgId, wanted).filter { a -> instancesOf(am).none { it.assignee.id == a.id } }.forEach { store.instances += Inst(store.id(), am, it) }
        }
        instancesOf(am).forEach { i ->
            i.description = am.description; i.dueDate = am.dueDate
            b.bool("is_completed")?.let { i.isCompleted = it }
        }
        am.updatedAt = now()
        obj("data" to parentJson(am))
    }

    delete("/api/action-messages/{id}") { c -> val am = c.parent(); store.instances.removeAll { it.parent === am }; store.ams.remove(am); null }

    get("/api/action-messages") { c ->
        val me = c.account()
        val out = c.q("direction").equals("OUT", true)
        val assignees = c.query["assignee_ids"]?.mapNotNull { it.toIntOrNull() }.orEmpty()
        val list = store.ams.filter { am ->
            if (out) am.creator.id == me.id else instancesOf(am).any { it.assignee.id == me.id }
        }.filter { am -> assignees.isEmpty() || instancesOf(am).any { it.assignee.id in assignees } }
        obj("data" to page(c, list.reversed().map { parentJson(it) }))
    }

    get("/api/action-messages/instances") { c ->
        val me = c.account()
        val out = c.q("direction").equals("OUT", true)
        val list = store.instances.filter { if (out) it.parent.creator.id == me.id else it.assignee.id == me.id }
        obj("data" to page(c, list.reversed().map { instJson(it) }))
    }

    patch("/api/action-messages/instances") { c ->
        val me = c.account()
        val keys = c.body.any("select")?.asJsonObject?.any("keys")?.asJsonObject ?: JsonObject()
        val ids = listOf("tasks", "checklists", "forms", "shares").flatMap { keys.list(it).map { e -> e.asInt } }
        val read = c.body.any("update")?.asJsonObject?.bool("is_read", "isRead")
        val hit = store.instances.filter { it.id in ids && it.assignee.id == me.id }
        if (read != null) hit.forEach { it.isRead = read }
        obj("data" to hit.map { instJson(it) })
    }

    listOf("tasks" to "TASK", "checklists" to "CHECKLIST", "forms" to "FORM").forEach { (path, type) ->
        get("/api/action-messages/$path/{id}") { c -> obj("data" to instJson(c.instance(type))) }
        patch("/api/action-messages/$path/{id}") { c -> val i = c.instance(type); update(i, c.body); obj("data" to instJson(i)) }
        delete("/api/action-messages/$path/{id}") { c -> remove(c.instance(type)) }
    }

    post("/api/action-messages/checklists/{id}/items") { c ->
        val i = c.instance("CHECKLIST")
        i.items += Item(store.id(), c.body.str("summary"), c.body.int("image_id", "imageId"))
        obj("data" to instJson(i))
    }
    patch("/api/action-messages/checklists/{id}/items/{item}") { c ->
        val i = c.instance("CHECKLIST")
        c.item(i).apply { summary = c.body.str("summary"); imageId = c.body.int("image_id", "imageId"); updatedAt = now() }
        obj("data" to instJson(i))
    }
    delete("/api/action-messages/checklists/{id}/items/{item}") { c -> val i = c.instance("CHECKLIST"); i.items.remove(c.item(i)); obj("data" to instJson(i)) }
    listOf("check" to true, "uncheck" to false).forEach { (path, done) ->
        patch("/api/action-messages/checklists/{id}/$path/{item}") { c ->
            val i = c.instance("CHECKLIST")
            c.item(i).apply { completedAt = if (done) now() else null; completedBy = if (done) c.account().id else null }
            i.isCompleted = i.items.isNotEmpty() && i.items.all { it.completedAt != null }
            obj("data" to instJson(i))
        }
    }

    post("/api/action-messages/forms/{id}/field/{slug}/files") { c ->
        val i = c.instance("FORM")
        // The fields' files are among the form's attachments, where the app finds their names.
        c.newFiles().map { id -> i.attachments += id; obj("id" to id, "path" to fileJson(id)?.get("url")) }.also { i.updatedAt = now() }
    }
}
