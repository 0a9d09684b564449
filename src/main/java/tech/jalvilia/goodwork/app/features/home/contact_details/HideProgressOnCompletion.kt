package tech.jalvilia.goodwork.app.features.home.contact_details

/**
 * Takes no arguments and only calls hideProgress, so it can be passed as a completion step.
 */
internal fun ContactDetailsViewModel.hideProgressOnCompletion() {
    hideProgress()
}
