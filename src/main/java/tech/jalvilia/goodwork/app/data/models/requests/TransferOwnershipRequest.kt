/*
 * Request body naming, as "account_id", the account that receives ownership.
 */
package tech.jalvilia.goodwork.app.data.models.requests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TransferOwnershipRequest {
    @SerializedName("account_id")
    @Expose
    var accountId: Int? = null
}
