package tech.jalvilia.goodwork.app.features.home.contact_details

internal class RemoveAccountShowProgress(
    private val viewModel: ContactDetailsViewModel,
) {

    /**
     * Starts the progress indicator; RemoveAccountHideProgress hides it again.
     */
    operator fun invoke() {
        viewModel.showProgress()
    }
}
