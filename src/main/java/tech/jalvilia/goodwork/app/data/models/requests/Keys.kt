/*
 * Groups id lists under tasks, checklists, forms and shares. Each list is non-null and starts
 * empty, so all four arrays appear in the JSON even when a list is unused.
 */
package tech.jalvilia.goodwork.app.data.models.requests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Keys {
    @SerializedName("tasks")
    @Expose
    var tasks: ArrayList<Int> = ArrayList()

    @SerializedName("checklists")
    @Expose
    var checklists: ArrayList<Int> = ArrayList()

    @SerializedName("forms")
    @Expose
    var forms: ArrayList<Int> = ArrayList()

    @SerializedName("shares")
    @Expose
    var shares: ArrayList<Int> = ArrayList()
}
