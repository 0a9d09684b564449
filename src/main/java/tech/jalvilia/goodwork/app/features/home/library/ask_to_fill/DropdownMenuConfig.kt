/*
 * Configures a dropdown anchored to a view: end-aligned, placed below it, as wide as it, with one
 * section built from the list.
 */
package tech.jalvilia.goodwork.app.features.home.library.ask_to_fill

import android.view.Gravity
import android.view.View

import com.github.zawadz88.materialpopupmenu.MaterialPopupMenu
import com.github.zawadz88.materialpopupmenu.MaterialPopupMenuBuilder

import java.util.ArrayList

import kotlin.jvm.internal.Ref

class DropdownMenuConfig(
    private val view: View,
    private val items: ArrayList<String>,
    private val fragment: AskToFillFragment,
    private val popupMenu: Ref.ObjectRef<MaterialPopupMenu?>
) :
    Function1<MaterialPopupMenuBuilder, Unit> {

    override fun invoke(builder: MaterialPopupMenuBuilder) {
        builder.dropdownGravity = Gravity.END
        // Both sizes are read when the builder runs, so an anchor that is not yet laid out gives
        // zero for each.
        builder.dropDownVerticalOffset = view.height
        builder.fixedContentWidthInPx = view.width
        builder.section(
            SectionBuilder(items, fragment, popupMenu)
        )
    }
}
