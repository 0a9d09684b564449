/*
 * Binds one OrganisationRole row, showing its name as the title and its selection as a checkbox
 * whose changes are written back into the role object.
 */
package tech.jalvilia.goodwork.app.features.home.library.add_form.parts

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import tech.jalvilia.goodwork.app.data.models.OrganisationRole
import tech.jalvilia.goodwork.app.databinding.ItemContactOrganisationLocationBinding

class SpecificRoleViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    val binding = ItemContactOrganisationLocationBinding.bind(itemView)

    fun bind(
        item: OrganisationRole,
        onSelectChanged: () -> Unit
    ) = with(binding) {
        tvTitle.text = item.name
        // Clearing the listener before restoring isChecked keeps a recycled row from flipping the
        // previously bound role or calling onSelectChanged.
        cbCheck.setOnCheckedChangeListener(null)
        cbCheck.isChecked = item.isSelected
        cbCheck.setOnCheckedChangeListener { _, isChecked ->
            item.isSelected = isChecked
            // Called after every user tick, including unticks, so the caller can react to the new
            // selection.
            onSelectChanged()
        }
    }

}
