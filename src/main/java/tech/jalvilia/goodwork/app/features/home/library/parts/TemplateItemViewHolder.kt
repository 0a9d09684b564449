/*
 * Fills one item_template row with the template's name and its type, first letter capitalized. The
 * row gets a highlighted background while isSelected is set.
 */
package tech.jalvilia.goodwork.app.features.home.library.parts

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.databinding.ItemTemplateBinding
import tech.jalvilia.goodwork.app.utils.getCompatDrawable

class TemplateItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val binding = ItemTemplateBinding.bind(itemView)

    fun bind(item: Template) {
        binding.tvTitle.text = item.name
        binding.tvDescription.text = item.type?.capitalize()
        // Both branches set the background, so a recycled row that was selected before is reset to
        // white.
        if (item.isSelected) {
            binding.root.background = binding.root.context?.let { getCompatDrawable(it, R.color.formSelected) }
        } else {
            binding.root.background = binding.root.context?.let { getCompatDrawable(it, R.color.white) }
        }
    }
}
