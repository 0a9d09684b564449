/*
 * Wraps two ServerAPI calls in cold flows whose upstream runs on the IO dispatcher, and each
 * collection makes one call and emits its result once.
 */
package tech.jalvilia.goodwork.app.data.repositories

import android.content.Context

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import tech.jalvilia.goodwork.app.data.network.ServerAPI

class AccountTypesRepo(val serverAPI: ServerAPI, val context: Context) {
    /**
     * An error from the call propagates to the collector, and nothing is emitted.
     */
    fun getAccountTypes() = flow {
        emit(
            serverAPI.getAccountTypes()
        )
    }.flowOn(Dispatchers.IO)

    fun getAccountInviteTypes() = flow {
        emit(
            serverAPI.getAccountInviteTypes()
        )
    }.flowOn(Dispatchers.IO)

}
