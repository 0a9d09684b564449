/*
 * Fills the popup's only section with one custom item per list entry, in list order.
 */
package tech.jalvilia.goodwork.app.features.home.library.ask_to_fill

import com.github.zawadz88.materialpopupmenu.MaterialPopupMenu
import com.github.zawadz88.materialpopupmenu.MaterialPopupMenuBuilder

import java.util.ArrayList

import kotlin.jvm.internal.Ref

class SectionBuilder(
    private val items: ArrayList<String>,
    private val fragment: AskToFillFragment,
    private val popupMenu: Ref.ObjectRef<MaterialPopupMenu?>
) :
    Function1<MaterialPopupMenuBuilder.SectionHolder, Unit> {

    override fun invoke(section: MaterialPopupMenuBuilder.SectionHolder) {
        // Each item gets its index so its binder can find the last row. For example, three entries
        // get indexes 0 to 2, and only row 2 loses its background.
        items.forEachIndexed { index, s ->
            section.customItem(CustomItemBuilder(index, items, s, fragment, popupMenu))
        }
    }
}
