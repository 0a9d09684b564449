/*
 * Binds one role row, showing the role name and a summary of its locations. The remove and edit
 * icons and the root view are exposed as fields.
 */
package tech.jalvilia.goodwork.app.features.home.contact_details.parts

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.data.AccountRole
import tech.jalvilia.goodwork.app.databinding.ItemContactOrganisationRoleBinding

class RoleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binding = ItemContactOrganisationRoleBinding.bind(itemView)
    val ivRemove = binding.ivRemove
    val ivEdit = binding.ivEdit
    val root = binding.root

    @SuppressLint("SetTextI18n")
    fun bind(item: AccountRole) {
        binding.tvTitle.text = item.role?.name
        if (item.allLocations == true) {
            binding.tvAllLocations.text = binding.root.context.getString(R.string.all_locations)
        } else {
            // Names are joined with commas, so locations A, B and C give "A, B, C", and a null
            // name appears as "null". When allLocations is not true and the list is null, empty or
            // yields an empty string, the no_locations text is shown instead.
            var locationsString = ""
            item.locations?.forEachIndexed { index, location ->
                locationsString = if (index == 0) location.name.toString() else "$locationsString, ${location.name}"
            }
            binding.tvAllLocations.text = locationsString
            if (locationsString.isEmpty()) {
                binding.tvAllLocations.text = binding.root.context.getString(R.string.no_locations)
            }
        }
    }
}
