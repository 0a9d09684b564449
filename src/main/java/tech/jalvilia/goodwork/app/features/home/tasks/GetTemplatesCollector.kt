/*
 * Hands each template list emitted by the flow straight to the onSuccess callback given at
 * construction, with no filtering or copying.
 */
package tech.jalvilia.goodwork.app.features.home.tasks

import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.features.home.library.parts.Template

internal class GetTemplatesCollector(
    private val onSuccess: (ArrayList<Template>) -> Unit
) : FlowCollector<ArrayList<Template>> {
    override suspend fun emit(value: ArrayList<Template>) = onSuccess.invoke(value)
}
