package tech.jalvilia.goodwork.app.features.home.contact_details

import kotlin.jvm.internal.Ref
import tech.jalvilia.goodwork.app.data.models.OrganizationUser

internal class UpdateAccountFetchOrganization(
    private val user: Ref.ObjectRef<OrganizationUser?>,
    private val viewModel: ContactDetailsViewModel,
) {

    // Keeps the updated user and continues with reloading the current organization
    operator fun invoke(value: OrganizationUser) = run {
        // The lambda returns the organization request, so the user reaches the caller only through
        // this shared ref.
        user.element = value
        viewModel.organizationRepo.getOrganization(viewModel.appSession.currentOrganization?.id)
    }
}
