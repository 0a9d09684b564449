/*
 * Row holder for an invited contact: bind sets the Contact on the data-binding layout and stores
 * its JSON as the row's content description.
 */
package tech.jalvilia.goodwork.app.features.auth.sign_up.create_organization.invite_people.parts

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import tech.jalvilia.goodwork.app.data.models.Contact
import tech.jalvilia.goodwork.app.databinding.ItemInviteBinding
import tech.jalvilia.goodwork.app.utils.toJson

class InvitesViewHolder(itemView: View):RecyclerView.ViewHolder(itemView) {

  val binding = ItemInviteBinding.bind(itemView)

  /**
   * Public so code outside the holder can reach the row's remove icon.
   */
  val ivRemove: ImageView = binding.ivRemove

  fun bind(item: Contact) {
    binding.contact = item
    binding.root.contentDescription = item.toJson()
  }

}
