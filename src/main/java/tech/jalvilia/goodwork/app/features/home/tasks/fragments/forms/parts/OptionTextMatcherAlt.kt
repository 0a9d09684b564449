/*
 * Same predicate as its sibling: an OptionsItem matches only when its text equals option exactly,
 * with case counting.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.forms.parts

import tech.jalvilia.goodwork.app.features.home.library.add_form.parts.OptionsItem

private class OptionTextMatcherAlt(private val option: String) : Function1<OptionsItem, Boolean> {
    override fun invoke(it: OptionsItem): Boolean {
        return it.text == option
    }
}
