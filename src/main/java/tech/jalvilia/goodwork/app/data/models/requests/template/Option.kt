/*
 * Holds access rules shared by Sender and Recipient: allowed role ids, a location restriction flag
 * and a level cap. roleIds starts as an empty list rather than null.
 */
package tech.jalvilia.goodwork.app.data.models.requests.template

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Option {

    @SerializedName("role_ids")
    @Expose
    var roleIds = ArrayList<Int>()

    @SerializedName("location_restrict")
    @Expose
    var locationRestrict: Boolean? = null

    @SerializedName("up_to_level")
    @Expose
    var upToLevel: String? = null

}
