/*
 * Uploads every item of a recyclical DataSource under the entry key to the current template, in
 * the same way as the single-attachment version.
 */
package tech.jalvilia.goodwork.app.features.home.library

import com.afollestad.recyclical.datasource.DataSource

import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.data.models.requests.CreateActionMessageRequest
import tech.jalvilia.goodwork.app.data.repositories.TemplatesRepo
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.AttachmentItem

fun TemplatesRepo.uploadAttachmentList(
    session: AppSession,
    request: CreateActionMessageRequest,
    entry: Map.Entry<String, DataSource<AttachmentItem>>
) = uploadFilesToTemplate(
    session.currentOrganization?.id,
    request.template?.templateId,
    entry.key,
    entry.value.toList()
)
