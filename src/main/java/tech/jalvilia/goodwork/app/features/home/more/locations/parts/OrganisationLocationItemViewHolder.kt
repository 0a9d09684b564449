/*
 * Holds one recycler row for an organisation location. The row's view is bound once, and the
 * remove icon is exposed so the adapter can attach its own click handling.
 */
package tech.jalvilia.goodwork.app.features.home.more.locations.parts

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import tech.jalvilia.goodwork.app.data.OrganisationLocation
import tech.jalvilia.goodwork.app.databinding.ItemOrganisationLocationBinding

class OrganisationLocationItemViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    val binding: ItemOrganisationLocationBinding = ItemOrganisationLocationBinding.bind(itemView)

    val ivRemove: ImageView = binding.ivRemove

    /**
     * Shows only the location's name; other fields of the item are not displayed.
     */
    fun bind(item: OrganisationLocation) {
        binding.tvTitle.text = item.name
    }
}
