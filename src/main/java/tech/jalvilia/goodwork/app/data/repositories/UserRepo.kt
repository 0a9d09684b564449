/*
 * Wraps ServerAPI calls for a user's accounts, organisations and sessions as cold flows run on the
 * IO dispatcher. Each method makes one server call per collection, then emits the returned data,
 * or Unit to signal completion. Nothing runs until a collector subscribes, and an exception from
 * the call reaches that collector instead of an emission.
 */
package tech.jalvilia.goodwork.app.data.repositories

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import tech.jalvilia.goodwork.app.data.models.OrganizationUser
import tech.jalvilia.goodwork.app.data.models.requests.DeleteAccountRequest
import tech.jalvilia.goodwork.app.data.models.requests.UpdateSessionRequest
import tech.jalvilia.goodwork.app.data.network.ServerAPI

class UserRepo(
    val context: Context,
    val serverAPI: ServerAPI
) {
    fun deleteUser(
        id: Int?,
        deleteAccountRequest: DeleteAccountRequest
    ): Flow<Unit> = flow {
        // Unit is emitted only after this call returns, so the collector sees completion only when
        // the call succeeds.
        serverAPI.deleteUser(id, deleteAccountRequest)
        emit(Unit)
    }.flowOn(Dispatchers.IO)
    fun getUserAccounts(
        id: Int?,
    ): Flow<ArrayList<OrganizationUser>> = flow {
        val data = serverAPI.getUserAccounts(id)
        emit(data)
    }.flowOn(Dispatchers.IO)

    fun updateSession(
        user: Int?,
        account: Int?,
        request: UpdateSessionRequest,
    ): Flow<Unit> = flow {
        serverAPI.updateSession(user, account, request)
        emit(Unit)
    }.flowOn(Dispatchers.IO)

    /**
     * Takes the same request type as updateSession and deleteSession.
     */
    fun createSession(
        user: Int?,
        account: Int?,
        request: UpdateSessionRequest,
    ): Flow<Unit> = flow {
        serverAPI.createSession(user, account, request)
        emit(Unit)
    }.flowOn(Dispatchers.IO)
    fun deleteSession(
        user: Int?,
        account: Int?,
        request: UpdateSessionRequest,
    ): Flow<Unit> = flow {
        serverAPI.deleteSession(user, account, request)
        emit(Unit)
    }.flowOn(Dispatchers.IO)

    fun getOrganisationByChanelUrl(
        user: Int?,
        list: List<String?>,
    ): Flow<List<OrganizationUser>> = flow {
        // The list may hold nulls and is passed on unchanged.
        val data = serverAPI.getOrganisationByChanelUrl(user, list)
        emit(data)
    }.flowOn(Dispatchers.IO)
}
