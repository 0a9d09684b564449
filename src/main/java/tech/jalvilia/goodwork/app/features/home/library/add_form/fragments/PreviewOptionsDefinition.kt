/*
 * Configures the option rows of the preview list. Each OptionsItem is bound through a
 * MultiOptionsViewHolder, and no click handling is attached here.
 */
package tech.jalvilia.goodwork.app.features.home.library.add_form.fragments

import com.afollestad.recyclical.ItemDefinition

import tech.jalvilia.goodwork.app.features.home.library.add_form.parts.MultiOptionsViewHolder
import tech.jalvilia.goodwork.app.features.home.library.add_form.parts.OptionsItem

object PreviewOptionsDefinition : (ItemDefinition<OptionsItem, MultiOptionsViewHolder>)->Unit{
    override fun invoke(optionsDefinition: ItemDefinition<OptionsItem, MultiOptionsViewHolder>) {

        // Rows are only bound, so the options stay read-only in this list.
        optionsDefinition.onBind(::MultiOptionsViewHolder){ _, item ->
            bind(item)
        }
    }
}
