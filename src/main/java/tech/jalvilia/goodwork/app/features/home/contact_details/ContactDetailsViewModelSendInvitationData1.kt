package tech.jalvilia.goodwork.app.features.home.contact_details

internal class ContactDetailsViewModelSendInvitationData1(
    private val viewModel: ContactDetailsViewModel,
) {

    /**
     * Starts the progress indicator; SendInvitationData2 hides it again.
     */
    operator fun invoke() {
        viewModel.showProgress()
    }
}
