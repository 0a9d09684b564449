/*
 * Holds one row of the template picker list, binding the row's views once when constructed and
 * filling title and description from a Template each time bind runs.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.parts

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import tech.jalvilia.goodwork.app.databinding.ItemSelectFormBinding
import tech.jalvilia.goodwork.app.features.home.library.parts.Template

class TemplateItemViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    // Data binding
    val binding: ItemSelectFormBinding = ItemSelectFormBinding.bind(itemView)

    /**
     * Bind/Populate data to item view
     */
    fun bind(item: Template) {
        // Load values to views
        binding.tvTitle.text = item.name
        // capitalize upper-cases only the first character, so "form" becomes "Form"; a null type
        // sets the description text to null.
        binding.tvDescription.text = item.type?.capitalize()
    }
}
