/*
 * Shows a bottom-sheet asking the user to confirm account deletion. The body text comes from
 * delete_account_ask. Delete dismisses the sheet before invoking onClickDelete, so the caller's
 * work starts with the sheet already closing. Cancel only dismisses, and the callback is not run.
 */
package tech.jalvilia.goodwork.app.features.home.more.parts

import android.app.Activity
import android.view.LayoutInflater
import com.google.android.material.bottomsheet.BottomSheetDialog
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.databinding.DeleteUserAccountDialogBinding

object DeleteUserAccountDialog {
    fun showDialog(activity: Activity, onClickDelete: () -> Unit) {
        val dialog = BottomSheetDialog(activity, R.style.BaseBottomSheetDialog)
        val binding = DeleteUserAccountDialogBinding.inflate(LayoutInflater.from(activity))
        dialog.setContentView(binding.root)
        binding.tvBody.text = activity.getString(R.string.delete_account_ask)
        binding.btnCancel.setOnClickListener { dialog.dismiss() }
        binding.btnDelete.setOnClickListener {
            dialog.dismiss()
            onClickDelete()
        }
        dialog.show()
    }
}
