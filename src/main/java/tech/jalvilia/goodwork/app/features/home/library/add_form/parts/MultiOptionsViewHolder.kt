/*
 * Binds one option row of a multi-select list to a checkbox and writes ticks straight back into
 * the shared OptionsItem.
 */
package tech.jalvilia.goodwork.app.features.home.library.add_form.parts

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import tech.jalvilia.goodwork.app.databinding.ItemSelectMultiOptionsBinding

class MultiOptionsViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    val binding = ItemSelectMultiOptionsBinding.bind(itemView)

    fun bind(
        item: OptionsItem,
        itemsEnabled: Boolean = true,
        onItemChanged: (() -> Unit)? = null
    ) = with(binding) {
        cbCheck.text = item.text
        // The old listener is dropped first, so setting isChecked on a recycled row does not write
        // into the item it showed before or fire onItemChanged.
        cbCheck.setOnCheckedChangeListener(null)
        cbCheck.isChecked = item.isSelected
        cbCheck.isEnabled = itemsEnabled
        // Each user tick changes item.isSelected in place, then calls the optional callback.
        cbCheck.setOnCheckedChangeListener { _, isChecked ->
            item.isSelected = isChecked
            onItemChanged?.invoke()
        }
    }

}
