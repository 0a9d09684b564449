/*
 * Binds one option row of the single-option dropdown. The row shows the option text. A click
 * copies that text into the preview value, lets the fragment record the single-choice value, and
 * closes the popup through the shared reference.
 */
package tech.jalvilia.goodwork.app.features.home.library.add_form.fragments

import android.view.View
import android.widget.TextView

import com.github.zawadz88.materialpopupmenu.MaterialPopupMenu

import kotlin.jvm.internal.Ref

import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.databinding.LayoutPreviewSingleOptionBinding
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.create_checklist.ChecklistItem

internal class SingleOptionViewBoundCallback(
    private val index: Int,
    private val fragment: FormFieldsFragment,
    private val checklistItem: ChecklistItem,
    private val binding: LayoutPreviewSingleOptionBinding,
    private val popupMenu: Ref.ObjectRef<MaterialPopupMenu>
) : (View) -> Unit {
    override fun invoke(view: View) {
        // The last non-empty option is shown without a background
        val size = fragment.optionItemsAdapter?.list?.filter { !it.text.isNullOrEmpty() }?.count() ?: 0
        // The count uses the same filter as the section builder, so indexes line up; with three
        // non-empty options, the row at index 2 matches. A null adapter gives a size of 0, so no
        // index matches.
        if (index == size - 1) {
            view.background = null
        }
        view.apply {
            val tvText: TextView = findViewById(R.id.tv_text)
            tvText.text = checklistItem.text

            tvText.setOnClickListener {
                binding.tvValue.text = checklistItem.text
                fragment.setPreviewValueForSingleChoice()
                popupMenu.element?.dismiss()
            }

            // This runs on every row bind, not on click, so the save button state is checked again
            // each time an option row is bound.
            fragment.validateSaveFieldBtn()
        }
    }
}
