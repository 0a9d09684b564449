/*
 * Binds a team row in the chosen list, with avatar and name from the team name, and exposes the
 * remove icon.
 */
package tech.jalvilia.goodwork.app.features.home.library.ask_to_fill.parts

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import tech.jalvilia.goodwork.app.data.models.Team
import tech.jalvilia.goodwork.app.databinding.ItemTeamSelectedBinding
import tech.jalvilia.goodwork.app.utils.setUserAvatar

class TeamSelectedItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binding = ItemTeamSelectedBinding.bind(itemView)
    /**
     * bind never sets a listener on this icon, so removal clicks must be wired from outside.
     */
    val ivRemove: ImageView = binding.ivRemove

    fun bind(item: Team) {
        setUserAvatar(binding.ivAvatar, null, item.name)
        binding.tvName.text = item.name
    }
}
