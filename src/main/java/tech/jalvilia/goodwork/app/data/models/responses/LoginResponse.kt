/*
 * Result of a login request: a success flag, a message, a redirect string and the Employee record,
 * all nullable and null when absent.
 */
package tech.jalvilia.goodwork.app.data.models.responses

import com.google.gson.annotations.SerializedName

data class LoginResponse(

	@field:SerializedName("redirect")
	val redirect: String? = null,

	@field:SerializedName("success")
	val success: Boolean? = null,

	@field:SerializedName("employee")
	val employee: Employee? = null,

	@field:SerializedName("message")
	val message: String? = null
)
