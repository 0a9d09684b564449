/*
 * Shows a grid of image or video paths from list. It reports a tap with the path and position and
 * a long press with the position. Each bind sets the picture, the aspect ratio and the video
 * badge.
 */
package tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.chat_adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.databinding.ItemPhotoBinding
import tech.jalvilia.goodwork.app.utils.glide
import tech.jalvilia.goodwork.app.utils.isVideo
import tech.jalvilia.goodwork.app.utils.visibilityDependsFlag

class PhotoAdapter(
    val onClickItem: (img: String, position: Int) -> Unit,
    val onLongClickItem: (position: Int) -> Unit
) :
    RecyclerView.Adapter<PhotoAdapter.ViewHolder>() {

    /**
     * Nothing here notifies the adapter when this list changes.
     */
    var list: ArrayList<String> = ArrayList()

    inner class ViewHolder(val binding: ItemPhotoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: String?) {
            // An empty string shows the no_image placeholder, and any other value, null included,
            // goes to glide as it is.
            if (item?.isEmpty() == true) binding.ivImage.glide(R.drawable.no_image)
            else binding.ivImage.glide(item)
            // With an odd count the last cell is 2:1: for 3 items, positions 0 and 1 are 1:1 and
            // position 2 is 2:1.
            val ratio = if (list.size % 2 != 0 && adapterPosition == list.size - 1) "2:1" else "1:1"
            val params =
                binding.ivImage.layoutParams as ConstraintLayout.LayoutParams
            params.dimensionRatio = ratio
            // adapterPosition is read when the click happens, not when the item is bound, and a
            // null item sends no callback.
            binding.ivImage.setOnClickListener { item?.let { onClickItem(item, adapterPosition) } }
            binding.ivImage.setOnLongClickListener {
                item?.let { onLongClickItem(adapterPosition) }
                // Returning true consumes the long press, so no click follows it.
                true
            }
            binding.ivVideo.visibilityDependsFlag(item?.isVideo())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPhotoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int = list.size
}
