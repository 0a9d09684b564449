/*
 * Request body naming the organization ids, sent as the "organizations" array, for an account
 * deletion.
 */
package tech.jalvilia.goodwork.app.data.models.requests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DeleteAccountRequest {
    @SerializedName("organizations")
    @Expose
    var organizations: ArrayList<Int>? = null
}
