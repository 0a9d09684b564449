/*
 * Maps a server error body in either of two shapes: a single error object with a message, or an
 * errors object keyed by input name, where each key holds a list of message strings. contacts
 * instead holds entries that each pair a phone with its error text.
 */
package tech.jalvilia.goodwork.app.data.models.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ServerError {

    @SerializedName("error")
    @Expose
    var error: Error? = null

    /**
     * Declared val yet still filled, since Gson writes the field by reflection and needs no
     * setter; the same holds for phone and authCode.
     */
    @SerializedName("errors")
    @Expose
    val errors: Errors? = null

    class Error {

        @SerializedName("message")
        @Expose
        var message: String? = null
    }

    class Errors {

        @SerializedName("email")
        @Expose
        var email: List<String>? = null

        @SerializedName("phone")
        @Expose
        val phone: List<String>? = null

        @SerializedName("account_ids")
        @Expose
        var accountIds: List<String>? = null

        @SerializedName("auth_code")
        @Expose
        val authCode: List<String>? = null

        @SerializedName("contacts")
        @Expose
        var contacts: List<Contact>? = null

        @SerializedName("is_private")
        @Expose
        var isPrivate: List<String>? = null
    }

    class Contact {

        @SerializedName("phone")
        @Expose
        var phone: String? = null

        @SerializedName("error")
        @Expose
        var error: String? = null
    }
}
