/*
 * Builds a request body describing a team, whose teams list nests further TeamRequest objects to
 * any depth.
 */
package tech.jalvilia.goodwork.app.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class TeamRequest {

    @Expose
    @SerializedName("name")
    var name: String? = null
    /**
     * Lists start empty, so Gson writes [] rather than dropping the key.
     */
    @Expose
    @SerializedName("accounts")
    var accounts: ArrayList<String?> = ArrayList()
    @Expose
    @SerializedName("leads")
    var leads: ArrayList<String?> = ArrayList()
    @Expose
    @SerializedName("teams")
    var teams: ArrayList<TeamRequest> = ArrayList()

}
