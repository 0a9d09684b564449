/*
 * Shows a dialog that previews a checklist item's attached image and offers four actions: replace
 * from gallery, replace from camera, share and delete. Each action runs the caller's callback and
 * then closes the dialog, while Cancel only closes it.
 */
package tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.create_checklist

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.documentfile.provider.DocumentFile

import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.databinding.ChecklistItemOptionsDialogBinding
import tech.jalvilia.goodwork.app.utils.glide
import tech.jalvilia.goodwork.app.utils.glideAuth

object ChecklistItemFileOptionsDialog {
    fun showDialog(
            activity: Activity,
            file: DocumentFile? = null,
            fileUrl: String? = null,
            onReplaceFromGallery: () -> Unit,
            onReplaceFromCamera: () -> Unit,
            onShare: () -> Unit,
            onDelete: () -> Unit,
    ) {
        val dialog = Dialog(activity, R.style.WideDialog75)
        // The cast holds only if checklist_item_options_dialog generates
        // ChecklistItemOptionsDialogBinding.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(activity), R.layout.checklist_item_options_dialog, null, false) as ChecklistItemOptionsDialogBinding
        dialog.setContentView(binding.root)

        // A local DocumentFile takes precedence over fileUrl, and the URL path goes through
        // glideAuth. If both are null, no image is loaded.
        if (file != null) {
            binding.ivImage.glide(file.uri)
        } else if (fileUrl != null) {
            binding.ivImage.glideAuth(fileUrl)
        }

        binding.llReplaceFromGallery.setOnClickListener {
            // The callback runs before dismiss, so it still sees the dialog open.
            onReplaceFromGallery.invoke()
            dialog.dismiss()
        }
        binding.llReplaceFromCamera.setOnClickListener {
            onReplaceFromCamera.invoke()
            dialog.dismiss()
        }
        binding.llShare.setOnClickListener {
            onShare.invoke()
            dialog.dismiss()
        }
        binding.llDelete.setOnClickListener {
            onDelete.invoke()
            dialog.dismiss()
        }
        binding.btnCancel.setOnClickListener {
            dialog.dismiss()
        }

        // Makes the window background transparent so only the inflated layout's own background
        // shows.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }
}
