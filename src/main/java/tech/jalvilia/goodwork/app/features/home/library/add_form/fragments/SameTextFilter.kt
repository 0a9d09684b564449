/*
 * Predicate that matches options whose text equals the given search text. A null search text
 * matches only options whose text is also null.
 */
package tech.jalvilia.goodwork.app.features.home.library.add_form.fragments

import tech.jalvilia.goodwork.app.features.home.library.add_form.parts.OptionsItem

class SameTextFilter(
  private val searchText: String?
) : (OptionsItem) -> Boolean {

  override fun invoke(it: OptionsItem): Boolean = it.text == searchText
}
