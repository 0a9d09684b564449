/*
 * Describes the recipient side of a template: a mode string plus an Option block that starts as a
 * fresh instance.
 */
package tech.jalvilia.goodwork.app.data.models.requests.template

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Recipient {

    @SerializedName("mode")
    @Expose
    var mode: String? = null

    @SerializedName("options")
    @Expose
    var options = Option()

}
