/*
 * Root of a template definition: a list of Field entries and one Setting block, both created empty
 * so neither starts null.
 */
package tech.jalvilia.goodwork.app.data.models.requests.template

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Scheme {

    @SerializedName("fields")
    @Expose
    var fields = ArrayList<Field>()

    @SerializedName("settings")
    @Expose
    var settings = Setting()

}
