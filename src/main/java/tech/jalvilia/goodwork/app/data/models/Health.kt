/*
 * Gson model of a validity result; both fields stay null when the JSON omits them.
 */
package tech.jalvilia.goodwork.app.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Health {
    @SerializedName("invalid_properties")
    @Expose
    var invalidProperties: InvalidProperties? = null

    @SerializedName("is_valid")
    @Expose
    var isValid: Boolean? = null
}
