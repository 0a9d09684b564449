/*
 * Row holder for a contact list: bind puts the Contact into the data-binding layout and stores its
 * JSON form as the row's content description.
 */
package tech.jalvilia.goodwork.app.features.auth.sign_up.create_organization.invite_people.parts

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import tech.jalvilia.goodwork.app.data.models.Contact
import tech.jalvilia.goodwork.app.databinding.ItemContactInviteBinding
import tech.jalvilia.goodwork.app.utils.toJson

class ContactItemViewHolder(itemView: View):RecyclerView.ViewHolder(itemView) {
  val binding = ItemContactInviteBinding.bind(itemView)

  fun bind(item: Contact) {
    binding.contact = item
    // The description is rewritten on every bind, so a recycled row never keeps the previous
    // contact's JSON.
    binding.root.contentDescription = item.toJson()
  }

}
