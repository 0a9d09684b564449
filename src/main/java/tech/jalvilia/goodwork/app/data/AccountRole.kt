/*
 * Gson model of an account's role assignment, holding its id, the role, the locations it covers
 * and a flag for all locations.
 */
package tech.jalvilia.goodwork.app.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import tech.jalvilia.goodwork.app.data.models.OrganisationRole

class AccountRole {
    /**
     * Every field defaults to null, so JSON keys that are absent stay null.
     */
    @SerializedName("all_locations")
    @Expose
    var allLocations: Boolean? = null

    @SerializedName("id")
    @Expose
    var id: Int? = null

    @SerializedName("locations")
    @Expose
    var locations: List<OrganisationLocation>? = null

    @SerializedName("role")
    @Expose
    var role: OrganisationRole? = null
}
