/*
 * Wraps each organisation-role server call in a cold Flow that runs the call on the IO dispatcher
 * and emits either the server's result or Unit once the call returns. Nothing is sent until a
 * collector subscribes, and each new collection sends the request again.
 */
package tech.jalvilia.goodwork.app.data.repositories

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import tech.jalvilia.goodwork.app.data.models.OrganisationRole
import tech.jalvilia.goodwork.app.data.models.requests.CreateRoleRequest
import tech.jalvilia.goodwork.app.data.models.requests.OrganizeOrganisationRolesRequest
import tech.jalvilia.goodwork.app.data.network.ServerAPI

class OrganisationRolesRepo(val serverAPI: ServerAPI,
                            val serverAPIWithNulls: ServerAPI,
                            val context: Context) {

    /**
     * The organization id is passed through unchanged, including null.
     */
    fun getOrganisationRoles(organization: Int?): Flow<ArrayList<OrganisationRole>> {
        return flow {
            emit(serverAPI.getOrganisationRoles(organization))
        }.flowOn(Dispatchers.IO)
    }

    fun createOrganisationRole(organization: Int?, request: CreateRoleRequest): Flow<OrganisationRole> {
        return flow {
            emit(serverAPI.createOrganisationRole(organization, request))
        }.flowOn(Dispatchers.IO)
    }

    fun updateOrganisationRole(organization: Int?, id: Int?, request: CreateRoleRequest): Flow<Unit> {
        return flow {
            // Unit is emitted only after this call returns; if it throws, the collector gets the
            // exception and no value.
            serverAPI.updateOrganisationRole(organization, id, request)
            emit(Unit)
        }.flowOn(Dispatchers.IO)
    }

    fun deleteOrganisationRole(organization: Int?, id: Int?): Flow<Unit> {
        return flow {
            serverAPI.deleteOrganisationRole(organization, id)
            emit(Unit)
        }.flowOn(Dispatchers.IO)
    }

    fun organizeOrganisationRoles(organization: Int?, request: OrganizeOrganisationRolesRequest): Flow<Unit> {
        return flow {
            // This is the only method that uses serverAPIWithNulls; every other method calls
            // serverAPI.
            serverAPIWithNulls.organizeOrganisationRoles(organization, request)
            emit(Unit)
        }.flowOn(Dispatchers.IO)
    }
}
