/*
 * Binds the clear row of the single-option dropdown. The row shows the no-value string, and a
 * click writes that same string into the preview's value text and closes the popup.
 */
package tech.jalvilia.goodwork.app.features.home.library.add_form.fragments

import android.view.View
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.github.zawadz88.materialpopupmenu.MaterialPopupMenu

import kotlin.jvm.internal.Ref

import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.databinding.LayoutPreviewSingleOptionBinding

internal class ClearOptionViewBoundCallback(
    private val activity: FragmentActivity,
    private val binding: LayoutPreviewSingleOptionBinding,
    private val popupMenu: Ref.ObjectRef<MaterialPopupMenu>
) : (View) -> Unit {
    override fun invoke(view: View) {
        view.apply {
            val tvText: TextView = findViewById(R.id.tv_text)
            tvText.text = activity.getString(R.string.no_value_empty)

            tvText.setOnClickListener {
                binding.tvValue.text = activity.getString(R.string.no_value_empty)
                // The popup is read through the shared reference at click time, so if no menu has
                // been stored in it, the safe call skips the dismissal.
                popupMenu.element?.dismiss()
            }
        }
    }
}
