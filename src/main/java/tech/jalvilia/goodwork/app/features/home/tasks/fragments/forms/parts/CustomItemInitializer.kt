/*
 * Builds a popup-menu custom item that offers an empty choice for a single-option field. The item
 * shows the no-value text. Tapping it puts that text in the preview, stores an empty string under
 * the field's slug in the controller's values map, re-runs validation and closes the menu.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.forms.parts

import android.app.Activity
import android.widget.TextView
import com.github.zawadz88.materialpopupmenu.MaterialPopupMenu
import com.github.zawadz88.materialpopupmenu.MaterialPopupMenuBuilder
import kotlin.jvm.internal.Ref
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.data.models.requests.template.Field
import tech.jalvilia.goodwork.app.databinding.LayoutPreviewSingleOptionBinding

internal class CustomItemInitializer(
    private val activity: Activity,
    private val binding: LayoutPreviewSingleOptionBinding,
    private val controller: FieldsViewController,
    private val field: Field,
    private val validateBtn: () -> Unit,
    private val popupMenu: Ref.ObjectRef<MaterialPopupMenu>
) : (MaterialPopupMenuBuilder.CustomItemHolder) -> Unit {
    override fun invoke(customItem: MaterialPopupMenuBuilder.CustomItemHolder) {
        with(customItem) {
            layoutResId = R.layout.view_custom_dropdown_item
            viewBoundCallback = {
                val text: TextView = it.findViewById(R.id.tv_text)
                text.text = activity.getString(R.string.no_value_empty)
                text.setOnClickListener { _ ->
                    binding.tvValue.text = activity.getString(R.string.no_value_empty)
                    // The value stored is an empty string, not the label shown in the preview. The
                    // slug must be non-null, or the tap throws.
                    controller.valuesMap[field.slug!!] = ""
                    validateBtn.invoke()
                    // The menu reference is read when the item is tapped, not when it is set up,
                    // so it can be filled in after this item is built. If it is still null, the
                    // menu stays open.
                    popupMenu.element?.dismiss()
                }
            }
        }
    }
}
