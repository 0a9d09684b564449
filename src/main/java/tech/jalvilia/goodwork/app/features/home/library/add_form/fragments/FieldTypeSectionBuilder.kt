/*
 * Fills one popup menu section with a custom row for each entry of the fragment's fieldTypes, in
 * list order. Each row gets its index so that the last one can be styled differently.
 */
package tech.jalvilia.goodwork.app.features.home.library.add_form.fragments

import com.github.zawadz88.materialpopupmenu.MaterialPopupMenu
import com.github.zawadz88.materialpopupmenu.MaterialPopupMenuBuilder

import kotlin.jvm.internal.Ref

class FieldTypeSectionBuilder(
  private val owner: FormFieldsFragment,
  private val popupMenu: Ref.ObjectRef<MaterialPopupMenu?>
) : (MaterialPopupMenuBuilder.SectionHolder) -> Unit {

  override fun invoke(section: MaterialPopupMenuBuilder.SectionHolder) {
    // Throws a NullPointerException if fieldTypes is still null when the menu is built.
    owner.fieldTypes!!
      .forEachIndexed { index, fieldType ->
        section.customItem(
          FieldTypeCustomItemBuilder(
            index,
            owner,
            fieldType,
            popupMenu
          )
        )
      }
  }
}
