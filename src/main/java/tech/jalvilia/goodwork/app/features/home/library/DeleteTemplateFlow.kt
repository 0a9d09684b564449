/*
 * Returns templatesRepo.getTemplates for the current organization's id, passed as null when no
 * organization is set.
 */
package tech.jalvilia.goodwork.app.features.home.library

import tech.jalvilia.goodwork.app.features.home.library.parts.Template

class DeleteTemplateFlow(private val viewModel: LibraryViewModel) {
    suspend fun invoke(input: Unit) =
        viewModel.templatesRepo.getTemplates(viewModel.appSession.currentOrganization?.id)
}
