/*
 * Provides a holder-creating function as a singleton object instead of a lambda; every call wraps
 * the given view in a new MultiOptionsViewHolder, and nothing is cached.
 */
package tech.jalvilia.goodwork.app.features.home.library.add_form.fragments

import android.view.View

import tech.jalvilia.goodwork.app.features.home.library.add_form.parts.MultiOptionsViewHolder

/**
 * Wraps each item view in a MultiOptionsViewHolder.
 */
internal object MultiOptionsViewHolderFactory : (View) -> MultiOptionsViewHolder {
    override fun invoke(p1: View): MultiOptionsViewHolder {
        return MultiOptionsViewHolder(p1)
    }
}
