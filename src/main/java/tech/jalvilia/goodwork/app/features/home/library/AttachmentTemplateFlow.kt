/*
 * Performs the same side-effecting map as the list variant but keeps a single id, and the request
 * changes only when the returned flow is collected.
 */
package tech.jalvilia.goodwork.app.features.home.library

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import tech.jalvilia.goodwork.app.data.models.TemplateValue
import tech.jalvilia.goodwork.app.data.models.requests.CreateActionMessageRequest
import tech.jalvilia.goodwork.app.data.models.responses.UploadFileForChatResponse

// Stores the first uploaded file id under the entry's slug, replacing an existing value with that slug.
class AttachmentTemplateFlow(
    private val flow: Flow<ArrayList<UploadFileForChatResponse>>,
    private val entry: Map.Entry<String, *>,
    private val request: CreateActionMessageRequest
) : Flow<Unit> by flow.map({
    val value = TemplateValue().also { templateValue ->
        templateValue.slug = entry.key
        // Indexing the first element throws IndexOutOfBoundsException if an emission is an empty
        // list.
        templateValue.value = it[0].id
    }
    val index = request.template?.values?.indexOfFirst { value ->
        value.slug == entry.key
    }
    /**
     * Replacing in place keeps one value per slug and keeps its position in the list.
     */
    if (index != null && index != -1) {
        request.template?.values?.set(index, value)
    } else {
        request.template?.values?.add(value)
    }
    Unit

})
