// Stand-in for the app's REST backend: its in-memory state and the JSON shapes of the app's models.
package backend

import com.google.gson.JsonObject
import io.michaelrocks.libphonenumber.android.MetadataLoader
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import java.io.File
import java.security.SecureRandom
import java.util.UUID

const val INVITED = 1
const val JOINED = 2
const val DELETED = 3
const val EMPLOYEE = 2
const val ADMIN = 3

class Sms(val id: Int, val phone: String, val text: String, val status: String = "sent") {
    val createdAt = now()
}

class User(val id: Int, var phone: String) {
    var name: String? = null
    var email: String? = null
    var avatar: Int? = null
    var sms: Sms? = null
    var deleted = false
    val token = newToken()
}

class Session(val accountId: Int, val deviceId: String) {
    var userAgent: String? = null
    var pushToken: String? = null
    var location: String? = null
    var loginAt = now()
}

class Account(val id: Int, val orgId: Int, var userId: Int, var phone: String) {
    var name: String? = null
    var email: String? = null
    var typeId = EMPLOYEE
    var roleId: Int? = null
    var statusId = INVITED
    var valid = true
    var emailRequired = false
    var sms: Sms? = null
    var joinedAt: String? = null
    var lastLogin: String? = null
    val createdAt = now()
    var updatedAt = createdAt
    val token = newToken()
    val sendbirdToken = newToken()
    val invitationToken = newToken()
    val sessions = mutableListOf<Session>()
}

class Org(val id: Int, var name: String, var emailRequired: Boolean) {
    var ownerId = 0
    var logo: Int? = null
    var chatId = 0
}

class Team(val id: Int, val orgId: Int, var name: String, var parentId: Int?) {
    val members = linkedMapOf<Int, Boolean>()
    var chatId = 0
}

class Chat(val id: Int, val orgId: Int, val type: String, var name: String?, val teamId: Int? = null) {
    val channelUrl = "gw_chat_$id"
    var accountIds: MutableList<Int>? = null
    var creatorId: Int? = null
    var isPrivate = false
}

class StoredFile(val id: Int, val name: String, val type: String?, val bytes: ByteArray)

class Country(val code: String, val name: String, val alpha2: String)

class Store {
    private var nextId = 1
    val codes = mutableMapOf<String, String>()
    val outbox = mutableListOf<Sms>()
    val templates = mutableListOf<Tpl>()
    val users = mutableListOf<User>()
    val accounts = mutableListOf<Account>()
    val orgs = mutableListOf<Org>()
    val teams = mutableListOf<Team>()
    val chats = mutableListOf<Chat>()
    val files = mutableListOf<StoredFile>()
    val ams = mutableListOf<Am>()
    val instances = mutableListOf<Inst>()
    val types = mapOf(EMPLOYEE to "Employee", ADMIN to "Admin")
    val statuses = mapOf(INVITED to "invited", JOINED to "joined", DELETED to "deleted")
    val countries = listOf(Country("+380", "Ukraine", "UA"), Country("+1", "United States", "US"))
    fun id() = nextId++
}

/** The server's state; a fresh one for each start. */
var store = Store()

private val random = SecureRandom()

fun newToken() = UUID.randomUUID().toString().replace("-", "")

fun newCode() = (100000 + random.nextInt(900000)).toString()

/** There is no SMS gateway: the message goes to the log and the outbox, which stand in for the phone. */
fun sendSms(phone: String, text: String): Sms {
    log("SMS to $phone: $text")
    return Sms(store.id(), phone, text).also { store.outbox += it }
}

fun validPhone(phone: String?) = phone != null && Regex("""\+\d{7,15}""").matches(phone) &&
    store.countries.any { phone.startsWith(it.code) }

/** The app's libphonenumber, with its metadata from the assets the build merges (run from the project folder). */
private val phoneNumbers = PhoneNumberUtil.createInstance(MetadataLoader { File("target/android/assets$it").inputStream() })

/** Invitations go by SMS, which a number that libphonenumber types as a fixed line can't take. */
fun takesSms(phone: String) = phoneNumbers.getNumberType(phoneNumbers.parse(phone, null)) != PhoneNumberUtil.PhoneNumberType.FIXED_LINE

fun validEmail(email: String?) = email.isNullOrEmpty() || Regex("""[^@\s]+@[^@\s]+\.[^@\s]+""").matches(email)

fun userByPhone(phone: String) = store.users.firstOrNull { it.phone == phone && !it.deleted }
    ?: User(store.id(), phone).also { store.users += it }

fun user(id: Int) = store.users.firstOrNull { it.id == id } ?: fail(404, "User not found.")
fun org(id: Int) = store.orgs.firstOrNull { it.id == id } ?: fail(404, "Organization not found.")
fun account(org: Org, id: Int) = store.accounts.firstOrNull { it.id == id && it.orgId == org.id } ?: fail(404, "Account not found.")
fun accountsOf(user: User) = store.accounts.filter { it.userId == user.id && it.statusId != DELETED }
fun fileUrl(id: Int?) = store.files.firstOrNull { it.id == id }?.let { "${BackendServer.baseUrl}files/${it.id}/${it.name}" }

/** Keeps an uploaded part that carries a file; the app sends an empty part without a filename for "no file". */
fun storeFile(part: Part?): Int? {
    if (part?.filename.isNullOrEmpty() || part!!.bytes.isEmpty()) return null
    return StoredFile(store.id(), part.filename!!.substringAfterLast('/'), part.type, part.bytes).also { store.files += it }.id
}

/** The user behind the bearer token: a user-level token or one of the user's organization accounts' tokens. */
fun Call.caller(): User {
    val token = bearer ?: fail(401, "Unauthenticated.")
    return store.users.firstOrNull { it.token == token && !it.deleted }
        ?: store.accounts.firstOrNull { it.token == token && it.statusId != DELETED }?.let { user(it.userId) }
        ?: fail(401, "Unauthenticated.")
}

fun Call.callerUser(): User = caller().also { if (it.id != id("user")) fail(403, "This action is unauthorized.") }

/** The caller's joined account in the organization of the path. */
fun Call.member(org: Org): Account {
    val user = caller()
    return store.accounts.firstOrNull { it.orgId == org.id && it.userId == user.id && it.statusId == JOINED }
        ?: fail(403, "This action is unauthorized.")
}

fun Call.manager(org: Org): Account = member(org).also {
    if (it.id != org.ownerId && it.typeId != ADMIN) fail(403, "This action is unauthorized.")
}

fun idName(id: Int, names: Map<Int, String>) = obj("id" to id, "name" to names[id])

fun smsJson(s: Sms?, withBody: Boolean = true) = s?.let {
    obj("id" to it.id, "status" to it.status, "sms_body" to it.text.takeIf { withBody }, "sms_sid" to "SM${it.id}", "sms_code" to null,
        "created_at" to it.createdAt, "updated_at" to it.createdAt)
}

fun teamsOf(a: Account) = store.teams.filter { a.id in it.members }

fun accountJson(a: Account, viewer: User?, lead: Boolean? = null): JsonObject {
    val org = org(a.orgId)
    val own = viewer?.id == a.userId
    return obj(
        "id" to a.id, "user_id" to a.userId, "organization_id" to a.orgId, "name" to a.name, "email" to a.email,
        "phone" to a.phone, "avatarPath" to fileUrl(user(a.userId).avatar),
        "api_token" to a.token.takeIf { own }, "sendbird_token" to a.sendbirdToken.takeIf { own },
        "type" to idName(a.typeId, store.types), "role" to null, "status" to idName(a.statusId, store.statuses),
        "created_at" to a.createdAt, "updated_at" to a.updatedAt, "joined_at" to a.joinedAt, "last_login_date" to a.lastLogin,
        "latest_sms_process" to smsJson(a.sms),
        "health" to obj("is_valid" to a.valid, "invalid_properties" to if (a.valid) null else obj("phone" to true)),
        "teams" to teamsOf(a).map { teamJson(it, false) },
        "sessions" to (if (own) a.sessions else emptyList()).map { sessionJson(it) },
        "invitation_data" to if (a.statusId != INVITED) null else invitationJson(a, org),
    ).apply { if (lead != null) addProperty("is_lead", if (lead) 1 else 0) }
}

fun invitationJson(a: Account, org: Org): JsonObject {
    val owner = store.accounts.first { it.id == org.ownerId }
    val link = "${BackendServer.baseUrl}organizations/${org.id}/invitations/${a.id}?token=${a.invitationToken}"
    return obj(
        "token" to a.invitationToken, "link" to link,
        "owner_name" to owner.name, "ownerName" to owner.name,
        "organization_name" to org.name, "organizationName" to org.name,
        "organization_logo" to fileUrl(org.logo), "organizationLogo" to fileUrl(org.logo),
        "email_required" to a.emailRequired, "emailRequired" to a.emailRequired,
    )
}

fun sessionJson(s: Session) = obj(
    "organization_account_id" to s.accountId, "device_id" to s.deviceId, "user_agent" to s.userAgent,
    "push_token" to s.pushToken, "login_at" to s.loginAt, "location" to s.location,
)

fun teamJson(t: Team, withMembers: Boolean = true) = obj(
    "id" to t.id.toString(), "name" to t.name, "parent_team_id" to t.parentId?.toString(),
    "members" to if (!withMembers) null else t.members.map { (id, lead) ->
        accountJson(store.accounts.first { it.id == id }, null, lead)
    },
)

fun chatMembers(c: Chat) = store.accounts.filter { a ->
    c.accountIds?.let { a.id in it } ?: (a.orgId == c.orgId && a.statusId == JOINED && (c.teamId == null || store.teams.any { it.id == c.teamId && a.id in it.members }))
}

fun chatJson(c: Chat) = obj(
    "id" to c.id, "name" to c.name, "type" to c.type, "channel_url" to c.channelUrl, "cover_url" to null,
    "members" to chatMembers(c).map { accountJson(it, null) },
)

fun orgJson(o: Org, viewer: User?): JsonObject {
    val all = store.accounts.filter { it.orgId == o.id }
    val group = { status: Int -> all.filter { it.statusId == status }.map { accountJson(it, viewer) } }
    return obj(
        "id" to o.id, "name" to o.name, "logoPath" to fileUrl(o.logo), "email_required" to o.emailRequired,
        "status" to obj("id" to 1, "name" to "active"),
        "owner" to accountJson(all.first { it.id == o.ownerId }, viewer),
        "employees" to obj("joined" to group(JOINED), "invited" to group(INVITED), "deleted" to group(DELETED)),
        "chat" to chatJson(store.chats.first { it.id == o.chatId }),
        "roles" to emptyList<Any>(),
        "teams" to store.teams.filter { it.orgId == o.id }.map { teamJson(it) },
    )
}

fun userJson(u: User): JsonObject {
    val accounts = accountsOf(u)
    return obj(
        "id" to u.id, "name" to u.name, "email" to u.email, "phone" to u.phone, "api_token" to u.token,
        "avatarPath" to fileUrl(u.avatar),
        "accounts" to accounts.map { accountJson(it, u) },
        "organizations" to accounts.filter { it.statusId == JOINED }.map { orgJson(org(it.orgId), u) },
        "latest_sms_process" to smsJson(u.sms, false),
    )
}
