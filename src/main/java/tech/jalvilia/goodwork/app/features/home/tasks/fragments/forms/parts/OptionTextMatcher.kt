/*
 * Predicate that returns true only when an OptionsItem's text equals the given option exactly,
 * with case counting.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.forms.parts

import tech.jalvilia.goodwork.app.features.home.library.add_form.parts.OptionsItem

private class OptionTextMatcher(private val option: String) : Function1<OptionsItem, Boolean> {
    override fun invoke(it: OptionsItem): Boolean {
        return it.text == option
    }
}
