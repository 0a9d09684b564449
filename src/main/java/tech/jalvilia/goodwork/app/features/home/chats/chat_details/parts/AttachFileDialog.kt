/*
 * Shows a bottom sheet with camera, document and gallery options; tapping one runs the matching
 * callback and then closes the sheet. Each showDialog call creates a new dialog and a new binding.
 */
package tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.google.android.material.bottomsheet.BottomSheetDialog

import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.databinding.AttachFileDialogBinding

class AttachFileDialog(val activity: Activity, val fragment: Fragment) {

    /**
     * Set only inside showDialog, so reading it before the first call throws.
     */
    lateinit var binding: AttachFileDialogBinding

    fun showDialog(
        onClickDocument: () -> Unit,
        onClickGallery: () -> Unit,
        onClickCamera: () -> Unit
    ) {

        val dialog = BottomSheetDialog(activity, R.style.BaseBottomSheetDialog)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.attach_file_dialog, null, false)

        dialog.setContentView(binding.root)

        binding.apply {

            // Each callback runs before dismiss, so it executes while the sheet is still showing.
            llCamera.setOnClickListener {
                onClickCamera.invoke()
                dialog.dismiss()
            }

            llDocument.setOnClickListener {
                onClickDocument.invoke()
                dialog.dismiss()
            }
            llGallery.setOnClickListener {
                onClickGallery.invoke()
                dialog.dismiss()
            }
        }
        dialog.show()

    }
}
