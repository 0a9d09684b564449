/*
 * Collects action-message creation responses: each emitted response runs the success callback, and
 * the response's contents are never read.
 */
package tech.jalvilia.goodwork.app.features.home.tasks

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.responses.CreateActionMessageResponse

internal class CreateFormCollector(
  private val onSuccess: () -> Unit
) : FlowCollector<CreateActionMessageResponse> {
  override suspend fun emit(value: CreateActionMessageResponse) {
    onSuccess()
  }
}
