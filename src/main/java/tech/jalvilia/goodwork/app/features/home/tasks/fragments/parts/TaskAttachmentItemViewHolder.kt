/*
 * Binds one task attachment row: an authenticated Glide preview for images and videos, the file
 * name, and a remove icon whose visibility follows the caller's permission flag.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.parts

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import tech.jalvilia.goodwork.app.data.models.FileTaskResponseItem
import tech.jalvilia.goodwork.app.databinding.ItemTaskAttachmentBinding
import tech.jalvilia.goodwork.app.utils.glideAuth
import tech.jalvilia.goodwork.app.utils.visibilityDependsFlag

class TaskAttachmentItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binding = ItemTaskAttachmentBinding.bind(itemView)
    /**
     * Exposed separately for callers that attach a remove handler.
     */
    val ivRemove: ImageView = binding.ivRemove

    fun bind(item: FileTaskResponseItem, isDeleteFileAllowed: Boolean) {
        // Only these two types load a preview, preferring thumbnailUrl and falling back to url
        // when it is null.
        if (item.type == "image" || item.type == "video") {
            if (item.thumbnailUrl != null) binding.ivImage.glideAuth(item.thumbnailUrl)
            else binding.ivImage.glideAuth(item.url)

        }
        binding.tvName.text = item.name
        binding.ivRemove.visibilityDependsFlag(isDeleteFileAllowed)
    }
}
