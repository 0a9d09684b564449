/*
 * Passes a flow failure to handleServerError together with the view model's context.
 */
package tech.jalvilia.goodwork.app.features.home.contact_details

internal fun ContactDetailsViewModel.handleFlowError(e: Throwable) {
    handleServerError(context, e)
}
