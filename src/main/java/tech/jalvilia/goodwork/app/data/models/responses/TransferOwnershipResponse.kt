/*
 * Gson maps the JSON reply's "data" object onto an Ownership, which stays null when absent.
 */
package tech.jalvilia.goodwork.app.data.models.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import tech.jalvilia.goodwork.app.data.models.Ownership

class TransferOwnershipResponse {
    @SerializedName("data")
    @Expose
    var data: Ownership? = null
}
