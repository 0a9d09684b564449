/*
 * Binds one field-type row of the popup. It drops the background of the final row and shows the
 * type's name. On tap it builds a new FormField of that type, passes it to the fragment's
 * onClickSelectType, and then closes the menu through the shared holder.
 */
package tech.jalvilia.goodwork.app.features.home.library.add_form.fragments

import android.view.View
import android.widget.TextView

import com.github.zawadz88.materialpopupmenu.MaterialPopupMenu

import kotlin.jvm.internal.Ref

import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.features.home.library.add_form.parts.FieldType
import tech.jalvilia.goodwork.app.features.home.library.parts.FormField

class FieldTypeViewBoundCallback(
  private val index: Int,
  private val owner: FormFieldsFragment,
  private val fieldType: FieldType,
  private val popupMenu: Ref.ObjectRef<MaterialPopupMenu?>
) : (View) -> Unit {

  override fun invoke(customView: View) {

    // The last item in the list gets no background
    if (index == (owner.fieldTypes?.size ?: 0) - 1) {
      customView.background = null
    }

    customView.findViewById<TextView>(R.id.tv_text).apply {
      text = fieldType.toString()
      setOnClickListener { _ ->

        FormField()
          .apply {
            type = fieldType.toString()
          }
          .run(owner::onClickSelectType)

        // If the holder still holds null, the safe call skips dismissal and the menu stays open.
        popupMenu.element?.dismiss()
      }
    }
  }
}
