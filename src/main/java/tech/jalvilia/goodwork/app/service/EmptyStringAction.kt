/*
 * A string callback that accepts any value and does nothing.
 */
package tech.jalvilia.goodwork.app.service

internal object EmptyStringAction : (String) -> Unit {

    override fun invoke(p1: String) {

    }
}
