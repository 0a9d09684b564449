package tech.jalvilia.goodwork.app.features.home.library.ask_to_fill

import com.afollestad.recyclical.viewholder.SelectionStateProvider

import tech.jalvilia.goodwork.app.data.models.Contact

/**
 * Gives the row click a handler that changes no state.
 */
internal object SelectedContactClick : (SelectionStateProvider<Contact>, Int) -> Unit {
    override fun invoke(provider: SelectionStateProvider<Contact>, index: Int) {
        // Clicking a selected contact itself does nothing; removal goes through its remove icon.
    }
}
