/*
 * Sends a list of reporter entries, each pairing an id with the reports_to_id it reports to. The
 * list starts empty, so it is sent as an empty array unless filled.
 */
package tech.jalvilia.goodwork.app.data.models.requests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OrganizeOrganisationRolesRequest {
    @SerializedName("reporters")
    @Expose
    var reporters: ArrayList<Reporter> = ArrayList()

    class Reporter {
        @SerializedName("id")
        @Expose
        var id: Int? = null

        @SerializedName("reports_to_id")
        @Expose
        var reportsToId: Int? = null
    }
}
