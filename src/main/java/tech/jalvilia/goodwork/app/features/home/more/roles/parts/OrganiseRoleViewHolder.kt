/*
 * Binds one role row. The name is limited to a single line that expands on tap when it is
 * truncated, and the reports-to name is shown or blanked. llTapToSelect is exposed so the caller
 * can attach selection handling.
 */
package tech.jalvilia.goodwork.app.features.home.more.roles.parts

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import tech.jalvilia.goodwork.app.data.models.OrganisationRole
import tech.jalvilia.goodwork.app.databinding.ItemOrganiseRoleBinding
import tech.jalvilia.goodwork.app.utils.isEllipsized

class OrganiseRoleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val binding = ItemOrganiseRoleBinding.bind(itemView)
    val llTapToSelect = binding.llTapToSelect
    fun bind(item: OrganisationRole) {

        binding.tvName.text = item.name
        // This is reset on every bind because a recycled view may still be expanded from an
        // earlier row.
        binding.tvName.maxLines = 1
        // Tapping a truncated name expands it to full length
        binding.tvName.setOnClickListener {
            if(binding.tvName.isEllipsized){
                binding.tvName.maxLines = Int.MAX_VALUE
            }
        }

        if (item.reportsTo?.name != null) {

            binding.tvReportsTo.text = item.reportsTo?.name ?: ""
        }
        else{
            // The text is blanked explicitly so a recycled view does not keep the previous role's
            // reports-to name.
            binding.tvReportsTo.text = ""

        }
    }

}
