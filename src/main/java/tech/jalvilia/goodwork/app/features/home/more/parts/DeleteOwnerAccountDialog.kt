/*
 * Shows a bottom-sheet confirmation before deleting the account. The body names each organization
 * in the current app account whose owner has the same user id as the current organization account.
 * Delete closes the sheet and then runs the caller's callback. Cancel only closes it.
 */
package tech.jalvilia.goodwork.app.features.home.more.parts

import android.app.Activity
import android.view.LayoutInflater
import com.google.android.material.bottomsheet.BottomSheetDialog
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.databinding.DeleteOwnerAccountDialogBinding

/**
 * Names the organizations the user owns, which go with the account unless their ownership is
 * transferred first.
 */
object DeleteOwnerAccountDialog {
    fun showDialog(activity: Activity, appSession: AppSession, onClickDelete: () -> Unit) {
        val dialog = BottomSheetDialog(activity, R.style.BaseBottomSheetDialog)
        val binding = DeleteOwnerAccountDialogBinding.inflate(LayoutInflater.from(activity))
        dialog.setContentView(binding.root)
        // If this id is null, the equality check below matches organizations whose owner or owner
        // userId is null.
        val userId = appSession.getCurrentOrganizationAccount()?.userId
        // joinToString separates names with ", ", so owned organizations A and B give "A, B", and
        // a null name adds an empty entry. With no current app account, owned is null and is
        // passed into the string as it is.
        val owned = appSession.getCurrentAppAccount()?.organizations
            ?.filter { it.owner?.userId == userId }?.joinToString { it.name ?: "" }
        binding.tvBody.text = activity.getString(R.string.delete_owner_account_ask, owned)
        binding.btnCancel.setOnClickListener { dialog.dismiss() }
        binding.btnDelete.setOnClickListener {
            dialog.dismiss()
            onClickDelete()
        }
        dialog.show()
    }
}
