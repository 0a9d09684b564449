/*
 * Binds one selectable team row, taking avatar and label from the team name and showing or hiding
 * the check mark.
 */
package tech.jalvilia.goodwork.app.features.home.library.ask_to_fill.parts

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import tech.jalvilia.goodwork.app.data.models.Team
import tech.jalvilia.goodwork.app.databinding.ItemTeamSelectBinding
import tech.jalvilia.goodwork.app.utils.gone
import tech.jalvilia.goodwork.app.utils.setUserAvatar
import tech.jalvilia.goodwork.app.utils.visible

class TeamItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binding = ItemTeamSelectBinding.bind(itemView)

    fun bind(item: Team) {
        setUserAvatar(binding.ivAvatar, null, item.name)
        binding.tvName.text = item.name
        // isSelected is nullable here, so null is treated like false: the check mark is hidden and
        // its space is removed.
        if (item.isSelected == true) binding.ivSelected.visible() else binding.ivSelected.gone()
    }
}
