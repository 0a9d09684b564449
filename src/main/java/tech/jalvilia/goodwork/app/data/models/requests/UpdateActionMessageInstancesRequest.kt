/*
 * Request pairing a select part and an update part under the keys select and update. Both start as
 * new instances, never null.
 */
package tech.jalvilia.goodwork.app.data.models.requests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UpdateActionMessageInstancesRequest {
    @SerializedName("select")
    @Expose
    var select: Select = Select()

    @SerializedName("update")
    @Expose
    var update: Update = Update()
}
