/*
 * Gson model of an organisation location, each field filled from the JSON key in its annotation
 * and left null when that key is absent.
 */
package tech.jalvilia.goodwork.app.data

import com.google.gson.annotations.SerializedName

class OrganisationLocation {
    @SerializedName("id")
    var id: Int? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("address")
    var address: String? = null

    @SerializedName("address_2")
    var address2: String? = null

    @SerializedName("city")
    var city: String? = null

    @SerializedName("state")
    var state: String? = null

    @SerializedName("country")
    var country: String? = null

    @SerializedName("phone")
    var phone: String? = null

    /**
     * Not annotated, so Gson matches it by its field name; it stays false when the JSON has no
     * such key.
     */
    var isSelected = false
}
