/*
 * Binds one location row by showing its name and mirroring its checkbox into the item's
 * isSelected, where a null isSelected shows as unchecked.
 */
package tech.jalvilia.goodwork.app.features.home.contact_details.parts

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import tech.jalvilia.goodwork.app.data.OrganisationLocation
import tech.jalvilia.goodwork.app.databinding.ItemContactOrganisationLocationBinding

class LocationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binding = ItemContactOrganisationLocationBinding.bind(itemView)

    fun bind(item: OrganisationLocation) {
        binding.tvTitle.text = item.name
        // Detaching the listener first stops the isChecked assignment on a recycled row from
        // writing into the item that row showed before.
        binding.cbCheck.setOnCheckedChangeListener(null)
        binding.cbCheck.isChecked = item.isSelected == true

        binding.cbCheck.setOnCheckedChangeListener { _, isChecked ->
            item.isSelected = isChecked
        }
    }
}
