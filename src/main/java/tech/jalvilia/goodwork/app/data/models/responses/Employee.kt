/*
 * Immutable user record held in the employee key of LoginResponse: API login and token, id, email
 * and display fields. @field:SerializedName puts each key on the backing field that Gson reads;
 * avatarUrl and displayEmail are typed Any, so any JSON value fits.
 */
package tech.jalvilia.goodwork.app.data.models.responses

import com.google.gson.annotations.SerializedName

data class Employee(

	@field:SerializedName("avatar_url")
	val avatarUrl: Any? = null,

	@field:SerializedName("display_email")
	val displayEmail: Any? = null,

	@field:SerializedName("initials")
	val initials: String? = null,

	@field:SerializedName("api_token")
	val apiToken: String? = null,

	@field:SerializedName("api_login")
	val apiLogin: String? = null,

	@field:SerializedName("id")
	val id: Int? = null,

	@field:SerializedName("display_name")
	val displayName: String? = null,

	@field:SerializedName("email")
	val email: String? = null
)
