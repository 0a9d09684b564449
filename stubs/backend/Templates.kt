// Stand-in for the app's REST backend: the organizations' form templates, the built-in presets and their field files.
package backend

import com.google.gson.JsonObject
import com.google.gson.JsonParser

class Tpl(val id: Int, val orgId: Int?, var body: JsonObject)

private fun presets() = listOf(
    "Incident report" to listOf("short_text" to "What happened?", "date_time" to "When", "signature" to "Reporter"),
    "Leave request" to listOf("date" to "From", "date" to "To", "single_choice" to "Kind"),
).map { (name, fields) ->
    val f = fields.map { (type, title) ->
        obj("type" to type, "title" to title, "options" to if (type == "single_choice") listOf("Paid", "Unpaid") else emptyList<Any>())
    }
    Tpl(store.id(), null, obj("name" to name, "type" to "FORM", "scheme" to obj("fields" to withSlugs(f),
        "settings" to obj("sender" to obj("mode" to "anyone"), "recipients" to obj("mode" to "recipients"),
            "resolutions" to obj("acknowledged" to true, "approved" to false, "declined" to false), "auto_acknowledge" to false))))
}

private fun withSlugs(fields: List<JsonObject>) = fields.mapIndexed { i, f ->
    f.apply { if (str("slug").isNullOrEmpty()) addProperty("slug", "field_${i + 1}") }
}

private fun tpls(): MutableList<Tpl> = store.templates.also { if (it.none { t -> t.orgId == null }) it += presets() }

private fun tpl(org: Org, id: Int) = tpls().firstOrNull { it.id == id && it.orgId == org.id } ?: fail(404, "Template not found.")

private fun Call.templateBody(): JsonObject {
    val b = body.deepCopy()
    if (b.str("name").isNullOrBlank()) fail(422, "The name field is required.", "name")
    val scheme = b.any("scheme")?.asJsonObject ?: JsonObject()
    val fields = scheme.list("fields").map { it.asJsonObject }
    if (fields.any { it.str("title").isNullOrBlank() }) fail(422, "Every field needs a title.", "scheme.fields")
    scheme.add("fields", arr(withSlugs(fields)))
    b.add("scheme", scheme)
    listOf("id", "is_preset", "can_send", "can_edit", "can_delete", "can_send_message", "receivers").forEach { b.remove(it) }
    return b
}

private fun JsonObject.obj(key: String) = any(key)?.asJsonObject ?: JsonObject()

fun tplJson(t: Tpl, a: Account, org: Org): JsonObject {
    val j = t.body.deepCopy()
    val settings = j.obj("scheme").obj("settings")
    val sender = settings.obj("sender")
    val recipients = settings.obj("recipients")
    val manager = a.id == org.ownerId || a.typeId == ADMIN
    val canSend = a.id == org.ownerId || sender.str("mode") != "roles" || a.roleId in sender.obj("options").list("role_ids").map { it.asInt }
    val joined = store.accounts.filter { it.orgId == org.id && it.statusId == JOINED && it.id != a.id }
    val receivers = when (recipients.str("mode")) {
        "roles" -> recipients.obj("options").list("role_ids").map { it.asInt }.let { ids -> joined.filter { it.roleId in ids } }
        else -> joined
    }
    j.addProperty("id", t.id)
    j.addProperty("is_preset", t.orgId == null)
    j.addProperty("can_send", canSend)
    j.addProperty("can_edit", manager && t.orgId != null)
    j.addProperty("can_delete", manager && t.orgId != null)
    j.add("can_send_message", json(if (canSend) null else "You are not among the permitted senders of this form. Ask %owner_link% to add you."))
    j.add("receivers", arr(receivers.map { accountJson(it, null) }))
    return j
}

/** A form sent from a stored template (the request's {template_id, values}): that template as the Library reads it, each field's default the sender's value. */
fun sentTplJson(sent: JsonObject, a: Account): JsonObject? {
    val t = tpls().firstOrNull { it.id == sent.int("template_id", "templateId") && (it.orgId ?: a.orgId) == a.orgId } ?: return null
    val values = sent.list("values").associate { it.asJsonObject.let { v -> v.str("slug") to v.get("value") } }
    val j = tplJson(t, a, org(a.orgId))
    j.obj("scheme").list("fields").map { it.asJsonObject }.forEach { f -> values[f.str("slug")]?.let { f.add("default", it) } }
    return j
}

fun Router.templates() {
    get("/api/organizations/{organization}/templates") { c ->
        val o = org(c.id("organization"))
        val a = c.member(o)
        val presets = c.q("presets") == "1"
        tpls().filter { if (presets) it.orgId == null else it.orgId == o.id }.map { tplJson(it, a, o) }
    }

    post("/api/organizations/{organization}/templates") { c ->
        val o = org(c.id("organization"))
        val a = c.manager(o)
        val b = c.templateBody()
        if (tpls().any { it.orgId == o.id && it.body.str("name").equals(b.str("name"), true) }) fail(422, "A form with this name already exists.", "name")
        Tpl(store.id(), o.id, b).also { tpls() += it }.let { tplJson(it, a, o) }
    }

    put("/api/organizations/{organization}/templates/{template}") { c ->
        val o = org(c.id("organization"))
        val a = c.manager(o)
        val t = tpl(o, c.id("template"))
        t.body = c.templateBody()
        tplJson(t, a, o)
    }

    delete("/api/organizations/{organization}/templates/{template}") { c ->
        val o = org(c.id("organization"))
        c.manager(o)
        tpls().remove(tpl(o, c.id("template")))
        Unit
    }

    post("/api/organizations/{organization}/templates/{template}/field/{field_slug}/files") { c ->
        val o = org(c.id("organization"))
        c.member(o)
        val t = tpls().firstOrNull { it.id == c.id("template") && (it.orgId == null || it.orgId == o.id) } ?: fail(404, "Template not found.")
        val slug = c.ex.requestURI.rawPath.trimEnd('/').split("/").let { it[it.size - 2] }
        if (t.body.obj("scheme").list("fields").none { it.asJsonObject.str("slug") == slug }) fail(404, "Field not found.")
        c.parts.values.mapNotNull { storeFile(it) }.map { obj("id" to it, "path" to fileUrl(it)) }
    }
}
