/*
 * Predicate that matches options with the same text as the captured item, but only while that
 * captured item is itself selected. Otherwise it matches nothing.
 */
package tech.jalvilia.goodwork.app.features.home.library.add_form.fragments

import tech.jalvilia.goodwork.app.features.home.library.add_form.parts.OptionsItem

class SameTextSelectedFilter(
  private val optionsItem: OptionsItem
) : (OptionsItem) -> Boolean {

  override fun invoke(it: OptionsItem): Boolean {
    return it.text == optionsItem.text && optionsItem.isSelected
  }
}
