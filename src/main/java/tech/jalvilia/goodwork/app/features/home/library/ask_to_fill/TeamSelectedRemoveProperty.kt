/*
 * Points recyclical at the child view of a selected-team holder that takes remove clicks: the
 * holder's ivRemove image.
 */
package tech.jalvilia.goodwork.app.features.home.library.ask_to_fill

import android.widget.ImageView

import tech.jalvilia.goodwork.app.features.home.library.ask_to_fill.parts.TeamSelectedItemViewHolder

internal object TeamSelectedRemoveProperty : (TeamSelectedItemViewHolder) -> ImageView {
    override fun invoke(receiver: TeamSelectedItemViewHolder): ImageView = receiver.ivRemove
}
