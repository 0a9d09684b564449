/*
 * Sets a GroupWrapper's isSelected to false, so applying it to every group clears all group
 * selections.
 */
package tech.jalvilia.goodwork.app.features.home.library.ask_to_fill

import tech.jalvilia.goodwork.app.features.home.library.ask_to_fill.parts.GroupWrapper

internal object ClearAllSelectedGroup : (GroupWrapper) -> Unit {
    override fun invoke(group: GroupWrapper) {
        group.isSelected = false
    }
}
