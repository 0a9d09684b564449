/*
 * Shows one row of a RecyclerView list of OrganizationUser entries: bind puts the user into the
 * row layout and shows or hides the remove icon, depending on the flag passed in each call.
 */
package tech.jalvilia.goodwork.app.features.auth.failed_invitation_members.parts

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import tech.jalvilia.goodwork.app.data.models.OrganizationUser
import tech.jalvilia.goodwork.app.databinding.ItemFailedContactInviteBinding
import tech.jalvilia.goodwork.app.utils.toJson
import tech.jalvilia.goodwork.app.utils.gone
import tech.jalvilia.goodwork.app.utils.visible

class FailedContactItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
    val binding = ItemFailedContactInviteBinding.bind(itemView)
    val ivRemove: ImageView = binding.ivRemove

    fun bind(item: OrganizationUser, isVisibleRemove: Boolean) {
        binding.apply {
            contact = item
            // The row's content description holds the whole user as JSON, so it changes with every
            // item bound.
            root.contentDescription = item.toJson()
            if (isVisibleRemove) ivRemove.visible()
            else ivRemove.gone()
        }
    }

}
