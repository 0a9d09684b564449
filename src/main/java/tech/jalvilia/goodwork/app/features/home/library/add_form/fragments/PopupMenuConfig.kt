/*
 * Builds the dropdown popup for a single-choice field in the add form's advanced settings. The
 * popup is sized to the anchor view's width and offset by its height. It lists an empty-value
 * entry first, then each non-blank option from the fragment's option adapter. Tapping an entry
 * writes its text into the binding's value field, refreshes the fragment's single-choice preview
 * and dismisses the popup through popupMenu's element, so the built menu must be stored there for
 * taps to close it.
 */
package tech.jalvilia.goodwork.app.features.home.library.add_form.fragments

import android.view.Gravity
import android.view.View
import android.widget.TextView

import com.github.zawadz88.materialpopupmenu.MaterialPopupMenu
import com.github.zawadz88.materialpopupmenu.MaterialPopupMenuBuilder

import kotlin.jvm.internal.Ref

import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.databinding.LayoutAdvancedSettingsSingleOptionBinding

class PopupMenuConfig(
    private val view: View,
    private val fragment: FormFieldsFragment,
    private val binding: LayoutAdvancedSettingsSingleOptionBinding,
    private val popupMenu: Ref.ObjectRef<MaterialPopupMenu>
) : Function1<MaterialPopupMenuBuilder, Unit> {
    override fun invoke(it: MaterialPopupMenuBuilder) {
        it.dropdownGravity = Gravity.END
        it.dropDownVerticalOffset = view.height
        it.fixedContentWidthInPx = view.width
        it.section {
            customItem {
                layoutResId = R.layout.view_custom_dropdown_item
                viewBoundCallback = { view ->
                    val textView = view.findViewById<TextView>(R.id.tv_text)
                    textView.text = fragment.getString(R.string.no_value_empty)
                    textView.setOnClickListener {
                        binding.tvValue.text = fragment.getString(R.string.no_value_empty)
                        fragment.setPreviewValueForSingleChoice()
                        // element is null until the built menu is stored in the reference; in that
                        // case the tap leaves the popup open.
                        popupMenu.element?.dismiss()
                    }
                }
            }
            // Blank options are skipped, and index counts only the remaining ones. If the adapter
            // or its list is null, only the empty-value entry is shown.
            fragment.optionItemsAdapter?.list?.filter { it.text.isNotEmpty() }
                ?.forEachIndexed { index, item ->
                    customItem {
                        layoutResId = R.layout.view_custom_dropdown_item
                        viewBoundCallback = { view ->

                            // The last non-empty option is shown without a background
                            if (index == (fragment.optionItemsAdapter?.list?.filter { it.text.isNotEmpty() }?.size
                                    ?: 0) - 1
                            ) {
                                // With three non-blank options, only index 2 equals 3 - 1 and
                                // loses its background. The filtered count is recomputed on each
                                // bind.
                                view.background = null
                            }

                            val textView = view.findViewById<TextView>(R.id.tv_text)
                            textView.text = item.text
                            textView.setOnClickListener {
                                binding.tvValue.text = item.text
                                fragment.setPreviewValueForSingleChoice()
                                popupMenu.element?.dismiss()
                            }

                            fragment.validateSaveFieldBtn()
                        }
                    }
                }
        }
    }
}
