/*
 * Builds the single-option dropdown for an anchor view. The menu is aligned to the end edge,
 * offset down by the anchor's height and given the anchor's exact width.
 * SingleOptionSectionBuilder fills its only section with the clear row and the option rows.
 */
package tech.jalvilia.goodwork.app.features.home.library.add_form.fragments

import android.view.Gravity
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.github.zawadz88.materialpopupmenu.MaterialPopupMenu
import com.github.zawadz88.materialpopupmenu.MaterialPopupMenuBuilder

import kotlin.jvm.internal.Ref

import tech.jalvilia.goodwork.app.databinding.LayoutPreviewSingleOptionBinding

internal class SingleOptionMenuBuilderAction(
    private val view: View,
    private val fragment: FormFieldsFragment,
    private val activity: FragmentActivity,
    private val binding: LayoutPreviewSingleOptionBinding,
    private val popupMenu: Ref.ObjectRef<MaterialPopupMenu>
) : (MaterialPopupMenuBuilder) -> Unit {
    override fun invoke(popupMenuBuilder: MaterialPopupMenuBuilder) {
        popupMenuBuilder.apply {
            dropdownGravity = Gravity.END
            // The offset and the width are read from the anchor's current size, so the anchor must
            // already be laid out; a view that has not been measured yields 0 for both.
            dropDownVerticalOffset = view.height
            fixedContentWidthInPx = view.width


            section(
                SingleOptionSectionBuilder(fragment, activity, binding, popupMenu)
            )
        }
    }
}
