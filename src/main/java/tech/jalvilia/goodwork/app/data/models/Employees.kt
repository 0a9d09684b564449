/*
 * Groups organization users by membership state from the joined, invited and deleted JSON keys;
 * each list defaults to empty.
 */
package tech.jalvilia.goodwork.app.data.models

import com.google.gson.annotations.SerializedName

data class Employees(
        @SerializedName("joined") var joined: ArrayList<OrganizationUser> = arrayListOf(),
        @SerializedName("invited") var invited: ArrayList<OrganizationUser> = arrayListOf(),
        @SerializedName("deleted") var deleted: ArrayList<OrganizationUser> = arrayListOf()
)
