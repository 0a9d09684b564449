/*
 * Predicate that compares a group with the selected group at a fixed index by groupChannel.name
 * only, so any two groups with equal names match.
 */
package tech.jalvilia.goodwork.app.features.home.library.ask_to_fill

import tech.jalvilia.goodwork.app.features.home.library.ask_to_fill.parts.GroupWrapper

internal class GroupSelectedIndexMatch(
    private val fragment: AskToFillFragment,
    private val index: Int
) : (GroupWrapper) -> Boolean {

    override fun invoke(it: GroupWrapper): Boolean {
        return it.groupChannel.name == fragment.dataSourceSelectedGroups[index].groupChannel.name
    }
}
