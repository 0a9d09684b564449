/*
 * Sets up the popup-menu item that clears a single-choice value. It gives the item the shared
 * dropdown row layout and attaches a ClearOptionViewBoundCallback, which wires the row once it is
 * bound. The popup reference is only passed on here, and the callback reads it later, when the row
 * is clicked.
 */
package tech.jalvilia.goodwork.app.features.home.library.add_form.fragments

import androidx.fragment.app.FragmentActivity

import com.github.zawadz88.materialpopupmenu.MaterialPopupMenu
import com.github.zawadz88.materialpopupmenu.MaterialPopupMenuBuilder

import kotlin.jvm.internal.Ref

import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.databinding.LayoutPreviewSingleOptionBinding

internal class ClearOptionCustomItemBuilder(
    private val activity: FragmentActivity,
    private val binding: LayoutPreviewSingleOptionBinding,
    private val popupMenu: Ref.ObjectRef<MaterialPopupMenu>
) : (MaterialPopupMenuBuilder.CustomItemHolder) -> Unit {
    override fun invoke(customItemHolder: MaterialPopupMenuBuilder.CustomItemHolder) {
        customItemHolder.apply {
            layoutResId = R.layout.view_custom_dropdown_item
            viewBoundCallback = ClearOptionViewBoundCallback(activity,binding, popupMenu)
        }
    }

}
