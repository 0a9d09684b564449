package tech.jalvilia.goodwork.app.features.home.contact_details

internal class ContactDetailsViewModelRemoveAccountFromOrganization2(
    private val viewModel: ContactDetailsViewModel,
) {

    /**
     * Starts the progress indicator; RemoveAccountFromOrganization3 hides it again.
     */
    operator fun invoke() {
        viewModel.showProgress()
    }
}
