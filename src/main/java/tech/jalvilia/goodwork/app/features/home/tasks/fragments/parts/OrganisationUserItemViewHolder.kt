/*
 * Holds one selectable organization-user row for the assignee picker; binding.user feeds the
 * data-bound layout. The check icon is shown or removed from layout on every bind, following the
 * item's isSelected flag.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.parts

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import tech.jalvilia.goodwork.app.data.models.OrganizationUser
import tech.jalvilia.goodwork.app.databinding.ItemOrganisationUserBinding
import tech.jalvilia.goodwork.app.utils.gone
import tech.jalvilia.goodwork.app.utils.toJson
import tech.jalvilia.goodwork.app.utils.visible

class OrganisationUserItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binding = ItemOrganisationUserBinding.bind(itemView)

    fun bind(item: OrganizationUser) {
        binding.user = item
        // The row's content description is set to the whole item serialized with toJson.
        binding.root.contentDescription = item.toJson()
        if (item.isSelected) {
            binding.ivSelected.visible()
        } else {
            binding.ivSelected.gone()
        }
    }

}
