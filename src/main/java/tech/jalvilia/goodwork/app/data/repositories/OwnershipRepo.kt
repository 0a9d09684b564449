/*
 * Wraps each ownership call on ServerAPI in a cold Flow that runs the request on the IO dispatcher
 * and emits one value. Nothing is sent until a collector subscribes, and each new collection
 * repeats the call.
 */
package tech.jalvilia.goodwork.app.data.repositories

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import tech.jalvilia.goodwork.app.data.models.requests.TransferOwnershipRequest
import tech.jalvilia.goodwork.app.data.models.responses.GetOwnershipResponse
import tech.jalvilia.goodwork.app.data.models.responses.TransferOwnershipResponse
import tech.jalvilia.goodwork.app.data.network.ServerAPI

class OwnershipRepo(
    val context: Context,
    val serverAPI: ServerAPI
) {

    /**
     * Builds a request carrying only accountId and sends it for organizationId; null ids are
     * passed through unchanged.
     */
    fun transferOwnership(organizationId: Int?, accountId: Int?): Flow<TransferOwnershipResponse> {
        return flow {
            val request = TransferOwnershipRequest().also {
                it.accountId = accountId
            }
            // If this call throws, the flow ends before emit and the exception reaches the
            // collector.
            val response = serverAPI.transferOwnership(organizationId, request)
            emit(response)
        }.flowOn(Dispatchers.IO)
    }

    fun getOwnership(organizationId: Int?): Flow<GetOwnershipResponse> {
        return flow {
            val response = serverAPI.getOwnership(organizationId)
            emit(response)
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Emits Unit only after the server call returns, so collectors can treat the emission as
     * completion.
     */
    fun removeOwnership(organizationId: Int?, transferRequestId: Int?): Flow<Unit> {
        return flow {
            serverAPI.removeOwnership(organizationId, transferRequestId)
            emit(Unit)
        }.flowOn(Dispatchers.IO)
    }

    /**
     * One Unit emission follows the call, and errors reach the collector, as in removeOwnership.
     */
    fun acceptOwnership(organizationId: Int?, transferRequestId: Int?): Flow<Unit> {
        return flow {
            serverAPI.acceptOwnership(organizationId, transferRequestId)
            emit(Unit)
        }.flowOn(Dispatchers.IO)
    }
}
