/*
 * Exposes account-role calls on ServerAPI as cold flows run on the IO dispatcher. The organisation
 * and account ids may be null and are passed through unchanged. Fetching and assigning emit the
 * server's result, while delete and location update emit Unit once the call returns, so their
 * collectors learn only that it completed.
 */
package tech.jalvilia.goodwork.app.data.repositories

import android.content.Context

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import tech.jalvilia.goodwork.app.data.models.requests.PutLocationsToAccountRoleRequest
import tech.jalvilia.goodwork.app.data.network.ServerAPI
import tech.jalvilia.goodwork.app.data.shared_prefs.AppPrefs

class AccountsRolesRepo(val context: Context,
                        val appPrefs: AppPrefs,
                        val serverAPI: ServerAPI
) {

    fun getAccountRoles(organisation: Int?, account:Int?) = flow{
        emit(serverAPI.getAccountRoles(organisation, account))
    }.flowOn(Dispatchers.IO)

    fun assignRoleToAccount(organisation: Int?,
                            account: Int?,
                            request: PutLocationsToAccountRoleRequest,
                            ) = flow{
        emit(serverAPI.assignRoleToAccount(organisation, account, request))
    }.flowOn(Dispatchers.IO)

    fun deleteRoleFromAccount(organisation: Int?,
                              account: Int?,
                              role:Int?) = flow{
        // Unit is emitted only after this call returns, and a thrown error skips the emit and
        // reaches the collector instead.
        serverAPI.deleteRoleFromAccount(organisation, account, role)
        emit(Unit)
    }.flowOn(Dispatchers.IO)

    fun updateLocationsToRoleToAccount(organisation: Int?,
                                       account: Int?,
                                       role: Int?,
                                       request: PutLocationsToAccountRoleRequest) = flow {
        serverAPI.updateLocationsToRoleToAccount(organisation, account, role, request)
        emit(Unit)
    }.flowOn(Dispatchers.IO)

}
