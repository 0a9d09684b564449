/*
 * Declares the Retrofit contract for the app's REST backend. Each suspend method maps to one HTTP
 * call, and Retrofit generates the implementation: @Path, @Query, @Body and @Part arguments build
 * the request, and the response body is converted into the declared return type. Most nested calls
 * are keyed by ids that appear in earlier responses, such as organisation, account, chat, role,
 * location, form, task and checklist ids. The companion object holds one constant and two lists of
 * path strings that nothing in this interface reads.
 */
package tech.jalvilia.goodwork.app.data.network

import com.google.gson.JsonObject
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url
import tech.jalvilia.goodwork.app.data.AccountRole
import tech.jalvilia.goodwork.app.data.OrganisationLocation
import tech.jalvilia.goodwork.app.data.models.Account
import tech.jalvilia.goodwork.app.data.models.AccountType
import tech.jalvilia.goodwork.app.data.models.AppUser
import tech.jalvilia.goodwork.app.data.models.Chat
import tech.jalvilia.goodwork.app.data.models.ChatPermissionsItem
import tech.jalvilia.goodwork.app.data.models.Employees
import tech.jalvilia.goodwork.app.data.models.FileTaskResponseItem
import tech.jalvilia.goodwork.app.data.models.OrganisationRole
import tech.jalvilia.goodwork.app.data.models.OrganizationResponse
import tech.jalvilia.goodwork.app.data.models.OrganizationUser
import tech.jalvilia.goodwork.app.data.models.Team
import tech.jalvilia.goodwork.app.data.models.requests.CreateActionMessageRequest
import tech.jalvilia.goodwork.app.data.models.requests.CreateOrganizationInvitationRequest
import tech.jalvilia.goodwork.app.data.models.requests.CreateRoleRequest
import tech.jalvilia.goodwork.app.data.models.requests.DeleteAccountRequest
import tech.jalvilia.goodwork.app.data.models.requests.LoginConfirmRequest
import tech.jalvilia.goodwork.app.data.models.requests.LoginRequest
import tech.jalvilia.goodwork.app.data.models.requests.OrganizeOrganisationRolesRequest
import tech.jalvilia.goodwork.app.data.models.requests.PutLocationsToAccountRoleRequest
import tech.jalvilia.goodwork.app.data.models.requests.TransferOwnershipRequest
import tech.jalvilia.goodwork.app.data.models.requests.UpdateAccountTeamsRequest
import tech.jalvilia.goodwork.app.data.models.requests.UpdateAcountRequest
import tech.jalvilia.goodwork.app.data.models.requests.UpdateActionMessageInstanceRequest
import tech.jalvilia.goodwork.app.data.models.requests.UpdateActionMessageInstancesRequest
import tech.jalvilia.goodwork.app.data.models.requests.UpdateSessionRequest
import tech.jalvilia.goodwork.app.data.models.requests.UpdateTeamRequest
import tech.jalvilia.goodwork.app.data.models.requests.WizardRequest
import tech.jalvilia.goodwork.app.data.models.responses.BaseResponse
import tech.jalvilia.goodwork.app.data.models.responses.CreateActionMessageResponse
import tech.jalvilia.goodwork.app.data.models.responses.GetActionMessageResponse
import tech.jalvilia.goodwork.app.data.models.responses.GetActionMessagesResponse
import tech.jalvilia.goodwork.app.data.models.responses.GetAllowedCountriesdResponse
import tech.jalvilia.goodwork.app.data.models.responses.GetChatListResponse
import tech.jalvilia.goodwork.app.data.models.responses.GetOwnershipResponse
import tech.jalvilia.goodwork.app.data.models.responses.TransferOwnershipResponse
import tech.jalvilia.goodwork.app.data.models.responses.UploadFileForChatResponse
import tech.jalvilia.goodwork.app.data.models.responses.UploadWizardFileItem
import tech.jalvilia.goodwork.app.data.models.responses.WizardResponse
import tech.jalvilia.goodwork.app.features.home.library.parts.Template
import unnamed.CreateChatRequest

interface ServerAPI {
    // AUTH
    @POST("/api/auth/login")
    suspend fun login(@Body request: LoginRequest?)

    /**
     * Parses the confirm reply into an AppUser. The preceding login call returns Unit, so only its
     * success or its HttpException reaches the caller.
     */
    @POST("/api/auth/login/confirm")
    suspend fun loginConfirm(@Body request: LoginConfirmRequest?): AppUser

    /**
     * This is the only method here that takes the Authorization header as an argument. The caller
     * supplies the complete header value, including any scheme prefix.
     */
    @GET("/api/organizations")
    suspend fun getOrganizations(
        @Header("Authorization") authorization: String
    ): ArrayList<OrganizationResponse>

    /**
     * Returns the ACL entries for every chat of one account. getPermissions below inserts a chat
     * id between account and /acl to fetch a single entry instead.
     */
    @GET("/api/organizations/{organization}/accounts/{account}/acl")
    suspend fun getPermissionsAllChats(
        @Path("organization") organization: Int?,
        @Path("account") account: Int?,
    ): List<ChatPermissionsItem>

    @GET("/api/organizations/{organization}/accounts/{account}/{chat}/acl")
    suspend fun getPermissions(
        @Path("organization") organization: Int?,
        @Path("account") account: Int?,
        @Path("chat") chat: Int?,
    ): ChatPermissionsItem

    /**
     * The channel_urls[] key is repeated once per list element, in list order, and null elements
     * are skipped. An empty list therefore adds no query parameters and requests the user's
     * accounts unfiltered.
     */
    @GET("/api/users/{user}/accounts")
    suspend fun getOrganisationByChanelUrl(
        @Path("user") user: Int?,
        @Query("channel_urls[]") channel_urls: List<String?>,
    ): List<OrganizationUser>

    /**
     * The path argument travels as a query parameter, not in the URL path. A null path drops it
     * and requests the chat files endpoint bare.
     */
    @GET("/api/organizations/{organization}/chats/{chat}/files")
    suspend fun getFileForChat(
        @Path("organization") organization: Int?,
        @Path("chat") chat: Int?,
        @Query("path") path: String?
    ): BaseResponse

    @Multipart
    @POST("/api/organizations/{organization}/chats/{chat}/files")
    suspend fun uploadFileToChat(
        @Path("organization") organization: Int?,
        @Path("chat") chat: Int?,
        @Part("file_type") file_type: RequestBody?,
        @Part("file_role") file_role: RequestBody?,
        @Part("file_size") file_size: RequestBody?,
        @Part("disable_notification") disableNotification: Boolean?,
        @Part file: MultipartBody.Part,
    ): UploadFileForChatResponse

    @GET("/api/organizations/{organization}")
    suspend fun getOrganization(
        @Path("organization") organization: Int?,
    ): OrganizationResponse

    @GET("/api/organizations/{organization}/accounts")
    suspend fun getOrganizationAccounts(
        @Path("organization") organization: Int?,
    ): Employees

    /**
     * getPermissions, getChat and leaveChat share the organisation/account/chat path layout. A
     * route change on the server has to be mirrored in all three strings.
     */
    @GET("/api/organizations/{organization}/accounts/{account}/{chat}")
    suspend fun getChat(
        @Path("organization") organization: Int?,
        @Path("account") account: Int?,
        @Path("chat") chat: Int?,
    ): Chat

    @GET("/api/organizations/{organization}/accounts/{account}/chats")
    suspend fun getChatList(
        @Path("organization") organization: Int?,
        @Path("account") account: Int?
    ): GetChatListResponse

    @GET("/api/organizations/{organization}/locations/{location}")
    suspend fun getOrganisationLocation(
        @Path("organization") organization: Int?,
        @Path("location") location: Int?,
    ): OrganisationLocation

    @GET("/api/organizations/{organization}/locations")
    suspend fun getOrganisationLocations(
        @Path("organization") organization: Int?
    ): ArrayList<OrganisationLocation>

    @GET("/api/organizations/{organization}/accounts/{account}/roles")
    suspend fun getAccountRoles(
        @Path("organization") organization: Int?,
        @Path("account") account: Int?
    ): ArrayList<AccountRole>

    /**
     * Returns OrganisationRole items, unlike getAccountRoles above, which returns AccountRole for
     * the same account.
     */
    @GET("/api/organizations/{organization}/accounts/{account}/roles/not-assigned-roles")
    suspend fun getNotAssignedAccountRoles(
        @Path("organization") organization: Int?,
        @Path("account") account: Int?,
    ): ArrayList<OrganisationRole>

    /**
     * Assigning a role and updating a role's locations both send PutLocationsToAccountRoleRequest.
     * The POST on /roles/assign returns the role, while the PUT variant below addresses an
     * existing role id and discards the reply.
     */
    @POST("/api/organizations/{organization}/accounts/{account}/roles/assign")
    suspend fun assignRoleToAccount(
        @Path("organization") organization: Int?,
        @Path("account") account: Int?,
        @Body request: PutLocationsToAccountRoleRequest?,
    ): OrganisationRole

    @PUT("/api/organizations/{organization}/accounts/{account}/roles/{role}")
    suspend fun updateLocationsToRoleToAccount(
        @Path("organization") organization: Int?,
        @Path("account") account: Int?,
        @Path("role") role: Int?,
        @Body request: PutLocationsToAccountRoleRequest?,
    )

    /**
     * Sends the same OrganisationLocation model that it returns. updateOrganisationLocation below
     * PUTs that model to a specific location id.
     */
    @POST("/api/organizations/{organization}/locations")
    suspend fun createOrganisationLocation(
        @Path("organization") organization: Int?,
        @Body request: OrganisationLocation?,
    ): OrganisationLocation

    @PUT("/api/organizations/{organization}/locations/{location}")
    suspend fun updateOrganisationLocation(
        @Path("organization") organization: Int?,
        @Path("location") location: Int?,
        @Body request: OrganisationLocation?
    ): OrganisationLocation

    @DELETE("/api/organizations/{organization}/locations/{location}")
    suspend fun deleteOrganisationLocation(
        @Path("organization") organization: Int?,
        @Path("location") location: Int?,
    )

    /**
     * createOrganisationRole and updateOrganisationRole send the same CreateRoleRequest. Only the
     * create call reads a role back; the PUT returns Unit.
     */
    @POST("/api/organizations/{organization}/roles")
    suspend fun createOrganisationRole(
        @Path("organization") organization: Int?,
        @Body request: CreateRoleRequest?,
    ): OrganisationRole

    @GET("/api/organizations/{organization}/roles")
    suspend fun getOrganisationRoles(
        @Path("organization") organization: Int?
    ): ArrayList<OrganisationRole>

    @PUT("/api/organizations/{organization}/roles/{role}")
    suspend fun updateOrganisationRole(
        @Path("organization") organization: Int?,
        @Path("role") role: Int?,
        @Body request: CreateRoleRequest?,
    )

    @DELETE("/api/organizations/{organization}/roles/{role}")
    suspend fun deleteOrganisationRole(
        @Path("organization") organization: Int?,
        @Path("role") role: Int?,
    )

    @DELETE("/api/organizations/{organization}/accounts/{account}/roles/{role}")
    suspend fun deleteRoleFromAccount(
        @Path("organization") organization: Int?,
        @Path("account") account: Int?,
        @Path("role") role: Int?,
    )

    /**
     * Returns Unit, so the resulting role order is not in the response and must be read with
     * getOrganisationRoles.
     */
    @POST("/api/organizations/{organization}/roles/organize")
    suspend fun organizeOrganisationRoles(
        @Path("organization") organization: Int?,
        @Body request: OrganizeOrganisationRolesRequest?,
    )

    @POST("/api/organizations/{organization}/invitations")
    suspend fun createOrganizationInvitations(
        @Path("organization") organization: Int?,
        @Body request: CreateOrganizationInvitationRequest?,
    ): List<OrganizationUser>

    /**
     * The invitation token goes in the query string. Email and the session fields are parts whose
     * bracketed names are sent verbatim as form field names. A null flag or avatar file is omitted
     * from the multipart body. The reply becomes the AppUser for the accepted account.
     */
    @Multipart
    @POST("/api/organizations/{organization}/invitations/{account}")
    suspend fun acceptInvitation(
        @Path("organization") organization: Int?,
        @Path("account") account: Int?,
        @Query("invitation_token") invitationToken: String?,
        @Part("email") email: RequestBody?,
        @Part("session[device_id]") session_device_id: RequestBody?,
        @Part("session[user_agent]") user_agent: RequestBody?,
        @Part("delete_old_avatar") deleteOldAvatar: Boolean?,
        @Part file: MultipartBody.Part?
    ): AppUser

    /**
     * Uses the same URL as acceptInvitation and getInvitationData with /send appended, and sends
     * no token.
     */
    @POST("/api/organizations/{organization}/invitations/{account}/send")
    suspend fun sendInvitationData(
        @Path("organization") organization: Int?,
        @Path("account") account: Int?,
    ): OrganizationUser

    /**
     * GET counterpart of acceptInvitation on the same URL. A null token omits the invitation_token
     * query parameter.
     */
    @GET("/api/organizations/{organization}/invitations/{account}")
    suspend fun getInvitationData(
        @Path("organization") organization: Int?,
        @Path("account") account: Int?,
        @Query("invitation_token") invitationToken: String?,
    ): OrganizationUser

    /**
     * This path and the next two have no leading slash, so they resolve relative to the base URL's
     * path, whereas slash-prefixed paths resolve from the host root. With a base URL that has no
     * path segment, both forms reach the same address.
     */
    @POST("api/organizations/{organization}/teams")
    suspend fun createTeam(
        @Path("organization") organization: Int?,
        @Body request: UpdateTeamRequest?,
    ): BaseResponse

    @PUT("api/organizations/{organization}/teams/{team}")
    suspend fun updateTeam(
        @Path("organization") organization: Int?,
        @Path("team") team: Int?,
        @Body request: UpdateTeamRequest?,
    ): OrganizationResponse

    /**
     * The team to delete is passed as the team_id query parameter, not as a path segment. A null
     * team drops the parameter and sends the DELETE to the teams collection URL. The reply is
     * parsed as a list of Team.
     */
    @DELETE("api/organizations/{organization}/teams")
    suspend fun deleteTeam(
        @Path("organization") organization: Int?,
        @Query("team_id") team: Int?,
    ): List<Team>

    @PUT("/api/organizations/{organization}/accounts/{account}/teams")
    suspend fun updateAccountTeams(
        @Path("organization") organization: Int?,
        @Path("account") account: Int?,
        @Body request: UpdateAccountTeamsRequest?
    ): OrganizationResponse

    @DELETE("/api/organizations/{organization}/accounts/{account}")
    suspend fun removeAccountFromOrganization(
        @Path("organization") organization: Int?,
        @Path("account") account: Int?,
    )

    @GET("/api/organizations/{organization}/accounts/{account}/private")
    suspend fun getCurrentOrganizationUserAccount(
        @Path("organization") organization: Int?,
        @Path("account") account: Int?
    ): OrganizationUser

    /**
     * Appends /all to the same users/{user}/accounts prefix that getOrganisationByChanelUrl
     * queries with channel_urls.
     */
    @GET("/api/users/{user}/accounts/all")
    suspend fun getUserAccounts(
        @Path("user") user: Int?
    ): ArrayList<OrganizationUser>

    /**
     * getAccountTypes and getAccountInviteTypes take no arguments and differ only in their last
     * segment, all versus invite.
     */
    @GET("/api/organizations/accounts/types/all")
    suspend fun getAccountTypes(): List<AccountType>

    @GET("/api/organizations/accounts/types/invite")
    suspend fun getAccountInviteTypes(): List<AccountType>

    @PUT("/api/organizations/{organization}/accounts/{account}")
    suspend fun updateAccountInOrganization(
        @Path("organization") organization: Int?,
        @Path("account") account: Int?,
        @Body request: UpdateAcountRequest?,
    ): OrganizationUser

    /**
     * The Kotlin parameter is named account but binds to the {user} placeholder. Retrofit matches
     * by the annotation value, so the user id lands in the URL, and the trailing slash is kept in
     * the request path.
     */
    @GET("/api/users/{user}/invitations/")
    suspend fun getInvitations(
        @Path("user") account: Int?
    ): List<Account>

    /**
     * createSession, updateSession and deleteSession hit one URL with POST, PUT and DELETE, and
     * all three send UpdateSessionRequest.
     */
    @POST("/api/users/{user}/accounts/{account}/sessions")
    suspend fun createSession(
        @Path("user") user: Int?,
        @Path("account") account: Int?,
        @Body request: UpdateSessionRequest?,
    )

    @PUT("/api/users/{user}/accounts/{account}/sessions")
    suspend fun updateSession(
        @Path("user") user: Int?,
        @Path("account") account: Int?,
        @Body request: UpdateSessionRequest?,
    )

    @HTTP(method = "DELETE", path = "/api/users/{user}/accounts/{account}/sessions", hasBody = true)
    suspend fun deleteSession(
        @Path("user") user: Int?,
        @Path("account") account: Int?,
        @Body request: UpdateSessionRequest?,
    )

    @DELETE("/api/organizations/{organization}/chats/{chat}")
    suspend fun deleteChat(
        @Path("organization") organization: Int?,
        @Path("chat") chat: Int?
    ): ArrayList<Any>

    @HTTP(method = "DELETE", path = "/api/users/{user_id}", hasBody = true)
    suspend fun deleteUser(
        @Path("user_id") userId: Int?,
        @Body request: DeleteAccountRequest?
    )

    /**
     * Shares its URL with getChat but uses DELETE, and reads back a list of Chat.
     */
    @DELETE("/api/organizations/{organization}/accounts/{account}/{chat}")
    suspend fun leaveChat(
        @Path("organization") organization: Int?,
        @Path("account") account: Int?,
        @Path("chat") chat: Int?
    ): ArrayList<Chat>

    /**
     * createChat and updateChat send the same CreateChatRequest and both return the resulting
     * Chat. The update call addresses the chat by id.
     */
    @POST("/api/organizations/{organization}/chats")
    suspend fun createChat(
        @Path("organization") organization: Int?,
        @Body request: CreateChatRequest?,
    ): Chat

    @PUT("/api/organizations/{organization}/chats/{chat}")
    suspend fun updateChat(
        @Path("organization") organization: Int?,
        @Path("chat") chat: Int?,
        @Body request: CreateChatRequest?,
    ): Chat

    /**
     * The request is always a multipart POST, and _method is just another form field whose value
     * the caller chooses. A null name, email, flag or file is left out, so only the supplied
     * fields are sent.
     */
    @Multipart
    @POST("/api/users/{user}")
    suspend fun updateAccountAppLevel(
        @Path("user") user: Int?,
        @Part("name") name: RequestBody?,
        @Part("email") email: RequestBody?,
        @Part("delete_old_avatar") deleteOldAvatar: Boolean?,
        @Part("_method") method: RequestBody?,
        @Part file: MultipartBody.Part?
    ): AppUser

    /**
     * Has the same shape as updateAccountAppLevel: a multipart POST with a _method field, an
     * optional logo file, and optional name and email_required parts.
     */
    @Multipart
    @POST("/api/organizations/{organization}")
    suspend fun updateOrganization(
        @Path("organization") organization: Int?,
        @Part("name") name: RequestBody?,
        @Part("email_required") emailRequired: RequestBody?,
        @Part("_method") method: RequestBody?,
        @Part file: MultipartBody.Part?
    ): OrganizationResponse

    @GET("/api/organizations/{organization_id}/ownership")
    suspend fun getOwnership(
        @Path("organization_id") organization: Int?
    ): GetOwnershipResponse

    @POST("/api/organizations/{organization_id}/ownership")
    suspend fun transferOwnership(
        @Path("organization_id") organizationId: Int?,
        @Body request: TransferOwnershipRequest?,
    ): TransferOwnershipResponse

    /**
     * acceptOwnership and removeOwnership both need a transfer request id in addition to the
     * organisation id, and both return Unit.
     */
    @POST("/api/organizations/{organization_id}/ownership/{transfer_request_id}/accept")
    suspend fun acceptOwnership(
        @Path("organization_id") organizationId: Int?,
        @Path("transfer_request_id") transferRequestId: Int?
    )

    @DELETE("/api/organizations/{organization_id}/ownership/{transfer_request_id}")
    suspend fun removeOwnership(
        @Path("organization_id") organizationId: Int?,
        @Path("transfer_request_id") transferRequestId: Int?
    )

    @GET("/api/countries")
    suspend fun getAllowedCountries(): GetAllowedCountriesdResponse

    /**
     * Both parts are required and have no name in their annotation, so each MultipartBody.Part
     * must already carry its form name and filename. The reply is parsed as a list of
     * UploadWizardFileItem.
     */
    @Multipart
    @POST("/api/auth/wizard/files")
    suspend fun uploadWizardFiles(
        @Part userAvatar: MultipartBody.Part,
        @Part organizationLogo: MultipartBody.Part
    ): List<UploadWizardFileItem>

    @POST("/api/auth/wizard")
    suspend fun wizard(
        @Body request: WizardRequest?
    ): WizardResponse

    /**
     * A list part adds one multipart entry per element, in list order. With an empty list the body
     * has no parts, which OkHttp's MultipartBody builder rejects with IllegalStateException, so
     * callers need at least one file.
     */
    @Multipart
    @POST("/api/action-messages/files")
    suspend fun uploadFilesForActionMessage(
        @Part files: List<MultipartBody.Part>,
    ): List<FileTaskResponseItem>

    @POST("/api/action-messages")
    suspend fun createActionMessage(
        @Body request: CreateActionMessageRequest?,
    ): CreateActionMessageResponse

    /**
     * Takes a raw Gson JsonObject instead of a typed request, so whatever properties the caller
     * puts into the object make up the PATCH body. Keys the caller leaves out are not sent.
     */
    @PATCH("/api/action-messages/{id}")
    suspend fun updateActionMessage(
        @Path("id") id: Int?,
        @Body request: JsonObject?
    ): CreateActionMessageResponse

    @DELETE("/api/action-messages/{id}")
    suspend fun deleteActionMessage(
        @Path("id") id: Int?,
    )

    /**
     * assigneeId is a single query value, while assigneeIds repeats assignee_ids once per element,
     * and null arguments are omitted. The dots in the order_by keys are literal parts of the
     * names. page and per-page default to null, so calls that leave them out send no paging; for
     * example, page = 2 and perPage = 20 add page=2&per-page=20.
     */
    @GET("/api/action-messages")
    suspend fun getActionMessages(
        @Query("assignee_id") assigneeId: Int?,
        @Query("assignee_ids") assigneeIds: ArrayList<Int>?,
        @Query("direction") direction: String?,
        @Query("status") status: String?,
        @Query("order_by.created_at") orderByCreatedAt: String?,
        @Query("order_by.due_date") orderByDueDate: String?,
        @Query("page") page: Int? = null,
        @Query("per-page") perPage: Int? = null,
    ): GetActionMessagesResponse

    /**
     * PATCH to /api/action-messages/ with a trailing slash. This endpoint is separate from the
     * instances endpoint below, although both take UpdateActionMessageInstancesRequest and return
     * GetActionMessagesResponse.
     */
    @PATCH("/api/action-messages/")
    suspend fun updateActionMessages(
        @Body request: UpdateActionMessageInstancesRequest?,
    ): GetActionMessagesResponse

    /**
     * Takes the same query set as getActionMessages minus assignee_ids, aimed at the instances
     * sub-resource.
     */
    @GET("/api/action-messages/instances")
    suspend fun getActionMessagesInstances(
        @Query("assignee_id") assigneeId: Int?,
        @Query("direction") direction: String?,
        @Query("status") status: String?,
        @Query("order_by.created_at") orderByCreatedAt: String?,
        @Query("order_by.due_date") orderByDueDate: String?,
        @Query("page") page: Int? = null,
        @Query("per-page") perPage: Int? = null,
    ): GetActionMessagesResponse

    @PATCH("/api/action-messages/instances")
    suspend fun updateActionMessagesInstances(
        @Body request: UpdateActionMessageInstancesRequest?,
    ): GetActionMessagesResponse

    @GET("/api/action-messages/forms/{form}")
    suspend fun getFormDetails(
        @Path("form") id: Int?,
    ): GetActionMessageResponse


    /**
     * deleteForm, deleteTask and deleteChecklist parse the reply as a bare JSON number into Int. A
     * non-numeric body makes conversion throw even though the server already completed the delete.
     */
    @DELETE("/api/action-messages/forms/{form}")
    suspend fun deleteForm(
        @Path("form") id: Int?,
    ): Int

    @PATCH("/api/action-messages/forms/{form}")
    suspend fun updateForm(
        @Path("form") id: Int?,
        @Body request: UpdateActionMessageInstanceRequest?
    ): GetActionMessageResponse

    @GET("/api/action-messages/tasks/{taskId}")
    suspend fun getTaskDetails(
        @Path("taskId") taskId: Int?
    ): GetActionMessageResponse

    @DELETE("/api/action-messages/tasks/{taskId}")
    suspend fun deleteTask(
        @Path("taskId") taskId: Int?
    ): Int

    /**
     * The body is declared before the path here, which is allowed because Retrofit binds arguments
     * by their annotations, not by position.
     */
    @PATCH("/api/action-messages/tasks/{taskId}")
    suspend fun updateTask(
        @Body request: UpdateActionMessageInstanceRequest?,
        @Path("taskId") taskId: Int?,
    ): GetActionMessageResponse

    /**
     * field_slug is a String path segment that Retrofit URL-encodes. A null slug, like a null form
     * id, throws before the request is built.
     */
    @Multipart
    @POST("/api/action-messages/forms/{form}/field/{field_slug}/files")
    suspend fun uploadFilesToForm(
        @Path("form") form: Int?,
        @Path("field_slug") fieldSlug: String?,
        @Part files: List<MultipartBody.Part>,
    ): ArrayList<UploadFileForChatResponse>

    @GET
    suspend fun getActionMessageFile(
        @Url url: String
    ): Response<ResponseBody>

    /**
     * Also returns the raw Response, so the thumbnail bytes are streamed from the body and HTTP
     * errors show up as status codes rather than exceptions.
     */
    @GET("/api/action-messages/file/{file}/thumbnail")
    suspend fun getActionMessageFileThumbnail(
        @Path("file") file: Int?,
    ): Response<ResponseBody>

    /**
     * Adding and updating a checklist item both send a single CreateActionMessageRequest.Item and
     * get the full action message response back.
     */
    @POST("/api/action-messages/checklists/{checklist}/items")
    suspend fun addItemToChecklist(
        @Path("checklist") checklist: Int?,
        @Body request: CreateActionMessageRequest.Item?,
    ): GetActionMessageResponse

    /**
     * The placeholder name checklist-id contains a hyphen, which Retrofit accepts in path
     * parameter names. The other checklist calls use checklist instead.
     */
    @GET("/api/action-messages/checklists/{checklist-id}")
    suspend fun getChecklistDetails(
        @Path("checklist-id") checklistId: Int?
    ): GetActionMessageResponse

    /**
     * uncheck and check differ only in the verb segment. Both are PATCH requests with no body and
     * return the updated action message.
     */
    @PATCH("/api/action-messages/checklists/{checklist}/uncheck/{item}")
    suspend fun uncheckChecklistItem(
        @Path("checklist") checklist: Int?,
        @Path("item") item: Int?,
    ): GetActionMessageResponse

    @PATCH("/api/action-messages/checklists/{checklist}/check/{item}")
    suspend fun checkChecklistItem(
        @Path("checklist") checklist: Int?,
        @Path("item") item: Int?,
    ): GetActionMessageResponse

    @DELETE("/api/action-messages/checklists/{checklist}/items/{item}")
    suspend fun deleteItemFromChecklist(
        @Path("checklist") checklist: Int?,
        @Path("item") item: Int?,
    ): GetActionMessageResponse

    @DELETE("/api/action-messages/checklists/{checklist}")
    suspend fun deleteChecklist(
        @Path("checklist") checklist: Int?,
    ): Int

    @PATCH("/api/action-messages/checklists/{checklist}/items/{item}")
    suspend fun updateItemFromChecklist(
        @Path("checklist") checklist: Int?,
        @Path("item") item: Int?,
        @Body request: CreateActionMessageRequest.Item?,
    ): GetActionMessageResponse

    @PATCH("/api/action-messages/checklists/{checklist}")
    suspend fun updateChecklist(
        @Path("checklist") checklist: Int?,
        @Body request: UpdateActionMessageInstanceRequest?
    ): GetActionMessageResponse

    /**
     * The query string is fixed inside the relative path, so presets=1 is sent on every call.
     * getTemplates uses custom=1 on the same path to request custom templates instead.
     */
    @GET("/api/organizations/{organization}/templates?presets=1")
    suspend fun getTemplatesPresets(
        @Path("organization") organization: Int?
    ): ArrayList<Template>

    @GET("/api/organizations/{organization}/templates?custom=1")
    suspend fun getTemplates(
        @Path("organization") organization: Int?
    ): ArrayList<Template>

    /**
     * createTemplate and updateTemplate send the same Template model and read a Template back. The
     * update call addresses the template by id.
     */
    @POST("/api/organizations/{organization}/templates")
    suspend fun createTemplate(
        @Path("organization") organization: Int?,
        @Body request: Template?,
    ): Template

    @PUT("/api/organizations/{organization}/templates/{template}")
    suspend fun updateTemplate(
        @Path("organization") organization: Int?,
        @Path("template") id: Int?,
        @Body request: Template?,
    ): Template

    @DELETE("/api/organizations/{organization}/templates/{template}")
    suspend fun deleteTemplate(
        @Path("organization") organization: Int?,
        @Path("template") id: Int?,
    )

    /**
     * Has the same upload shape as uploadFilesToForm, but targets an organisation template instead
     * of a form. All three path values must be non-null.
     */
    @Multipart
    @POST("/api/organizations/{organization}/templates/{template}/field/{field_slug}/files")
    suspend fun uploadFilesToTemplate(
        @Path("organization") organization: Int?,
        @Path("template") template: Int?,
        @Path("field_slug") fieldSlug: String?,
        @Part files: List<MultipartBody.Part>,
    ): ArrayList<UploadFileForChatResponse>

    /**
     * Holds plain path strings, not patterns. Each list is an ArrayList behind a val, so the
     * reference is fixed but the list contents can still be changed at runtime.
     */
    companion object {
        // The constant's value is identical to its own name.
        const val API_UPDATE_ACCOUNT_APP_LEVEL = "API_UPDATE_ACCOUNT_APP_LEVEL"

        // Contains the same two paths that login and loginConfirm declare above.
        val authRequests = arrayListOf(
            "/api/auth/login",
            "/api/auth/login/confirm"
        )

        // Mixes literal paths with the template /api/users/{user}/accounts, which keeps its braces
        // verbatim. The entry /api/users is also a string prefix of every users endpoint in this
        // interface.
        val appLevelAuthRequests = arrayListOf(
            "/api/auth/wizard",
            "/api/auth/wizard/files",
            "/api/users",
            "/api/users/{user}/accounts",
        )
    }
}
