/*
 * Binds one invitation row by giving the OrganizationUser to the data-bound layout, which renders
 * it, and storing the same object serialized as JSON as the row's content description.
 */
package tech.jalvilia.goodwork.app.features.home.more.my_organizations.parts

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import tech.jalvilia.goodwork.app.data.models.OrganizationUser
import tech.jalvilia.goodwork.app.databinding.ItemInvitationMainBinding
import tech.jalvilia.goodwork.app.utils.toJson

class InvitationsMainViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binding = ItemInvitationMainBinding.bind(itemView)

    fun bind(item: OrganizationUser) {
        binding.account = item
        binding.root.contentDescription = item.toJson()
    }
}
