/*
 * Wraps Ownership entries under the data key; the list starts empty, so a missing key leaves an
 * empty list.
 */
package tech.jalvilia.goodwork.app.data.models.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import tech.jalvilia.goodwork.app.data.models.Ownership

class GetOwnershipResponse {

    @SerializedName("data")
    @Expose
    var data = ArrayList<Ownership>()

}
