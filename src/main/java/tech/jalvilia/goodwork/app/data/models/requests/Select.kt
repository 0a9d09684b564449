/*
 * Wraps a Keys object under "keys". The field is non-null, so the body always contains a keys
 * object.
 */
package tech.jalvilia.goodwork.app.data.models.requests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Select {
    @SerializedName("keys")
    @Expose
    var keys: Keys = Keys()
}
