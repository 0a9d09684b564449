// Stand-in for the app's REST backend: organizations, their accounts, invitations and teams.
package backend

import com.google.gson.JsonObject

fun invite(org: Org, contact: JsonObject, emailRequired: Boolean): Account {
    val phone = contact.str("phone") ?: ""
    val user = userByPhone(phone)
    val a = Account(store.id(), org.id, user.id, phone).apply {
        name = contact.str("name")
        typeId = contact.int("account_type_id", "accountTypeId")?.takeIf { it in store.types } ?: EMPLOYEE
        valid = validPhone(phone) && takesSms(phone)
        this.emailRequired = emailRequired
    }
    if (user.name == null) user.name = a.name
    store.accounts += a
    if (a.valid) sendInvitation(a, org) else a.sms = Sms(store.id(), phone, "", "failed_permanently")
    return a
}

fun sendInvitation(a: Account, org: Org) {
    a.sms = sendSms(a.phone, "You are invited to ${org.name}: ${invitationJson(a, org).get("link").asString}")
    a.updatedAt = now()
}

fun removeMember(a: Account) {
    a.statusId = DELETED
    a.updatedAt = now()
    store.teams.forEach { it.members.remove(a.id) }
}

private fun Call.invited(org: Org): Account {
    val a = account(org, id("account"))
    if (a.statusId != INVITED || q("invitation_token") != a.invitationToken) fail(404, "The invitation is no longer valid.")
    return a
}

fun Router.organizations() {
    get("/api/organizations") { c -> val u = c.caller(); accountsOf(u).filter { it.statusId == JOINED }.map { orgJson(org(it.orgId), u) } }

    get("/api/organizations/{organization}") { c -> val o = org(c.id("organization")); c.member(o); orgJson(o, c.caller()) }

    post("/api/organizations/{organization}") { c ->
        val o = org(c.id("organization"))
        c.manager(o)
        val p = c.parts
        p["name"]?.text?.let { if (it.isBlank()) fail(422, "The name field is required.") else o.name = it }
        p["email_required"]?.text?.let { o.emailRequired = it == "1" || it == "true" }
        storeFile(p["logo"])?.let { o.logo = it }
        orgJson(o, c.caller())
    }

    get("/api/organizations/{organization}/accounts") { c ->
        val o = org(c.id("organization"))
        c.member(o)
        orgJson(o, c.caller()).get("employees")
    }

    get("/api/organizations/{organization}/accounts/{account}/private") { c ->
        val o = org(c.id("organization"))
        val me = c.member(o)
        if (me.id != c.id("account")) fail(403, "This action is unauthorized.")
        accountJson(me, c.caller())
    }

    put("/api/organizations/{organization}/accounts/{account}") { c ->
        val o = org(c.id("organization"))
        val me = c.member(o)
        val a = account(o, c.id("account"))
        val b = c.body
        val manager = me.id == o.ownerId || me.typeId == ADMIN
        if ((a.id != me.id || b.has("account_type_id")) && !manager) fail(403, "This action is unauthorized.")
        val email = b.str("email")
        if (!validEmail(email)) fail(422, "The email must be a valid email address.", "email")
        val phone = b.str("phone")?.takeIf { it != a.phone }
        if (phone != null) {
            if (a.statusId != INVITED) fail(422, "Only an invited member's phone can be changed.", "phone")
            if (!validPhone(phone)) fail(422, "The phone format is invalid.", "phone")
            if (store.accounts.any { it.orgId == o.id && it.phone == phone && it.statusId != DELETED }) fail(422, "The phone has already been taken.", "phone")
        }
        b.str("name")?.let { a.name = it }
        if (email != null) a.email = email
        b.int("role_id")?.let { a.roleId = it }
        b.int("account_type_id")?.let { if (it in store.types && a.id != o.ownerId) a.typeId = it }
        if (phone != null) {
            a.phone = phone
            a.userId = userByPhone(phone).id
            a.valid = takesSms(phone)
            sendInvitation(a, o)
        }
        a.updatedAt = now()
        accountJson(a, c.caller())
    }

    delete("/api/organizations/{organization}/accounts/{account}") { c ->
        val o = org(c.id("organization"))
        c.manager(o)
        val a = account(o, c.id("account"))
        if (a.id == o.ownerId) fail(422, "The owner can't be removed.")
        if (a.statusId == INVITED) store.accounts.remove(a) else removeMember(a)
        null
    }

    val types = { _: Call -> store.types.keys.map { idName(it, store.types) } }
    get("/api/organizations/accounts/types/all", types)
    get("/api/organizations/accounts/types/invite", types)

    post("/api/organizations/{organization}/invitations") { c ->
        val o = org(c.id("organization"))
        c.manager(o)
        val contacts = c.body.list("contacts").map { it.asJsonObject }
        val errors = contacts.mapNotNull { ct ->
            val phone = ct.str("phone")
            when {
                !validPhone(phone) -> "The phone format is invalid."
                store.accounts.any { it.orgId == o.id && it.phone == phone && it.statusId != DELETED } -> "The phone has already been taken."
                contacts.count { it.str("phone") == phone } > 1 -> "The phone is listed twice."
                else -> null
            }?.let { obj("phone" to phone, "error" to it) }
        }
        if (errors.isNotEmpty()) {
            throw HttpError(422, obj("error" to obj("message" to "Some invitations could not be sent."), "errors" to obj("contacts" to errors)))
        }
        val emailRequired = c.body.bool("email_required", "emailRequired") ?: o.emailRequired
        contacts.map { accountJson(invite(o, it, emailRequired), null) }
    }

    get("/api/organizations/{organization}/invitations/{account}") { c -> accountJson(c.invited(org(c.id("organization"))), null) }

    post("/api/organizations/{organization}/invitations/{account}") { c ->
        val o = org(c.id("organization"))
        val a = c.invited(o)
        val p = c.parts
        val email = p["email"]?.text?.takeIf { it.isNotBlank() }
        if (email == null && a.emailRequired) fail(422, "The email field is required.", "email")
        if (!validEmail(email)) fail(422, "The email must be a valid email address.", "email")
        val u = user(a.userId)
        if (email != null) {
            a.email = email
            u.email = email
        }
        if (p["delete_old_avatar"]?.text == "true") u.avatar = null
        storeFile(p["avatar"])?.let { u.avatar = it }
        a.statusId = JOINED
        a.joinedAt = now()
        a.updatedAt = a.joinedAt!!
        p["session[device_id]"]?.text?.let { Session(a.id, it).apply { userAgent = p["session[user_agent]"]?.text }.also { s -> a.sessions += s } }
        userJson(u)
    }

    post("/api/organizations/{organization}/invitations/{account}/send") { c ->
        val o = org(c.id("organization"))
        c.manager(o)
        val a = account(o, c.id("account"))
        if (a.statusId != INVITED) fail(422, "The member has already joined.")
        sendInvitation(a, o)
        accountJson(a, c.caller())
    }

    post("/api/organizations/{organization}/teams") { c ->
        val o = org(c.id("organization"))
        c.manager(o)
        val t = Team(store.id(), o.id, "", null)
        saveTeam(o, t, c.body)
        store.teams += t
        t.chatId = Chat(store.id(), o.id, "team_chat", t.name, t.id).also { store.chats += it }.id
        teamJson(t)
    }

    put("/api/organizations/{organization}/teams/{team}") { c ->
        val o = org(c.id("organization"))
        c.manager(o)
        saveTeam(o, team(o, c.id("team")), c.body)
        orgJson(o, c.caller())
    }

    delete("/api/organizations/{organization}/teams") { c ->
        val o = org(c.id("organization"))
        c.manager(o)
        val t = team(o, c.q("team_id")?.toIntOrNull() ?: fail(422, "The team id field is required."))
        val gone = mutableSetOf(t.id)
        while (store.teams.any { it.parentId in gone && it.id !in gone }) gone += store.teams.filter { it.parentId in gone }.map { it.id }
        store.teams.removeAll { it.id in gone }
        store.chats.removeAll { it.teamId in gone }
        store.teams.filter { it.orgId == o.id }.map { teamJson(it) }
    }

    put("/api/organizations/{organization}/accounts/{account}/teams") { c ->
        val o = org(c.id("organization"))
        c.manager(o)
        val a = account(o, c.id("account"))
        val ids = c.body.list("teams_ids").map { it.asInt }
        store.teams.filter { it.orgId == o.id }.forEach { t ->
            if (t.id in ids) t.members.putIfAbsent(a.id, false) else t.members.remove(a.id)
        }
        orgJson(o, c.caller())
    }
}

private fun team(o: Org, id: Int) = store.teams.firstOrNull { it.id == id && it.orgId == o.id } ?: fail(404, "Team not found.")

private fun saveTeam(o: Org, t: Team, b: JsonObject) {
    val name = b.str("name") ?: t.name
    if (name.isBlank()) fail(422, "The name field is required.")
    val parent = b.int("parent_team_id")?.let { team(o, it).id }
    if (parent == t.id) fail(422, "A team can't be its own parent.")
    val ids = { key: String ->
        b.list(key).map { it.asInt }.onEach { id -> if (store.accounts.none { it.id == id && it.orgId == o.id }) fail(422, "Account $id is not in this organization.") }
    }
    val employees = ids("employees")
    val leads = ids("team_leads")
    t.name = name
    t.parentId = parent
    store.chats.firstOrNull { it.id == t.chatId }?.name = name
    t.members.clear()
    employees.forEach { t.members[it] = false }
    leads.forEach { t.members[it] = true }
}
