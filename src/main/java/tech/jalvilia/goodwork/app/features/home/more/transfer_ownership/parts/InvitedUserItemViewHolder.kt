/*
 * Binds one organization user into an invited-user list row and shows the selection tick only
 * while this holder is marked selected.
 */
package tech.jalvilia.goodwork.app.features.home.more.transfer_ownership.parts

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.recyclical.viewholder.isSelected
import tech.jalvilia.goodwork.app.data.models.OrganizationUser
import tech.jalvilia.goodwork.app.databinding.ItemInvitedUserBinding
import tech.jalvilia.goodwork.app.utils.gone
import tech.jalvilia.goodwork.app.utils.visible

class InvitedUserItemViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
    val binding = ItemInvitedUserBinding.bind(itemView)
    fun bind(item : OrganizationUser){
        binding.contact = item
        // isSelected is recyclical's selection state for this holder, and the tick is only updated
        // here, so a changed selection shows only after the row is bound again.
        if (isSelected)
            binding.ivSelected.visible()
        else
            binding.ivSelected.gone()
    }
}
