/*
 * Wraps a list of ActionMessage items under the data key; the list is null, not empty, when that
 * key is missing.
 */
package tech.jalvilia.goodwork.app.data.models.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import tech.jalvilia.goodwork.app.data.models.ActionMessage

class GetActionMessagesResponse {

    @SerializedName("data")
    @Expose
    var data: ArrayList<ActionMessage>? = null

}
