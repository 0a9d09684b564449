/*
 * Fills the dropdown's single section. The clear row comes first, followed by one row for each
 * option in the fragment's optionItemsAdapter list whose text is neither null nor empty.
 */
package tech.jalvilia.goodwork.app.features.home.library.add_form.fragments

import androidx.fragment.app.FragmentActivity

import com.github.zawadz88.materialpopupmenu.MaterialPopupMenu
import com.github.zawadz88.materialpopupmenu.MaterialPopupMenuBuilder

import kotlin.jvm.internal.Ref

import tech.jalvilia.goodwork.app.databinding.LayoutPreviewSingleOptionBinding

internal class SingleOptionSectionBuilder(
    private val fragment: FormFieldsFragment,
    private val activity: FragmentActivity,
    private val binding: LayoutPreviewSingleOptionBinding,
    private val popupMenu: Ref.ObjectRef<MaterialPopupMenu>
) : (MaterialPopupMenuBuilder.SectionHolder) -> Unit {
    override fun invoke(sectionHolder: MaterialPopupMenuBuilder.SectionHolder) {
        // The clear row is added before any option rows, so it appears even when no options exist.
        sectionHolder.customItem (
            ClearOptionCustomItemBuilder(activity,binding, popupMenu)
        )

        // Indexes count only the non-empty options: for options A, empty, B, the indexes are 0 and
        // 1. If the adapter or its list is null, only the clear row is added.
        fragment.optionItemsAdapter?.list?.filter {
            !it.text.isNullOrEmpty()
        }?.forEachIndexed { index, item ->
                sectionHolder.customItem(
                SingleOptionCustomItemBuilder(index, fragment, item, binding, popupMenu)
            )
        }
    }
}
