/*
 * Sets up one custom popup row by choosing its layout and handing view binding to a
 * DropdownItemBinder. SectionBuilder makes one per entry and passes the row index, text, fragment
 * and shared popup reference.
 */
package tech.jalvilia.goodwork.app.features.home.library.ask_to_fill

import com.github.zawadz88.materialpopupmenu.MaterialPopupMenu
import com.github.zawadz88.materialpopupmenu.MaterialPopupMenuBuilder

import java.util.ArrayList

import kotlin.jvm.internal.Ref

import tech.jalvilia.goodwork.app.R

class CustomItemBuilder(
    private val index: Int,
    private val items: ArrayList<String>,
    private val s: String,
    private val fragment: AskToFillFragment,
    private val popupMenu: Ref.ObjectRef<MaterialPopupMenu?>
) :
    Function1<MaterialPopupMenuBuilder.CustomItemHolder, Unit> {

    override fun invoke(holder: MaterialPopupMenuBuilder.CustomItemHolder) {
        holder.layoutResId = R.layout.view_custom_dropdown_item

        // The binder gets the inflated row view, so the text and click handling are set there, not
        // here.
        holder.viewBoundCallback = DropdownItemBinder(index, items, s, fragment, popupMenu)
    }
}
