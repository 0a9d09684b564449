/*
 * Binds one selectable group channel row: avatar and name both come from the channel name, and the
 * check mark ivSelected is toggled by the wrapper's isSelected flag.
 */
package tech.jalvilia.goodwork.app.features.home.library.ask_to_fill.parts

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import tech.jalvilia.goodwork.app.databinding.ItemGroupSelectBinding
import tech.jalvilia.goodwork.app.utils.setUserAvatar
import tech.jalvilia.goodwork.app.utils.visibilityDependsFlag

class GroupSelectItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * View binding attached to the row view this holder was created with.
     */
    val binding = ItemGroupSelectBinding.bind(itemView)

    fun bind(item: GroupWrapper) {
        setUserAvatar(binding.ivAvatar, null, item.groupChannel.name)
        binding.tvName.text = item.groupChannel.name
        binding.ivSelected.visibilityDependsFlag(item.isSelected)
    }
}
