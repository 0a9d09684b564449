/*
 * A tap on a selected-team row changes nothing; only the remove-icon handler edits the selection.
 */
package tech.jalvilia.goodwork.app.features.home.library.ask_to_fill

import com.afollestad.recyclical.viewholder.SelectionStateProvider

import tech.jalvilia.goodwork.app.data.models.Team

internal object TeamSelectedClick : (SelectionStateProvider<Team>, Int) -> Unit {
    override fun invoke(provider: SelectionStateProvider<Team>, index: Int) {

    }
}
