/*
 * Sets up one popup-menu item per non-empty option. It gives the item the shared dropdown row
 * layout and attaches a SingleOptionViewBoundCallback that carries the item, its index among the
 * non-empty options, the preview binding and the shared popup reference.
 */
package tech.jalvilia.goodwork.app.features.home.library.add_form.fragments

import com.github.zawadz88.materialpopupmenu.MaterialPopupMenu
import com.github.zawadz88.materialpopupmenu.MaterialPopupMenuBuilder

import kotlin.jvm.internal.Ref

import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.databinding.LayoutPreviewSingleOptionBinding
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.create_checklist.ChecklistItem

internal class SingleOptionCustomItemBuilder(
    private val index: Int,
    private val fragment: FormFieldsFragment,
    private val checklistItem: ChecklistItem,
    private val binding: LayoutPreviewSingleOptionBinding,
    private val popupMenu: Ref.ObjectRef<MaterialPopupMenu>
) : (MaterialPopupMenuBuilder.CustomItemHolder) -> Unit {
    override fun invoke(customItemHolder: MaterialPopupMenuBuilder.CustomItemHolder) {
        customItemHolder.apply {
            layoutResId = R.layout.view_custom_dropdown_item
            // The index is passed through so the bound callback can tell whether this row is the
            // last non-empty option and then drop its background.
            viewBoundCallback =
                SingleOptionViewBoundCallback(index, fragment, checklistItem, binding, popupMenu)
        }
    }

}
