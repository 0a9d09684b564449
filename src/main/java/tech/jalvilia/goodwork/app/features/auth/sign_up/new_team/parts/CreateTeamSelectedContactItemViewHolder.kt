/*
 * Binds one Contact row in the list of chosen contacts, setting the data-binding variable and the
 * contact's JSON as content description. ivRemove is a public field so code outside the holder can
 * reach the remove icon.
 */
package tech.jalvilia.goodwork.app.features.auth.sign_up.new_team.parts

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import tech.jalvilia.goodwork.app.data.models.Contact
import tech.jalvilia.goodwork.app.databinding.ItemCreateTeamSelectedContactInviteBinding
import tech.jalvilia.goodwork.app.utils.toJson
import tech.jalvilia.goodwork.app.utils.visible
import tech.jalvilia.goodwork.app.utils.invisible

class CreateTeamSelectedContactItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val binding = ItemCreateTeamSelectedContactInviteBinding.bind(itemView)
    val ivRemove =  binding.ivRemove

    fun bind(item: Contact) {
        binding.contact = item
        binding.root.contentDescription = item.toJson()
        // Non-leads use invisible rather than gone, so the lead label keeps its layout space.
        if(item.isLead == true){
            binding.tvLead.visible()
        }else binding.tvLead.invisible()
    }
}
