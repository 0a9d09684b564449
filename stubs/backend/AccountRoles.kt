// Stand-in for the app's REST backend: the roles assigned to an organization's accounts, with their locations.
package backend

import com.google.gson.JsonObject

class AccountRoleGrant(val id: Int, val accountId: Int, val roleId: Int) {
    var allLocations = false
    var locationIds = listOf<Int>()
}

class AccountRolesState(val of: Store) {
    val grants = mutableListOf<AccountRoleGrant>()
}

private var state: AccountRolesState? = null

private fun grants() = (state?.takeIf { it.of === store } ?: AccountRolesState(store).also { state = it }).grants

private fun grantJson(o: Org, g: AccountRoleGrant) = obj(
    "id" to g.id, "all_locations" to g.allLocations,
    "role" to rolesOf(o).firstOrNull { it.id == g.roleId }?.let { roleJson(it) },
    "locations" to locationsOf(o).filter { it.id in g.locationIds }.map { locationJson(it) },
)

private fun locations(o: Org, g: AccountRoleGrant, b: JsonObject) {
    val ids = b.list("location_ids").map { it.asInt }
    ids.forEach { id -> if (locationsOf(o).none { it.id == id }) fail(422, "Location $id is not in this organization.", "location_ids") }
    g.allLocations = b.bool("is_all_locations") ?: false
    g.locationIds = ids
}

fun Router.accountRoles() {
    get("/api/organizations/{organization}/accounts/{account}/roles") { c ->
        val o = org(c.id("organization"))
        c.member(o)
        val a = account(o, c.id("account"))
        grants().filter { it.accountId == a.id }.map { grantJson(o, it) }
    }

    post("/api/organizations/{organization}/accounts/{account}/roles/assign") { c ->
        val o = org(c.id("organization"))
        c.manager(o)
        val a = account(o, c.id("account"))
        val role = rolesOf(o).firstOrNull { it.id == c.body.int("role_id") } ?: fail(422, "The role is not in this organization.", "role_id")
        if (grants().any { it.accountId == a.id && it.roleId == role.id }) fail(422, "The role is already assigned.", "role_id")
        val g = AccountRoleGrant(store.id(), a.id, role.id)
        locations(o, g, c.body)
        grants() += g
        roleJson(role)
    }

    put("/api/organizations/{organization}/accounts/{account}/roles/{role}") { c ->
        val o = org(c.id("organization"))
        c.manager(o)
        val a = account(o, c.id("account"))
        locations(o, grants().firstOrNull { it.id == c.id("role") && it.accountId == a.id } ?: fail(404, "Role not found."), c.body)
        null
    }

    delete("/api/organizations/{organization}/accounts/{account}/roles/{role}") { c ->
        val o = org(c.id("organization"))
        c.manager(o)
        val a = account(o, c.id("account"))
        if (!grants().removeIf { it.id == c.id("role") && it.accountId == a.id }) fail(404, "Role not found.")
        null
    }
}
