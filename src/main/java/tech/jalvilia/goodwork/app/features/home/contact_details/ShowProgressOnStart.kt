/*
 * Shows the view model's progress indicator by calling its showProgress.
 */
package tech.jalvilia.goodwork.app.features.home.contact_details

internal fun ContactDetailsViewModel.showProgressOnStart() {
    showProgress()
}
