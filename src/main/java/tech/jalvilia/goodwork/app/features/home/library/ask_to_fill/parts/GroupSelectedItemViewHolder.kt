/*
 * Binds a group channel row in the chosen list, with avatar and name both taken from the channel
 * name.
 */
package tech.jalvilia.goodwork.app.features.home.library.ask_to_fill.parts

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import tech.jalvilia.goodwork.app.databinding.ItemGroupSelectedBinding
import tech.jalvilia.goodwork.app.utils.setUserAvatar

class GroupSelectedItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binding = ItemGroupSelectedBinding.bind(itemView)
    /**
     * Public handle on the remove icon; bind sets no listener on it, so click handling is attached
     * by the caller.
     */
    val ivRemove: ImageView = binding.ivRemove

    fun bind(item: GroupWrapper) {
        setUserAvatar(binding.ivAvatar, null, item.groupChannel.name)
        binding.tvName.text = item.groupChannel.name
    }
}
