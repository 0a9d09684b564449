// Stand-in for the app's REST backend: an organization's roles and their hierarchy.
package backend

class Role(val id: Int, val orgId: Int, var name: String) {
    var reportsTo: Int? = null
}

fun rolesOf(o: Org) = moreState().roles.filter { it.orgId == o.id }

fun roleJson(r: Role, depth: Int = 0): Any = obj(
    "id" to r.id, "name" to r.name,
    "reports_to" to moreState().roles.firstOrNull { it.id == r.reportsTo }?.takeIf { depth < 8 }?.let { roleJson(it, depth + 1) },
)

private fun Call.role(o: Org) = rolesOf(o).firstOrNull { it.id == id("role") } ?: fail(404, "Role not found.")

private fun Call.roleName(o: Org, except: Role? = null): String {
    val name = body.str("name")?.trim()
    if (name.isNullOrEmpty()) fail(422, "The name field is required.", "name")
    if (rolesOf(o).any { it !== except && it.name.equals(name, true) }) fail(422, "The name has already been taken.", "name")
    return name
}

fun Router.roles() {
    get("/api/organizations/{organization}/roles") { c -> val o = org(c.id("organization")); c.member(o); rolesOf(o).map { roleJson(it) } }

    post("/api/organizations/{organization}/roles") { c ->
        val o = org(c.id("organization"))
        c.manager(o)
        roleJson(Role(store.id(), o.id, c.roleName(o)).also { moreState().roles += it })
    }

    put("/api/organizations/{organization}/roles/{role}") { c ->
        val o = org(c.id("organization"))
        c.manager(o)
        val r = c.role(o)
        r.name = c.roleName(o, r)
        null
    }

    delete("/api/organizations/{organization}/roles/{role}") { c ->
        val o = org(c.id("organization"))
        c.manager(o)
        val r = c.role(o)
        moreState().roles.remove(r)
        rolesOf(o).forEach { if (it.reportsTo == r.id) it.reportsTo = null }
        null
    }

    post("/api/organizations/{organization}/roles/organize") { c ->
        val o = org(c.id("organization"))
        c.manager(o)
        val pairs = c.body.list("reporters").map { it.asJsonObject }.map { it.int("id") to it.int("reports_to_id") }
        pairs.forEach { (id, to) ->
            val r = rolesOf(o).firstOrNull { it.id == id } ?: fail(422, "Role $id is not in this organization.")
            if (to != null && (to == id || rolesOf(o).none { it.id == to })) fail(422, "Role $to can't be reported to.")
            r.reportsTo = to
        }
        null
    }
}
