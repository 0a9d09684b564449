/*
 * Holds mutable text and selection state for one option, changed in place by
 * MultiOptionsViewHolder.
 */
package tech.jalvilia.goodwork.app.features.home.library.add_form.parts

data class OptionsItem(
    var text: String,
    var isSelected: Boolean
)
