// Stand-in for the app's REST backend: an organization's locations.
package backend

import com.google.gson.JsonObject

private val fields = listOf("name", "address", "address_2", "city", "state", "country", "phone")

class Location(val id: Int, val orgId: Int) {
    val values = mutableMapOf<String, String?>()
}

fun locationsOf(o: Org) = moreState().locations.filter { it.orgId == o.id }

fun locationJson(l: Location) = obj("id" to l.id, *fields.map { it to l.values[it] }.toTypedArray())

private fun Call.location(o: Org) = locationsOf(o).firstOrNull { it.id == id("location") } ?: fail(404, "Location not found.")

private fun save(o: Org, l: Location, b: JsonObject): JsonObject {
    val name = b.str("name")?.trim()
    if (name.isNullOrEmpty()) fail(422, "The name field is required.", "name")
    if (locationsOf(o).any { it !== l && it.values["name"].equals(name, true) }) fail(422, "The name has already been taken.", "name")
    fields.forEach { l.values[it] = b.str(it) }
    l.values["name"] = name
    return locationJson(l)
}

fun Router.locations() {
    get("/api/organizations/{organization}/locations") { c -> val o = org(c.id("organization")); c.member(o); locationsOf(o).map { locationJson(it) } }

    get("/api/organizations/{organization}/locations/{location}") { c -> val o = org(c.id("organization")); c.member(o); locationJson(c.location(o)) }

    post("/api/organizations/{organization}/locations") { c ->
        val o = org(c.id("organization"))
        c.manager(o)
        val l = Location(store.id(), o.id)
        save(o, l, c.body).also { moreState().locations += l }
    }

    put("/api/organizations/{organization}/locations/{location}") { c ->
        val o = org(c.id("organization"))
        c.manager(o)
        save(o, c.location(o), c.body)
    }

    delete("/api/organizations/{organization}/locations/{location}") { c ->
        val o = org(c.id("organization"))
        c.manager(o)
        moreState().locations.remove(c.location(o))
        null
    }
}
