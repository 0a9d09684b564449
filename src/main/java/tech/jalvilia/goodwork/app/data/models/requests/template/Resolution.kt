/*
 * Three nullable flags read from the acknowledged, approved and declined keys of a template's
 * resolution settings; each stays null when its key is absent.
 */
package tech.jalvilia.goodwork.app.data.models.requests.template

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Resolution {

    @SerializedName("acknowledged")
    @Expose
    var acknowledged: Boolean? = null

    @SerializedName("approved")
    @Expose
    var approved: Boolean? = null

    @SerializedName("declined")
    @Expose
    var declined: Boolean? = null

}
