/*
 * Wraps four team-related server calls so that each returns a cold Flow which, when collected,
 * makes one request on the IO dispatcher and emits its single result.
 */
package tech.jalvilia.goodwork.app.data.repositories

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import tech.jalvilia.goodwork.app.data.models.OrganizationResponse
import tech.jalvilia.goodwork.app.data.models.Team
import tech.jalvilia.goodwork.app.data.models.requests.UpdateAccountTeamsRequest
import tech.jalvilia.goodwork.app.data.models.requests.UpdateTeamRequest
import tech.jalvilia.goodwork.app.data.models.responses.BaseResponse
import tech.jalvilia.goodwork.app.data.network.ServerAPI

/**
 * The API client comes from the caller, and nullable ids and requests are handed to it as they
 * are.
 */
class TeamsRepo(val serverAPI: ServerAPI) {
    fun updateTeam(organizationId: Int?, team: Int?, request: UpdateTeamRequest?): Flow<OrganizationResponse> {
        // Nothing is sent until the flow is collected, each new collection sends the request
        // again, and any exception from the call reaches the collector.
        return flow {
            // flowOn moves only this upstream block to IO, so collectors keep their own
            // dispatcher.
            emit(serverAPI.updateTeam(organizationId,team,request))
        }.flowOn(Dispatchers.IO)
    }

    fun createTeam(organizationId: Int?, request: UpdateTeamRequest?): Flow<BaseResponse> {
        return flow {
            emit(serverAPI.createTeam(organizationId,request))
        }.flowOn(Dispatchers.IO)
    }

    fun deleteTeam(organizationId: Int?, team: Int?): Flow<List<Team>> {
        return flow {
            emit(serverAPI.deleteTeam(organizationId,team))
        }.flowOn(Dispatchers.IO)
    }

    fun updateAccountTeams(organizationId: Int?, account: Int?, request: UpdateAccountTeamsRequest?): Flow<OrganizationResponse> {
        return flow {
            emit(serverAPI.updateAccountTeams(organizationId,account,request))
        }.flowOn(Dispatchers.IO)
    }
}
