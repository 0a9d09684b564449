/*
 * Sends an account-update failure to the view model's server error handler, along with the view
 * model's context and the flag true.
 */
package tech.jalvilia.goodwork.app.features.home.contact_details

import kotlinx.coroutines.flow.FlowCollector

internal class HandleUpdateAccountError(
    private val viewModel: ContactDetailsViewModel
) {

    suspend operator fun invoke(collector: FlowCollector<Unit>, throwable: Throwable) {
        viewModel.handleServerError(viewModel.context, throwable, true)
    }

}
