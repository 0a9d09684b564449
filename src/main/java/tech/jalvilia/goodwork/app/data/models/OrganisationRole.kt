/*
 * Role data from JSON with an optional reports-to role, plus local editing and selection state;
 * only id and name carry @Expose.
 */
package tech.jalvilia.goodwork.app.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OrganisationRole(
    @Expose @SerializedName("id") var id: Int? = null,
    @Expose @SerializedName("name") var name: String? = null,
    @SerializedName("reports_to") var reportsTo: OrganisationRole? = null,
    var isNeedToRequestFocus: Boolean = false,
    var isEditMode: Boolean = false,
    var newName: String = "",
    var isSelected: Boolean = false
) {

}
