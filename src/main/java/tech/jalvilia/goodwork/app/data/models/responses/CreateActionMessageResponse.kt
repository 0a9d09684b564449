/*
 * Wraps the ActionMessage that the server returns under the data key after a create call; it stays
 * null when that key is absent.
 */
package tech.jalvilia.goodwork.app.data.models.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import tech.jalvilia.goodwork.app.data.models.ActionMessage

class CreateActionMessageResponse {

    @SerializedName("data")
    @Expose
    var data: ActionMessage? = null

}
