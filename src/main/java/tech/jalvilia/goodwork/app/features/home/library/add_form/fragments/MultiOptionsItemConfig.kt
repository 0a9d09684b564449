/*
 * Configures a recyclical item definition for OptionsItem rows: each row binds through a
 * MultiOptionsViewHolder, and bind receives a block that refreshes the fragment's multi-choice
 * preview from its advanced-settings selections.
 */
package tech.jalvilia.goodwork.app.features.home.library.add_form.fragments

import com.afollestad.recyclical.ItemDefinition

import tech.jalvilia.goodwork.app.features.home.library.add_form.parts.MultiOptionsViewHolder
import tech.jalvilia.goodwork.app.features.home.library.add_form.parts.OptionsItem

class MultiOptionsItemConfig(
    private val fragment: FormFieldsFragment,
) : Function1<ItemDefinition<OptionsItem, MultiOptionsViewHolder>, Unit> {
    override fun invoke(itemDefinition: ItemDefinition<OptionsItem, MultiOptionsViewHolder>) {
        itemDefinition.onBind(::MultiOptionsViewHolder) { _, item ->
            bind(item) {
                // toList passes a new list rather than the fragment's own collection.
                fragment.setPreviewValueForMultiChoice(fragment.dataMultiOptionsAdvancedSettings.toList())
            }
        }
    }
}
