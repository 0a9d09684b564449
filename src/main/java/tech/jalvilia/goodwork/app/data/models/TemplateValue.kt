package tech.jalvilia.goodwork.app.data.models

import com.google.gson.annotations.SerializedName

/**
 * Gson model mapping a slug to a value of any JSON type; Gson fills such a field with a Double for
 * any JSON number.
 */
class TemplateValue {
    @SerializedName("slug")
    var slug: String? = null

    @SerializedName("value")
    var value: Any? = null
}
