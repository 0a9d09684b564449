/*
 * Wraps each organisation-location call on ServerAPI in a cold Flow that runs the request on the
 * IO dispatcher and emits its one result, so a failed call reaches the collector as an exception.
 */
package tech.jalvilia.goodwork.app.data.repositories

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import tech.jalvilia.goodwork.app.data.OrganisationLocation
import tech.jalvilia.goodwork.app.data.network.ServerAPI

class OrganisationLocationsRepo (val serverAPI: ServerAPI, val context: Context){
    /**
     * No request is sent until the flow is collected, and each new collection sends the request
     * again.
     */
    fun getOrganisationLocations(organization: Int?): Flow<ArrayList<OrganisationLocation>> = flow {
        emit(serverAPI.getOrganisationLocations(organization))
    }.flowOn(Dispatchers.IO)

    fun createOrganisationLocation(organization: Int?, request: OrganisationLocation): Flow<OrganisationLocation> = flow {
        emit(serverAPI.createOrganisationLocation(organization, request))
    }.flowOn(Dispatchers.IO)

    fun updateOrganisationLocation(organization: Int?, location: Int?, request: OrganisationLocation): Flow<OrganisationLocation> = flow {
        emit(serverAPI.updateOrganisationLocation(organization, location, request))
    }.flowOn(Dispatchers.IO)

    fun deleteOrganisationLocation(organization: Int?, location: Int?): Flow<Unit> = flow {
        serverAPI.deleteOrganisationLocation(organization, location)
        // Emitted only after the delete call returns, so collectors know it completed.
        emit(Unit)
    }.flowOn(Dispatchers.IO)
}
