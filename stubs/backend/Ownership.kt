// Stand-in for the app's REST backend: transfers of an organization's ownership; also holds the state of roles and locations.
package backend

class Transfer(val id: Int, val orgId: Int, val fromId: Int, val toId: Int) {
    val createdAt = now()
}

class MoreState(val of: Store) {
    val roles = mutableListOf<Role>()
    val locations = mutableListOf<Location>()
    val transfers = mutableListOf<Transfer>()
}

private var state: MoreState? = null

/** Follows the store, so a new start begins with none. */
fun moreState(): MoreState = state?.takeIf { it.of === store } ?: MoreState(store).also { state = it }

fun transferJson(t: Transfer) = obj(
    "id" to t.id, "organization_id" to t.orgId, "from_account_id" to t.fromId, "to_account_id" to t.toId,
    "created_at" to t.createdAt, "updated_at" to t.createdAt,
)

private fun Call.transfer(o: Org) = moreState().transfers.firstOrNull { it.id == id("transfer") && it.orgId == o.id }
    ?: fail(404, "The ownership transfer is no longer valid.")

fun Router.ownership() {
    get("/api/organizations/{organization}/ownership") { c ->
        val o = org(c.id("organization"))
        val me = c.member(o)
        obj("data" to moreState().transfers.filter { it.orgId == o.id && (me.id == o.ownerId || it.toId == me.id) }.map { transferJson(it) })
    }

    post("/api/organizations/{organization}/ownership") { c ->
        val o = org(c.id("organization"))
        if (c.member(o).id != o.ownerId) fail(403, "This action is unauthorized.")
        val to = account(o, c.body.int("account_id") ?: fail(422, "The account id field is required.", "account_id"))
        if (to.id == o.ownerId || to.statusId == DELETED) fail(422, "The ownership can't be transferred to this account.", "account_id")
        if (moreState().transfers.any { it.orgId == o.id }) fail(422, "A transfer is already pending.")
        obj("data" to transferJson(Transfer(store.id(), o.id, o.ownerId, to.id).also { moreState().transfers += it }))
    }

    post("/api/organizations/{organization}/ownership/{transfer}/accept") { c ->
        val o = org(c.id("organization"))
        val t = c.transfer(o)
        if (c.member(o).id != t.toId) fail(404, "The ownership transfer is no longer valid.")
        o.ownerId = t.toId
        moreState().transfers.remove(t)
        null
    }

    delete("/api/organizations/{organization}/ownership/{transfer}") { c ->
        val o = org(c.id("organization"))
        val t = c.transfer(o)
        if (c.member(o).id !in listOf(t.fromId, t.toId, o.ownerId)) fail(403, "This action is unauthorized.")
        moreState().transfers.remove(t)
        null
    }
}
