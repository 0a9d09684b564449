/*
 * Hides the view model's progress indicator and ignores the throwable, so null and non-null inputs
 * behave the same.
 */
package tech.jalvilia.goodwork.app.features.home.contact_details

internal class SendInvitationHideProgress(
    private val viewModel: ContactDetailsViewModel,
) {

    operator fun invoke(e: Throwable?) {
        viewModel.hideProgress()
    }
}
