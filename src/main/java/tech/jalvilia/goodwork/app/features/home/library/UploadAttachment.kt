/*
 * Uploads a single attachment entry to the current template by wrapping it in a one-element list
 * for the repo's generic upload call.
 */
package tech.jalvilia.goodwork.app.features.home.library

import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.data.models.requests.CreateActionMessageRequest
import tech.jalvilia.goodwork.app.data.repositories.TemplatesRepo
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.AttachmentItem

fun TemplatesRepo.uploadAttachment(
    session: AppSession,
    request: CreateActionMessageRequest,
    entry: Map.Entry<String, AttachmentItem>
) = uploadFilesToTemplate(
    session.currentOrganization?.id,
    request.template?.templateId,
    entry.key,
    arrayListOf(entry.value)
)
