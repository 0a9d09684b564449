/*
 * Models an organization member account as Gson fills it from JSON, with nested status, health,
 * teams, sessions and invitation objects; derived flags read the status and account type to
 * classify the user.
 */
package tech.jalvilia.goodwork.app.data.models

import android.content.Context

import com.google.gson.annotations.SerializedName

import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.data.models.requests.Role

class OrganizationUser {
    @SerializedName("type")
    var accountType: AccountType? = null

    @SerializedName("api_token")
    var apiToken: String? = null

    @SerializedName("avatarPath")
    var avatarPath: String? = null

    @SerializedName("created_at")
    var createdAt: String? = null

    @SerializedName("email")
    var email: String? = null

    @SerializedName("id")
    var id: Int? = null

    @SerializedName("is_lead")
    var isLead: Int? = null

    /**
     * Starts false and, unlike the other fields, has no serialized-name annotation.
     */
    var isSelected = false

    @SerializedName("joined_at")
    var joinedAt: String? = null

    @SerializedName("last_login_date")
    var lastLoginDate: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("organization_id")
    var organizationId: Int? = null

    @SerializedName("phone")
    var phone: String? = null

    @SerializedName("role")
    var role: Role? = null

    @SerializedName("sendbird_token")
    var sendbirdToken: String? = null

    @SerializedName("updated_at")
    var updatedAt: String? = null

    @SerializedName("user_id")
    var userId: Int? = null

    @SerializedName("latest_sms_process")
    var latestSmsProcess: LatestSmsProcess? = LatestSmsProcess()

    @SerializedName("status")
    var status: Status? = Status()

    @SerializedName("health")
    var health: Health? = Health()

    @SerializedName("teams")
    var teams: MutableList<Team> = mutableListOf()

    @SerializedName("sessions")
    var sessions: MutableList<Session> = mutableListOf()

    @SerializedName("invitation_data")
    var invitationData: InvitationData? = InvitationData()

    /**
     * Returns false when status is null; otherwise the JOINED constant's text is parsed with
     * toInt, so it must read as a whole number or a NumberFormatException is thrown.
     */
    val isJoinedUser: Boolean
        get() {
            val status = status ?: return false
            val status1 = status.id
            return status1 == (AccountStatus.JOINED.toString()).toInt()
        }

    /**
     * Safe calls mean a null accountType compares null with the enum id.
     */
    val isAdmin: Boolean
        get() = accountType?.id == AccountTypeEnum.ADMIN.id

    val isEmployee: Boolean
        get() = accountType?.id == AccountTypeEnum.EMPLOYEE.id

    /**
     * String?.plus turns a null name into the text null, so name Ann gives Ann, a space, then the
     * you_ string, and a null context appends null instead.
     */
    fun getPersonalChatName(context: Context?): String = name.plus(" " + context?.getString(R.string.you_))
}
