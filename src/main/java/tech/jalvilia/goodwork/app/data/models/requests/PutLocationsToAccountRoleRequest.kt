/*
 * Request body that ties a role to locations through a role id, an all-locations flag and a list
 * of location ids. The list starts empty, so it goes out as an empty array unless filled.
 */
package tech.jalvilia.goodwork.app.data.models.requests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PutLocationsToAccountRoleRequest {

    @SerializedName("role_id")
    @Expose
    var roleId: Int? = null

    @SerializedName("is_all_locations")
    @Expose
    var allLocations: Boolean? = null

    @SerializedName("location_ids")
    @Expose
    var locationIds: ArrayList<Int?> = ArrayList()
}
