/*
 * Fills one custom popup-menu row for a single-option field. The row shows its option text.
 * Tapping it puts that text in the preview, stores it under the field's slug in the controller's
 * values map, re-runs validation and closes the menu.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.forms.parts

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.github.zawadz88.materialpopupmenu.MaterialPopupMenu
import kotlin.jvm.internal.Ref
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.data.models.requests.template.Field
import tech.jalvilia.goodwork.app.databinding.LayoutPreviewSingleOptionBinding

internal class OptionItemInitializer(
    private val index: Int,
    private val field: Field?,
    private val activity: Activity,
    private val binding: LayoutPreviewSingleOptionBinding,
    private val option: String,
    private val controller: FieldsViewController,
    private val validateBtn: () -> Unit,
    private val popupMenu: Ref.ObjectRef<MaterialPopupMenu>
) : (View) -> Unit {
    override fun invoke(customView: View) {
        // The last option drops its item background
        if (index == (field?.options?.size ?: 0) - 1) {
            // With three options, only index 2 matches. A null field or a null options list gives
            // -1, so no row loses its background.
            customView.background = null
        }
        val text: TextView = customView.findViewById(R.id.tv_text)
        text.text = option
        text.setOnClickListener { _ ->
            binding.tvValue.text = option
            // The check above tolerates a null field, but this tap does not: field and its slug
            // must both be non-null, or it throws.
            controller.valuesMap[field!!.slug!!] = option
            validateBtn.invoke()
            popupMenu.element?.dismiss()
        }
    }
}
