/*
 * Stateless shared callback that clears the selection flag of whatever OptionsItem it is given.
 */
package tech.jalvilia.goodwork.app.features.home.library.add_form.fragments

import tech.jalvilia.goodwork.app.features.home.library.add_form.parts.OptionsItem

object DeselectOption : (OptionsItem) -> Unit {
  override fun invoke(it: OptionsItem) {
    it.isSelected = false
  }
}
