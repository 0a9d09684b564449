/*
 * Binds one attachment row to an ItemAttachmentBinding layout. The row shows a loading state while
 * the item has no file. Once a file is set, it shows the name, a Glide thumbnail for images and
 * videos, and a remove button controlled by the caller's flag.
 */
package tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.create_task

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import tech.jalvilia.goodwork.app.databinding.ItemAttachmentBinding
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.AttachmentItem
import tech.jalvilia.goodwork.app.utils.gone
import tech.jalvilia.goodwork.app.utils.glide
import tech.jalvilia.goodwork.app.utils.isImage
import tech.jalvilia.goodwork.app.utils.isVideo
import tech.jalvilia.goodwork.app.utils.visible
import tech.jalvilia.goodwork.app.utils.visibilityDependsFlag
import timber.log.Timber

class AttachmentsViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {
    val binding = ItemAttachmentBinding.bind(itemView)
    /**
     * Kept as a public field so holders of this view holder can reach the remove button directly.
     */
    val ivRemove = binding.ivRemove

    /**
     * A null canDeleteFile counts as false, so the remove button shows only for an explicit true.
     */
    fun bind(item: AttachmentItem, canDeleteFile: Boolean? = true) {
        if (item.file != null) {
            binding.progressBar.gone()
            binding.tvName.visible()
            binding.ivImage.visible()
            binding.ivRemove.visibilityDependsFlag(canDeleteFile == true)
            val isImage = item.file?.isImage() == true
            val isVideo = item.file?.isVideo() == true
            if (isImage || isVideo) {
                // Only image and video files get a thumbnail, loaded from the file's uri string;
                // other types hide the image view.
                binding.ivImage.glide(item.file?.uri.toString())
            } else {
                binding.ivImage.gone()
            }
            Timber.d("item.file?.name ${item.file?.name}")
            // Falls back to a name resolved through the context when the file carries no name.
            binding.tvName.text = item.file?.name ?: item.getFileName(binding.root.context)
        } else {
            // With no file yet, the row shows only the progress bar and hides the name, thumbnail
            // and remove button.
            binding.progressBar.visible()
            binding.tvName.gone()
            binding.ivImage.gone()
            binding.ivRemove.gone()
        }
    }
}
