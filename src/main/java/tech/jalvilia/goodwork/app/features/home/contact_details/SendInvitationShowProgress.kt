package tech.jalvilia.goodwork.app.features.home.contact_details

internal class SendInvitationShowProgress(
    private val viewModel: ContactDetailsViewModel,
) {

    /**
     * Starts the progress indicator; SendInvitationHideProgress hides it again.
     */
    operator fun invoke() {
        viewModel.showProgress()
    }
}
