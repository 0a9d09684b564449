/*
 * Sets up the field-type popup for an anchor view. The menu is aligned to the end edge, shifted
 * below the anchor, given the anchor's width, and filled with one section built by
 * FieldTypeSectionBuilder.
 */
package tech.jalvilia.goodwork.app.features.home.library.add_form.fragments

import android.view.Gravity
import android.view.View

import com.github.zawadz88.materialpopupmenu.MaterialPopupMenu
import com.github.zawadz88.materialpopupmenu.MaterialPopupMenuBuilder

import kotlin.jvm.internal.Ref

import tech.jalvilia.goodwork.app.utils.toPx

class PopupMenuBuilderAction(
  private val view: View,
  private val owner: FormFieldsFragment,
  private val popupMenu: Ref.ObjectRef<MaterialPopupMenu?>
) : (MaterialPopupMenuBuilder) -> Unit {

  override fun invoke(it: MaterialPopupMenuBuilder) {
    it.dropdownGravity = Gravity.END
    // The offset is the anchor's full height plus 15 run through toPx, so the menu begins past the
    // anchor's bottom edge.
    it.dropDownVerticalOffset = view.height + 15.toPx
    it.fixedContentWidthInPx = view.width
    it.section(
      FieldTypeSectionBuilder(
        owner,
        popupMenu
      )
    )
  }
}
