package tech.jalvilia.goodwork.app.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * equals and hashCode are those of the instance, as for the other server models.
 */
class Team {
    @Expose
    @SerializedName("id")
    var id: String? = null

    @Expose
    @SerializedName("name")
    var name: String? = null

    var isSelected: Boolean? = null

    @Expose
    @SerializedName("parent_team_id")
    var parentTeamId: String? = null

    @Expose
    @SerializedName("members")
    var members: ArrayList<OrganizationUser>? = null

}
