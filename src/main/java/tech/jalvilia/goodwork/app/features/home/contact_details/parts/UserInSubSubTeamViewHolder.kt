/*
 * Binds one team row: the member count, the name and a checkbox tied to the item's isSelected,
 * which can be toggled only when isUserCanChangeField is true.
 */
package tech.jalvilia.goodwork.app.features.home.contact_details.parts

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import tech.jalvilia.goodwork.app.databinding.ItemUserSubSubTeamBinding
import tech.jalvilia.goodwork.app.features.auth.sign_up.create_organization.invite_people.parts.TeamUI
import tech.jalvilia.goodwork.app.utils.toJson

class UserInSubSubTeamViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView) {
    val binding = ItemUserSubSubTeamBinding.bind(itemView)
    val cbChecked = binding.cbChecked

    fun bind(isUserCanChangeField : Boolean, item : TeamUI, onValidate : (() -> Unit)) {
        binding.tvMembers.text = "${item.members.size} members"
        binding.tvName.text = item.name

        // The old listener is removed before the checked state is restored, so a recycled row
        // neither alters its former item nor fires onValidate.
        binding.cbChecked.setOnCheckedChangeListener(null)
        binding.cbChecked.isChecked = item.isSelected
        binding.cbChecked.isEnabled = isUserCanChangeField
        binding.cbChecked.setOnCheckedChangeListener { _, isChecked ->
            item.isSelected = isChecked
            onValidate.invoke()
        }
        // The item's JSON becomes the row's content description.
        binding.root.contentDescription = item.toJson()
    }
}
