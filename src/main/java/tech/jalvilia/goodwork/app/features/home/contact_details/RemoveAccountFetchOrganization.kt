/*
 * Builds the organization fetch by passing the given id, which may be null, straight to the view
 * model's organization repository.
 */
package tech.jalvilia.goodwork.app.features.home.contact_details

internal class RemoveAccountFetchOrganization(
    private val viewModel: ContactDetailsViewModel,
    private val organizationId: Int?,
) {

    operator fun invoke() = viewModel.organizationRepo.getOrganization(organizationId)
}
