/*
 * Configures one popup menu row for a single field type. It sets the custom row layout and
 * attaches a FieldTypeViewBoundCallback that carries the row's position, the owning fragment, the
 * type and the shared menu holder.
 */
package tech.jalvilia.goodwork.app.features.home.library.add_form.fragments

import com.github.zawadz88.materialpopupmenu.MaterialPopupMenu
import com.github.zawadz88.materialpopupmenu.MaterialPopupMenuBuilder

import kotlin.jvm.internal.Ref

import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.features.home.library.add_form.parts.FieldType

class FieldTypeCustomItemBuilder(
  private val index: Int,
  private val owner: FormFieldsFragment,
  private val fieldType: FieldType,
  private val popupMenu: Ref.ObjectRef<MaterialPopupMenu?>
) : (MaterialPopupMenuBuilder.CustomItemHolder) -> Unit {

  override fun invoke(customItem: MaterialPopupMenuBuilder.CustomItemHolder) {
    customItem.apply {
      layoutResId = R.layout.view_custom_dropdown_item
      // The row's text and click handling can only be bound once the row view exists, so that work
      // is deferred to this callback.
      viewBoundCallback = FieldTypeViewBoundCallback(
        index,
        owner,
        fieldType,
        popupMenu
      )
    }
  }
}
