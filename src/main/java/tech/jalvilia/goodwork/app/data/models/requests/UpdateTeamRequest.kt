/*
 * Request for updating a team. The employee and team lead id lists start empty and may hold null
 * entries, while name and parent team id stay null until set.
 */
package tech.jalvilia.goodwork.app.data.models.requests

import com.google.gson.annotations.SerializedName

data class UpdateTeamRequest(
    @SerializedName("employees")
    var employees: ArrayList<Int?> = ArrayList(),
    @SerializedName("team_leads")
    var teamLeads: ArrayList<Int?> = ArrayList(),
    @SerializedName("name")
    var name: String?=null,
    @SerializedName("parent_team_id")
    var parentTeamId: Int? = null,
)
