/*
 * Holds one record linking an organization id to a from-account and a to-account id, with
 * timestamps kept as raw strings; @Expose marks each field for Gson's exposure filtering.
 */
package tech.jalvilia.goodwork.app.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Ownership {
    @SerializedName("created_at")
    @Expose
    var createdAt: String? = null

    @SerializedName("from_account_id")
    @Expose
    var fromAccountId: Int? = null

    @SerializedName("id")
    @Expose
    var id: Int? = null

    @SerializedName("organization_id")
    @Expose
    var organizationId: Int? = null

    @SerializedName("to_account_id")
    @Expose
    var toAccountId: Int? = null

    @SerializedName("updated_at")
    @Expose
    var updatedAt: String? = null
}
