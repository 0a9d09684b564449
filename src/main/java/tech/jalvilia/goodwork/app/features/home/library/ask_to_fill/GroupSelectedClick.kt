/*
 * A tap on a selected-group row leaves the row and both data sources unchanged; removal goes
 * through the separate remove-icon handler.
 */
package tech.jalvilia.goodwork.app.features.home.library.ask_to_fill

import com.afollestad.recyclical.viewholder.SelectionStateProvider

import tech.jalvilia.goodwork.app.features.home.library.ask_to_fill.parts.GroupWrapper

internal object GroupSelectedClick : (SelectionStateProvider<GroupWrapper>, Int) -> Unit {
    override fun invoke(provider: SelectionStateProvider<GroupWrapper>, index: Int) {

    }
}
