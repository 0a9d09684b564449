/*
 * Binds one invitation row in a RecyclerView. bind hands the OrganizationUser to the data-binding
 * layout through its account variable and sets its JSON as the root view's content description.
 * tvAccept is exposed for outside click handling.
 */
package tech.jalvilia.goodwork.app.features.auth.select_account_screen.parts

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import tech.jalvilia.goodwork.app.data.models.OrganizationUser
import tech.jalvilia.goodwork.app.databinding.ItemInvitationBinding
import tech.jalvilia.goodwork.app.utils.toJson

class InvitationsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binding = ItemInvitationBinding.bind(itemView)
    val tvAccept: TextView = binding.tvAccept

    fun bind(item: OrganizationUser) {
        binding.account = item
        binding.root.contentDescription = item.toJson()
    }
}
