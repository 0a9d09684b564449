/*
 * Sends a back press to the fragment's activity; nothing happens while no activity is attached.
 */
package tech.jalvilia.goodwork.app.features.home.library.ask_to_fill

class NavigateBack(
    private val fragment: AskToFillFragment,
) : Function0<Unit> {
    override operator fun invoke() {
        fragment.activity?.onBackPressed()
    }
}
