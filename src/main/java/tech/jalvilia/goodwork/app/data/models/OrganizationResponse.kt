/*
 * Holds an organization as Gson maps it from JSON, with each property bound to its serialized key.
 */
package tech.jalvilia.goodwork.app.data.models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-argument build yields empty Status, Employees and Chat
 * objects and empty lists rather than nulls.
 */
data class OrganizationResponse(

    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("logoPath")
    var logoPath: String? = null,
    @SerializedName("status")
    var status: Status? = Status(),
    @SerializedName("owner")
    var owner: OrganizationUser? = null,
    @SerializedName("employees")
    var employees: Employees? = Employees(),
    @SerializedName("chat")
    var chat: Chat? = Chat(),
    @SerializedName("roles")
    var roles: MutableList<OrganisationRole> = mutableListOf(),
    @SerializedName("teams")
    var teams: MutableList<Team> = mutableListOf(),
    @SerializedName("email_required")
    var emailRequired: Boolean? = null
)
