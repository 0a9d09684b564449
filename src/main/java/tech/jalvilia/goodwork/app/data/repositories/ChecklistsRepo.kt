/*
 * Wraps checklist server calls as cold flows that each emit one result, with the request running
 * on the IO dispatcher. Each method builds a new flow, so its request is sent only when a caller
 * collects it and is sent again on every collection. Errors thrown by a call reach the collector.
 */
package tech.jalvilia.goodwork.app.data.repositories

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import tech.jalvilia.goodwork.app.data.models.ActionMessage
import tech.jalvilia.goodwork.app.data.models.requests.CreateActionMessageRequest
import tech.jalvilia.goodwork.app.data.models.requests.UpdateActionMessageInstanceRequest
import tech.jalvilia.goodwork.app.data.network.ServerAPI
import tech.jalvilia.goodwork.app.data.shared_prefs.AppPrefs

/**
 * Holds two ServerAPI instances, and only updateItemFromChecklist uses serverAPIWithNulls.
 */
class ChecklistsRepo(
	val context: Context,
	val appPrefs: AppPrefs,
	val serverAPI: ServerAPI,
	val serverAPIWithNulls: ServerAPI
) {
	/**
	 * Emits the value returned by deleteChecklist itself, while the other methods emit the data
	 * field of their response.
	 */
	fun deleteChecklist(id: Int?): Flow<Int> =
		flow {
			emit(serverAPI.deleteChecklist(id))
		}
			.flowOn(Dispatchers.IO)


	fun updateChecklist(id: Int?, request: UpdateActionMessageInstanceRequest?): Flow<ActionMessage> =
		flow {
			emit(serverAPI.updateChecklist(id, request).data)
		}
			.flowOn(Dispatchers.IO)


	fun checkChecklistItem(id: Int?, item: Int?): Flow<ActionMessage> =
		flow {
			emit(serverAPI.checkChecklistItem(id, item).data)
		}
			.flowOn(Dispatchers.IO)

	fun uncheckChecklistItem(id: Int?, item: Int?): Flow<ActionMessage> =
		flow {
			emit(serverAPI.uncheckChecklistItem(id, item).data)
		}
			.flowOn(Dispatchers.IO)


	/**
	 * Ids are nullable and are passed to the API as given, with no null check here.
	 */
	fun addItemToChecklist(checklist: Int?, request: CreateActionMessageRequest.Item): Flow<ActionMessage> =
		flow {
			emit(serverAPI.addItemToChecklist(checklist, request).data)
		}
			.flowOn(Dispatchers.IO)

	fun deleteItemFromChecklist(checklist: Int?, item: Int?): Flow<ActionMessage> =
		flow {
			emit(serverAPI.deleteItemFromChecklist(checklist, item).data)
		}
			.flowOn(Dispatchers.IO)


	// Uses the API instance that serializes null fields
	fun updateItemFromChecklist(checklist: Int?, item: Int?, request: CreateActionMessageRequest.Item): Flow<ActionMessage> =
		flow {
			emit(serverAPIWithNulls.updateItemFromChecklist(checklist, item, request).data)
		}
			.flowOn(Dispatchers.IO)
}
