// Stand-in for the app's REST backend: sign-in by SMS code, sign-up wizard, countries, users and sessions.
package backend

import com.google.gson.JsonObject

fun Router.auth() {
    post("/api/auth/login") { c ->
        val phone = c.body.phone()
        if (!validPhone(phone)) fail(422, "The phone format is invalid.", "phone")
        val code = newCode()
        store.codes[phone!!] = code
        val sms = sendSms(phone, code)
        store.users.firstOrNull { it.phone == phone && !it.deleted }?.sms = sms
        null
    }

    post("/api/auth/login/confirm") { c ->
        val phone = c.body.phone() ?: fail(422, "The phone field is required.", "phone")
        val code = c.body.str("auth_code", "authCode", "code")
        if (code == null || store.codes[phone] != code) fail(422, "The auth code is invalid.", "auth_code")
        store.codes.remove(phone)
        userJson(userByPhone(phone))
    }

    get("/api/countries") {
        val list = store.countries.map {
            obj("phone_numbers_code" to it.code, "phoneNumbersCode" to it.code, "name" to it.name, "alpha2" to it.alpha2)
        }
        obj("available_in" to list, "availableIn" to list)
    }

    post("/api/auth/wizard") { c -> wizard(c) }

    post("/api/auth/wizard/files") { c ->
        c.caller()
        listOf("user[avatar]", "organization[logo]").mapNotNull { name ->
            storeFile(c.parts[name])?.let { obj("id" to it, "name" to name, "path" to fileUrl(it)) }
        }
    }

    get("/files/{id}/{name}") { c ->
        val f = store.files.firstOrNull { it.id == c.id("id") } ?: fail(404, "Not found.")
        Raw(f.bytes, f.type ?: "application/octet-stream")
    }
}

/** The sign-in field shows the number grouped with spaces; the server keeps it without them. */
private fun JsonObject.phone() = str("phone")?.filterNot { it.isWhitespace() }

private fun wizard(c: Call): JsonObject {
    val user = c.caller()
    val b = c.body
    val u = b.getAsJsonObject("user") ?: JsonObject()
    val o = b.getAsJsonObject("organization") ?: JsonObject()
    val name = u.str("name") ?: user.name ?: fail(422, "The user name field is required.")
    val email = u.str("email") ?: user.email
    if (!validEmail(email)) fail(422, "The email must be a valid email address.", "email")
    val orgName = o.str("name")?.takeIf { it.isNotBlank() } ?: fail(422, "The organization name field is required.")
    user.name = name
    user.email = email
    // The user as before this organization: the app takes an empty account list for a first organization.
    val userBefore = userJson(user)
    val org = Org(store.id(), orgName, o.bool("email_required", "emailRequired") ?: false).also { store.orgs += it }
    val owner = Account(store.id(), org.id, user.id, user.phone).apply {
        this.name = name
        this.email = email
        typeId = ADMIN
        statusId = JOINED
        joinedAt = now()
        lastLogin = joinedAt
    }
    store.accounts += owner
    org.ownerId = owner.id
    org.chatId = Chat(store.id(), org.id, "organization_chat", orgName).also { store.chats += it }.id
    val failed = mutableListOf<JsonObject>()
    b.list("invitations").map { it.asJsonObject }.forEach { contact ->
        val phone = contact.str("phone")
        if (phone != null && store.accounts.any { it.orgId == org.id && it.phone == phone }) {
            failed += obj("phone" to phone, "name" to contact.str("name"), "error" to "The phone has already been taken.")
        } else {
            val a = invite(org, contact, org.emailRequired)
            val error = if (validPhone(a.phone)) "A fixed line can't take the SMS invitation." else "The phone format is invalid."
            if (!a.valid) failed += obj("phone" to a.phone, "name" to a.name, "error" to error)
        }
    }
    b.list("teams").forEach { createTeams(org, it.asJsonObject, null) }
    b.getAsJsonObject("session")?.let { saveSession(owner, it) }
    return obj(
        "organization" to orgJson(org, user), "user" to userBefore, "failed_invitations" to failed,
        "account" to accountJson(owner, user), "organization_logo_uploaded" to false, "user_avatar_uploaded" to false,
    )
}

private fun createTeams(org: Org, req: JsonObject, parent: Int?) {
    val team = Team(store.id(), org.id, req.str("name") ?: "", parent).also { store.teams += it }
    val byPhone = { p: String -> store.accounts.firstOrNull { it.orgId == org.id && it.phone == p }?.id }
    req.list("accounts").mapNotNull { byPhone(it.asString) }.forEach { team.members[it] = false }
    req.list("leads").mapNotNull { byPhone(it.asString) }.forEach { team.members[it] = true }
    team.chatId = Chat(store.id(), org.id, "team_chat", team.name, team.id).also { store.chats += it }.id
    req.list("teams").forEach { createTeams(org, it.asJsonObject, team.id) }
}

fun saveSession(a: Account, req: JsonObject): Session {
    val deviceId = req.str("device_id", "deviceId") ?: fail(422, "The device id field is required.")
    val s = a.sessions.firstOrNull { it.deviceId == deviceId } ?: Session(a.id, deviceId).also { a.sessions += it }
    req.str("user_agent", "userAgent")?.let { s.userAgent = it }
    req.str("push_token", "pushToken")?.let { s.pushToken = it }
    req.str("location")?.let { s.location = it }
    return s
}

fun Router.users() {
    val own = { c: Call -> val u = c.callerUser(); u to (accountsOf(u).firstOrNull { it.id == c.id("account") } ?: fail(404, "Account not found.")) }

    get("/api/users/{user}/accounts") { c ->
        val u = c.callerUser()
        val urls = c.query["channel_urls[]"].orEmpty()
        accountsOf(u).filter { a -> store.chats.any { it.orgId == a.orgId && it.channelUrl in urls && a in chatMembers(it) } }
            .map { accountJson(it, u) }
    }

    get("/api/users/{user}/accounts/all") { c -> val u = c.callerUser(); accountsOf(u).map { accountJson(it, u) } }

    get("/api/users/{user}/invitations") { c ->
        val u = c.callerUser()
        accountsOf(u).filter { it.statusId == INVITED }.map { accountJson(it, u) }
    }

    post("/api/users/{user}/accounts/{account}/sessions") { c ->
        val (_, a) = own(c)
        saveSession(a, c.body).loginAt = now()
        a.lastLogin = now()
        null
    }

    put("/api/users/{user}/accounts/{account}/sessions") { c -> saveSession(own(c).second, c.body); null }

    delete("/api/users/{user}/accounts/{account}/sessions") { c ->
        val (_, a) = own(c)
        val ids = c.body.list("device_ids", "deviceIds").map { it.asString }
        a.sessions.removeAll { it.deviceId in ids }
        null
    }

    delete("/api/users/{user}") { c ->
        val u = c.callerUser()
        val orgIds = c.body.list("organizations").map { it.asInt }
        orgIds.forEach { id ->
            val o = org(id)
            if (store.accounts.none { it.id == o.ownerId && it.userId == u.id }) fail(403, "This action is unauthorized.")
            store.orgs.remove(o)
            store.accounts.removeAll { it.orgId == id }
            store.teams.removeAll { it.orgId == id }
            store.chats.removeAll { it.orgId == id }
        }
        store.accounts.filter { it.userId == u.id }.forEach { a ->
            if (a.statusId == INVITED) store.accounts.remove(a) else removeMember(a)
        }
        u.deleted = true
        null
    }

    post("/api/users/{user}") { c ->
        val u = c.callerUser()
        val p = c.parts
        val email = p["email"]?.text
        if (!validEmail(email)) fail(422, "The email must be a valid email address.", "email")
        p["name"]?.text?.let { u.name = it }
        if (email != null) u.email = email
        if (p["delete_old_avatar"]?.text == "true") u.avatar = null
        storeFile(p["avatar"])?.let { u.avatar = it }
        accountsOf(u).forEach { a ->
            a.name = u.name
            a.email = u.email
            a.updatedAt = now()
        }
        userJson(u)
    }
}
