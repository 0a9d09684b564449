/*
 * AppSession is one shared object that holds app-wide state for the screens: event channels,
 * observable values, list data sources and feature controllers that get a reference to it. The
 * current organization, organization-level account and app-level user are not kept in fields. Each
 * getter reads them from AppPrefs as JSON through readForType, so it always returns whatever was
 * last saved. loginIntoOrganisation saves those records after a session is created. logout and
 * logoutFlow wipe them and unregister push tokens.
 */
package tech.jalvilia.goodwork.app.data

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.afollestad.recyclical.datasource.DataSource
import com.afollestad.recyclical.datasource.dataSourceTypedOf
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.handler.UserEventHandler
import com.sendbird.android.user.UnreadMessageCount
import com.sendbird.android.user.User

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

import tech.jalvilia.goodwork.app.base.country_picker.CountryPickerFragment
import tech.jalvilia.goodwork.app.data.models.AccountType
import tech.jalvilia.goodwork.app.data.models.AccountTypeEnum
import tech.jalvilia.goodwork.app.data.models.ActionMessage
import tech.jalvilia.goodwork.app.data.models.AppUser
import tech.jalvilia.goodwork.app.data.models.ChatPermissionsItem
import tech.jalvilia.goodwork.app.data.models.ChatsPermissions
import tech.jalvilia.goodwork.app.data.models.Contact
import tech.jalvilia.goodwork.app.data.models.Country
import tech.jalvilia.goodwork.app.data.models.OrganizationResponse
import tech.jalvilia.goodwork.app.data.models.OrganizationUser
import tech.jalvilia.goodwork.app.data.models.requests.UpdateSessionRequest
import tech.jalvilia.goodwork.app.data.models.responses.GetActionMessagesResponse
import tech.jalvilia.goodwork.app.data.models.responses.GetAllowedCountriesdResponse
import tech.jalvilia.goodwork.app.data.repositories.UserRepo
import tech.jalvilia.goodwork.app.data.shared_prefs.AppPrefs
import tech.jalvilia.goodwork.app.features.auth.sign_up.SignUpTempData
import tech.jalvilia.goodwork.app.features.auth.sign_up.create_organization.invite_people.parts.TeamUI
import tech.jalvilia.goodwork.app.features.home.chats.MainChatController
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.controllers.ChatFilesUploadController
import tech.jalvilia.goodwork.app.features.home.library.add_form.FormsController
import tech.jalvilia.goodwork.app.features.home.more.roles.OrganisationRolesController
import tech.jalvilia.goodwork.app.features.home.people.PermissionMatrixController
import tech.jalvilia.goodwork.app.utils.IntLiveEvent
import tech.jalvilia.goodwork.app.utils.LiveEvent
import tech.jalvilia.goodwork.app.utils.LiveGenericEvent
import tech.jalvilia.goodwork.app.utils.StringLiveEvent
import tech.jalvilia.goodwork.app.utils.getAndroidDeviceId
import tech.jalvilia.goodwork.app.utils.getDeviceUserAgent

import timber.log.Timber

/**
 * The context supplies the default phone country at construction, and the device id and user agent
 * sent when a session is created.
 */
class AppSession(val context: Context, val appPrefs: AppPrefs) {

    companion object {
        /**
         * Because it lives in the companion object, this event is reached through the class
         * without an instance, and every AppSession shares it.
         */
        val onForceLogout = LiveEvent()
    }

    val onNeedUpdateApp = LiveEvent()
    val onCanUpdateApp = LiveEvent()

    val headersController = HeadersController()
    /**
     * Computed once when the session is constructed, then callers may overwrite it.
     */
    var phoneNumberCountry: Country? = CountryPickerFragment.getDefaultCountry(context)
    var phoneNumber: String? = null
    var signUpTempData = SignUpTempData()

    var getAllowedCountriesdResponse: GetAllowedCountriesdResponse? = null

    val onTeamCreated = LiveGenericEvent<TeamUI>()
    val onTeamCreated2 = LiveEvent()

    var dataSourceInvites = dataSourceTypedOf<Contact>()
    var dataSourceContacts = dataSourceTypedOf<Contact>()
    /**
     * A plain list, unlike the data sources around it, so changes to it notify no one.
     */
    val userList: MutableList<Contact> = mutableListOf()
    var dataSourceTeams = dataSourceTypedOf<TeamUI>()
    var teamTmpName: String? = null
    var companyTmpName: String? = null

    /**
     * MutableLiveData keeps its latest value, so observers that attach later still receive the
     * last organization posted.
     */
    val onOrganizationObtained = MutableLiveData<OrganizationResponse?>()
    val onNeedUpdateOrganization = LiveEvent()
    val onNeedUpdateChatList = LiveEvent()
    val onNeedUpdateTasksList = LiveEvent()
    val onNeedUpdateLibraryList = LiveEvent()
    val onNeedUpdateItemInChatList = StringLiveEvent()
    val onSendCameraMessage = LiveGenericEvent<Pair<File, String>>()
    val onSendCameraImageFoCreateChecklistFromChat = LiveGenericEvent<File>()
    val onSendCameraImageFoCreateTaskFromChat = LiveGenericEvent<File>()
    val onSendCameraImageForCreateTaskTasksList = LiveGenericEvent<File>()
    val onSendCameraImageForCreateChecklistTasksList = LiveGenericEvent<File>()
    val onSendCameraImageForChangeChecklistTasksList = LiveGenericEvent<File>()
    val onSendCameraImage = LiveGenericEvent<File>()
    /**
     * clearData resets this to an empty list on logout.
     */
    val onAllChatLoaded = MutableLiveData<List<GroupChannel>>()

    val onChatNeedUpdate = StringLiveEvent()
    val onNeedReloadHomeActivity = LiveEvent()

    var myTasksResponse = LiveGenericEvent<GetActionMessagesResponse>()
    var otherTasksResponse = LiveGenericEvent<GetActionMessagesResponse>()
    val onNeedClearMyTasks = LiveEvent()
    val onNeedClearOtherTask = LiveEvent()
    val onActionMessageChanged = LiveGenericEvent<ActionMessage>()
    val onNeedUpdateMyTasks = LiveEvent()
    val onNeedUpdateOtherTasks = LiveEvent()
    val onMyTaskStatusChanged = LiveGenericEvent<Pair<Boolean, Int?>>()
    val onOtherTaskStatusChanged = LiveGenericEvent<Pair<Boolean, Int?>>()
    val onMyTaskDeleted = IntLiveEvent()
    val actionMessages = ArrayList<GetActionMessagesResponse>()
    val onOtherTaskDeleted = IntLiveEvent()
    val onMyTaskUpdated = LiveGenericEvent<ActionMessage>()
    val onOtherTaskUpdated = LiveGenericEvent<ActionMessage>()

    var organisationRolesController = OrganisationRolesController()
    var formsController = FormsController()
    val onNeedOpenAgainCreateChecklistDialog = LiveEvent()

    /**
     * Properties initialise in declaration order, so every property declared below this line is
     * still unset while this constructor runs with this.
     */
    var mainChatController = MainChatController(this)

    var chatFilesUploadController = ChatFilesUploadController()

    var accountTypes = ArrayList<AccountType>()
    var accountTypesInvites = ArrayList<AccountType>()

    val permissionMatrixController = PermissionMatrixController(this)

    /**
     * The init block below writes here from the Sendbird unread-count callback.
     */
    val onUpdateCountOfUnread = MutableLiveData<Int>()
    val onNeedOpenChat = StringLiveEvent()

    init {

        // The handler identifier is taken from the organization account stored at construction
        // time and is not refreshed when the account changes later.
        SendbirdChat.addUserEventHandler(
            getCurrentOrganizationAccount()?.id?.toString() ?: "",
            object : UserEventHandler() {
                override fun onFriendsDiscovered(users: List<User>) {
                }

                override fun onTotalUnreadMessageCountChanged(
                    totalCount: UnreadMessageCount,
                ) {
                    super.onTotalUnreadMessageCountChanged(totalCount)

                    // Only the group channel count is used, and it is pushed to
                    // onUpdateCountOfUnread for observers.
                    val unread = totalCount.groupChannelCount
                    onUpdateCountOfUnread.value = unread
                    Timber.d("onTotalUnreadMessageCountChanged $unread")
                }
            })
    }

    // Reads a JSON-serialized value stored in prefs under the given key
    private inline fun <reified T> readForType(key: String): T? {
        // T must be reified so that T::class.java can be handed to Gson at runtime.
        Timber.d("getForType key $key")
        val currentTimeMillis = System.currentTimeMillis()
        val string = appPrefs.getString(appPrefs.context, key) ?: ""
        // A missing or empty prefs string gives null rather than a parse attempt, and each call
        // builds new objects from the stored JSON.
        val res = if (string.isNotEmpty()) Gson().fromJson(string, T::class.java) else null
        // The elapsed read and parse time is passed to the prefs helper along with the main-thread
        // check it performs.
        appPrefs.logMainThreadAlert(System.currentTimeMillis() - currentTimeMillis)
        return res
    }

    fun getCurrentOrganization(): OrganizationResponse? {
        return readForType("ARG_CURRENT_ORGANIZATION")
    }

    fun getCurrentOrganizationAccount(): OrganizationUser? {
        return readForType("ARG_CURRENT_ACCOUNT_ORGANIZATION_LEVEL")
    }

    fun getCurrentAppAccount(): AppUser? {
        return readForType("ARG_CURRENT_ACCOUNT_APP_LEVEL")
    }

    // The callers read these both as functions and as properties.
    val currentOrganization: OrganizationResponse?
        @JvmName("currentOrganization") get() = getCurrentOrganization()

    val currentOrganizationAccount: OrganizationUser?
        @JvmName("currentOrganizationAccount") get() = getCurrentOrganizationAccount()

    val currentAppAccount: AppUser?
        @JvmName("currentAppAccount") get() = getCurrentAppAccount()

    val chatPermissions: List<ChatPermissionsItem>?
        @JvmName("chatPermissions") get() = getChatPermissions()


    /**
     * Joined employees are searched first, then the owner. For example, if id 7 is not among the
     * joined employees but the owner's id is 7, the owner is returned. Each getCurrentOrganization
     * call here re-reads prefs.
     */
    fun getJoinedUserById(id: Int?): OrganizationUser? {
        val res = getCurrentOrganization()?.employees?.joined?.find {
            it.id == id
        }
        Timber.d("getJoinedUserById $id")
        Timber.d("getCurrentOrganization()?.owner?.id ${getCurrentOrganization()?.owner?.id}")
        return res ?: if (getCurrentOrganization()?.owner?.id == id) {
            getCurrentOrganization()?.owner
        } else null
    }

    /**
     * Joined employees are searched before deleted ones, and the owner is not consulted, unlike
     * getJoinedUserById.
     */
    fun getJoinedOrDeletedUserById(id: Int?): OrganizationUser? {
        return getCurrentOrganization()?.employees?.joined?.find {
            it.id == id
        } ?: getCurrentOrganization()?.employees?.deleted?.find {
            it.id == id
        }
    }

    /**
     * Joined employees are searched first and then invited ones, and the first match is returned.
     */
    fun getJoinedOrInvitedUserById(id: Int?): OrganizationUser? {
        return getCurrentOrganization()?.employees?.joined?.find {
            it.id == id
        } ?: getCurrentOrganization()?.employees?.invited?.find {
            it.id == id
        }
    }

    /**
     * Joined employees come first, then invited ones, and nothing is deduplicated. With no stored
     * organization the result is an empty list.
     */
    fun getJoinedAndInvitedUsers(): List<OrganizationUser> {
        val join = mutableListOf<OrganizationUser>()
        getCurrentOrganization()?.employees?.joined?.let {
            join.addAll(
                it
            )
        }
        getCurrentOrganization()?.employees?.invited?.let {
            join.addAll(
                it
            )
        }
        return join
    }

    /**
     * Compares stored ids, so if neither the organization nor the account is stored, both sides
     * are null and the result is true.
     */
    fun isCurrentUserOwnerOfCurrentOrganization(): Boolean {
        Timber.d("getCurrentOrganization()?.owner?.id ${getCurrentOrganization()?.owner?.id}")
        Timber.d("getCurrentAppAccount()?.id ${getCurrentOrganizationAccount()?.id}")
        val res =
            getCurrentOrganization()?.owner?.id == getCurrentOrganizationAccount()?.id
        Timber.d("res $res")

        return res
    }

    /**
     * The owner short-circuits to true. Anyone else passes only if the stored account type id
     * equals the ADMIN id.
     */
    fun isCurrentUserOwnerOfCurrentOrganizationOrAdmin(): Boolean {
        Timber.d("getCurrentOrganization()?.owner?.id ${getCurrentOrganization()?.owner?.id}")
        Timber.d("getCurrentAppAccount()?.id ${getCurrentOrganizationAccount()?.id}")
        val res =
            if (getCurrentOrganization()?.owner?.id != getCurrentOrganizationAccount()?.id) {
                getCurrentOrganizationAccount()?.accountType?.id == AccountTypeEnum.ADMIN.id
            } else true
        Timber.d("res $res")

        return res
    }

    /**
     * With no stored account, a null id also compares equal and returns true.
     */
    fun isCurrentUserEqualsToUser(id: Int?): Boolean {
        return getCurrentOrganizationAccount()?.id == id
    }

    fun getChatPermissions(): List<ChatPermissionsItem>? {
        // Unwraps the list from the stored wrapper object, and returns null when nothing is saved
        // under this key.
        return readForType<ChatsPermissions>("ARH_CHATS_PERMISSIONS")?.chatPermissions
    }

    /**
     * Checks every organization of the app-level user for an owner whose userId matches the
     * current organization account's userId. A missing user or organization list gives false.
     */
    fun isCurrentUserIsOwnerOfAnyOrganizations(): Boolean {
        return getCurrentAppAccount()?.organizations?.any {
            it.owner?.userId == getCurrentOrganizationAccount()?.userId
        } ?: false
    }


    /**
     * A null user compares null with the owner id, which matches only when the owner or its id is
     * also null.
     */
    fun isUserOwner(user: OrganizationUser?): Boolean {
        return user?.id == getCurrentOrganization()?.owner?.id
    }

    /**
     * Control runs through the async FCM token fetch, then a coroutine in the caller's scope that
     * creates the server session. Only after the session flow emits are the new account and
     * organization saved and onSuccess called. If the token fetch fails, nothing is saved and
     * onSuccess is never invoked.
     */
    fun loginIntoOrganisation(
        viewModelScope: CoroutineScope,
        organiationId: Int?,
        userRepo: UserRepo,
        onSuccess: (() -> Unit)?
    ) {
        Timber.d("loginIntoOrganisation")
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Timber.d(
                    "Fetching FCM registration token failed",
                    task.exception
                )
                return@addOnCompleteListener
            }

// Get new FCM registration token
            val token = task.result

            Timber.d("Fetching FCM registration token succeeded")


            viewModelScope.launch {

                // The ids sent come from the records stored before switching, because the new
                // organization's account is saved only after this call emits.
                userRepo.createSession(
                    getCurrentAppAccount()?.id,
                    getCurrentOrganizationAccount()?.id,
                    UpdateSessionRequest().apply {
                        pushToken = token
                        deviceId = context.getAndroidDeviceId()
                        userAgent = context.getDeviceUserAgent()
                    }
                ).catch {
                }.collect {

                    // The target account and organization are both picked from this stored
                    // app-level user. For example, organiationId 12 selects the account whose
                    // organizationId is 12 and the organization whose id is 12. If neither
                    // matches, null is saved.
                    val user = readForType<AppUser>("ARG_CURRENT_ACCOUNT_APP_LEVEL")
                    appPrefs.saveForType(
                        "ARG_CURRENT_ACCOUNT_ORGANIZATION_LEVEL",
                        user?.accounts?.find { it ->
                            it.organizationId == organiationId
                        }
                    )
                    appPrefs.saveForType(
                        "ARG_CURRENT_ORGANIZATION",
                        user?.organizations?.find { org ->
                            org.id == organiationId
                        }
                    )

                    onSuccess?.invoke()
                }
            }
        }
    }

    /**
     * After clearAll, every prefs-backed getter in this class returns null until login saves data
     * again.
     */
    fun clearData() {
        appPrefs.clearAll()
        onAllChatLoaded.value = arrayListOf()
    }

    /**
     * Local data is wiped before the token unregistration completes, and onSuccess runs in the
     * Sendbird callback whatever errorSb holds.
     */
    fun logout(onSuccess: (() -> Unit)?) {
        clearData()
        SendbirdChat.unregisterPushTokenAll { errorSb ->
            onSuccess?.invoke()
        }
    }

    /**
     * Same steps as logout, but completion is signalled by emitting null once. awaitClose keeps
     * the flow open until its collector cancels.
     */
    fun logoutFlow(): Flow<Any?> = callbackFlow {
        clearData()
        SendbirdChat.unregisterPushTokenAll { errorSb ->
            trySend(null)
        }
        awaitClose {  }
    }

}
