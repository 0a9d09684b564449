/*
 * Returns ivRemove, the remove icon of a selected-contact row, as the view whose taps
 * SelectedContactDefinition routes to SelectedContactRemoveClick.
 */
package tech.jalvilia.goodwork.app.features.home.library.ask_to_fill

import android.widget.ImageView

import tech.jalvilia.goodwork.app.features.auth.sign_up.new_team.parts.CreateTeamSelectedContactItemViewHolder

internal object SelectedContactRemoveIconGetter :
    (CreateTeamSelectedContactItemViewHolder) -> ImageView {
    override fun invoke(holder: CreateTeamSelectedContactItemViewHolder): ImageView {
        return holder.ivRemove
    }
}
