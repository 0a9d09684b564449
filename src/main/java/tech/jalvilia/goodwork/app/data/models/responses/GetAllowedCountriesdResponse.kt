/*
 * Gson response holding a list of allowed countries, each reduced to its phone-number code string.
 */
package tech.jalvilia.goodwork.app.data.models.responses

import com.google.gson.annotations.SerializedName

class GetAllowedCountriesdResponse {
    @SerializedName("available_in")
    var availableIn: List<AllowedCountry>? = null

    /**
     * Kotlin nested classes are static, so Gson can create this one without an outer instance.
     */
    class AllowedCountry {
        @SerializedName("phone_numbers_code")
        var phoneNumbersCode: String? = null
    }
}
