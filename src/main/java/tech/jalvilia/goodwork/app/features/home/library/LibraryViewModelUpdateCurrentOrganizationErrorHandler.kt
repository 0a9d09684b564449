/*
 * Sends errors from updating the current organization to handleServerError, along with the view
 * model's context.
 */
package tech.jalvilia.goodwork.app.features.home.library

internal fun LibraryViewModel.handleUpdateCurrentOrganizationError(e: Throwable) {
    handleServerError(context, e)
}
