/*
 * Tells recyclical which child view of a selected-group holder receives remove clicks: the
 * holder's ivRemove image.
 */
package tech.jalvilia.goodwork.app.features.home.library.ask_to_fill

import android.widget.ImageView

import tech.jalvilia.goodwork.app.features.home.library.ask_to_fill.parts.GroupSelectedItemViewHolder

internal object GroupSelectedRemoveProperty : (GroupSelectedItemViewHolder) -> ImageView {
    override fun invoke(receiver: GroupSelectedItemViewHolder): ImageView = receiver.ivRemove
}
