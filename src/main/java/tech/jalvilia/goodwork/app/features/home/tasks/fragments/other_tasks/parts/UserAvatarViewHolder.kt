/*
 * Binds one organization user into a RecyclerView row, passing the user's avatar path and name to
 * the setUserAvatar helper on the row's avatar image.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.other_tasks.parts

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import tech.jalvilia.goodwork.app.data.models.OrganizationUser
import tech.jalvilia.goodwork.app.databinding.ItemUserAvatarBinding
import tech.jalvilia.goodwork.app.utils.setUserAvatar

class UserAvatarViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binding = ItemUserAvatarBinding.bind(itemView)
    fun bind(item: OrganizationUser) {
        binding.ivAvatar.setUserAvatar(item.avatarPath, item.name)
    }
}
