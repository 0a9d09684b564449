/*
 * Renders one file preview cell. Images and videos show a thumbnail loaded from the document's URI
 * through the glide helper, and other files show a generic documents icon. A selection overlay is
 * drawn as the root view's foreground.
 */
package tech.jalvilia.goodwork.app.features.home.chats.preview

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.afollestad.recyclical.viewholder.isSelected

import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.databinding.ItemFilePreviewBinding
import tech.jalvilia.goodwork.app.utils.getCompatDrawable
import tech.jalvilia.goodwork.app.utils.glide
import tech.jalvilia.goodwork.app.utils.isImage
import tech.jalvilia.goodwork.app.utils.isVideo

class ItemPreviewViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binding = ItemFilePreviewBinding.bind(itemView)

    fun bind(fileW: FileWrapper) {
        val file = fileW.file
        if (file.isImage() || file.isVideo()) {
            binding.ivImage.glide(file?.uri)
            // CENTER_CROP fills the cell with the media, while FIT_CENTER below keeps the whole
            // icon visible.
            binding.ivImage.scaleType = ImageView.ScaleType.CENTER_CROP
        } else {
            binding.ivImage.glide(R.drawable.ic_documents)
            binding.ivImage.scaleType = ImageView.ScaleType.FIT_CENTER
        }
        // The foreground is cleared when the item is not selected because view holders are
        // recycled and would otherwise keep a previous item's highlight.
        if (isSelected())
            binding.root.foreground = binding.root.context.getCompatDrawable(R.drawable.background_preview_file_selected)
        else
            binding.root.foreground = null
    }
}
