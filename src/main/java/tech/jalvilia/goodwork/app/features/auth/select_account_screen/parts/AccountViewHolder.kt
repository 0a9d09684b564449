/*
 * Binds one organization row in a RecyclerView. bind hands the item to the data-binding layout
 * through its organization variable and sets the item's JSON as the root view's content
 * description. tvEnter is exposed for outside click handling.
 */
package tech.jalvilia.goodwork.app.features.auth.select_account_screen.parts

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import tech.jalvilia.goodwork.app.data.models.OrganizationResponse
import tech.jalvilia.goodwork.app.databinding.ItemAccountBinding
import tech.jalvilia.goodwork.app.utils.toJson

class AccountViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binding = ItemAccountBinding.bind(itemView)
    val tvEnter: TextView = binding.tvEnter

    fun bind(item: OrganizationResponse) {
        binding.organization = item
        binding.root.contentDescription = item.toJson()
    }
}
