/*
 * Binds one organization row by giving the OrganizationResponse to the data-bound layout and
 * storing its JSON form as the row's content description, then chooses which status label to show.
 */
package tech.jalvilia.goodwork.app.features.home.more.my_organizations.parts

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import tech.jalvilia.goodwork.app.data.models.OrganizationResponse
import tech.jalvilia.goodwork.app.databinding.ItemMyOrganizationsBinding
import tech.jalvilia.goodwork.app.utils.gone
import tech.jalvilia.goodwork.app.utils.toJson
import tech.jalvilia.goodwork.app.utils.visible

class OrganizationsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binding = ItemMyOrganizationsBinding.bind(itemView)

    fun bind(item: OrganizationResponse, isCurrentOrg: Boolean) {
        binding.organization = item
        binding.root.contentDescription = item.toJson()
        // Exactly one label is shown: tvCurrent for the active organization, tvSwitch otherwise;
        // each branch sets both views, so a recycled row never keeps the previous row's state.
        if (isCurrentOrg) {
            binding.tvCurrent.visible()
            binding.tvSwitch.gone()
        } else {
            binding.tvCurrent.gone()
            binding.tvSwitch.visible()
        }
    }
}
