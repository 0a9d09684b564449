/*
 * Forwards any error from removing an account to the view model's server-error handling, along
 * with the view model's context.
 */
package tech.jalvilia.goodwork.app.features.home.contact_details

internal class RemoveAccountErrorHandler(
    private val viewModel: ContactDetailsViewModel,
) {

    operator fun invoke(e: Throwable) {
        viewModel.handleServerError(viewModel.context, e)
    }
}
