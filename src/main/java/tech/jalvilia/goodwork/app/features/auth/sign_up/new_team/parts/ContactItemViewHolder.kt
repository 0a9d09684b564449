/*
 * Binds one Contact row in a RecyclerView, setting the data-binding variable and storing the
 * contact's JSON as the row's content description. It also shows or hides the ivSelected icon and
 * the lead label from the isSelected and isLead flags.
 */
package tech.jalvilia.goodwork.app.features.auth.sign_up.new_team.parts

import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.data.models.Contact
import tech.jalvilia.goodwork.app.databinding.ItemCreateTeamContactInviteBinding
import tech.jalvilia.goodwork.app.utils.toJson
import tech.jalvilia.goodwork.app.utils.visible
import tech.jalvilia.goodwork.app.utils.gone

class ContactItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val binding = ItemCreateTeamContactInviteBinding.bind(itemView)

    fun bind(item: Contact) {
        binding.contact = item
        binding.root.contentDescription = item.toJson()
        // A null flag counts as false. A selected lead gets the lead icon and any other selected
        // contact gets the selected icon.
        if(item.isSelected == true){
            if(item.isLead == true){
                binding.ivSelected.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_lead))
            }else{
                binding.ivSelected.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_selected))
            }
            binding.ivSelected.visible()
        }else binding.ivSelected.gone()
        // The lead label ignores isSelected, so an unselected lead still shows it.
        if(item.isLead == true){
            binding.tvLead.visible()
        }else binding.tvLead.gone()
    }
}
