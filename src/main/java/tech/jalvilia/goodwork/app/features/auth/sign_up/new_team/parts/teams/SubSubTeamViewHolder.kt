/*
 * Shows one sub-sub-team row in a RecyclerView by filling its member count and name from a TeamUI.
 */
package tech.jalvilia.goodwork.app.features.auth.sign_up.new_team.parts.teams

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import tech.jalvilia.goodwork.app.databinding.ItemSubSubTeamBinding
import tech.jalvilia.goodwork.app.features.auth.sign_up.create_organization.invite_people.parts.TeamUI
import tech.jalvilia.goodwork.app.utils.toJson

class SubSubTeamViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binding: ItemSubSubTeamBinding = ItemSubSubTeamBinding.bind(itemView)
    val ivMore: ImageView = binding.ivMore

    fun bind(item: TeamUI) {
        binding.tvMembers.text = "${item.members.size} members"
        binding.tvName.text = item.name
        // The row's content description holds the whole item as JSON, not readable text.
        binding.root.contentDescription = item.toJson()
    }
}
