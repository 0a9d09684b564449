/*
 * Turns each emitted upload-result list into a template value written into the shared request, and
 * exposes the result as a Flow<Unit>. The write happens only while a collector runs the flow, once
 * per emission.
 */
package tech.jalvilia.goodwork.app.features.home.library

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import tech.jalvilia.goodwork.app.data.models.TemplateValue
import tech.jalvilia.goodwork.app.data.models.requests.CreateActionMessageRequest
import tech.jalvilia.goodwork.app.data.models.responses.UploadFileForChatResponse

// Stores all uploaded file ids under the entry's slug, replacing an existing value with that slug.
class AttachmentListTemplateFlow(
    private val flow: Flow<ArrayList<UploadFileForChatResponse>>,
    private val entry: Map.Entry<String, *>,
    private val request: CreateActionMessageRequest
) : Flow<Unit> by flow.map({
    val value = TemplateValue().also { templateValue ->
        templateValue.slug = entry.key
        templateValue.value = it.map { responseContainer ->
            responseContainer.id
        }
    }
    val index = request.template?.values?.indexOfFirst { value ->
        value.slug == entry.key
    }
    /**
     * A null index means the template or its values are null, so the safe-call add in the else
     * branch does nothing either; -1 means no slug matched.
     */
    if (index != null && index != -1) {
        request.template?.values?.set(index, value)
    } else {
        request.template?.values?.add(value)
    }
    Unit

})
