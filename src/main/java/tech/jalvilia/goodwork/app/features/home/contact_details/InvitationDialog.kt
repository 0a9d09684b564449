/*
 * Builds and shows a bottom sheet about a user's latest SMS invitation: when it was last updated,
 * the phone it goes to, its delivery status and the invitation link. The caller passes the
 * activity, a possibly null user and two callbacks. The resend and cancel rows close the sheet and
 * then call their callback, while the copy row puts the shown link on the clipboard. Each call
 * creates a new dialog and binding, and the sheet is forced to its expanded state before it is
 * shown.
 */
package tech.jalvilia.goodwork.app.features.home.contact_details

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.data.models.OrganizationUser
import tech.jalvilia.goodwork.app.data.models.SmsSentStatus
import tech.jalvilia.goodwork.app.databinding.DialogInvitationsBinding
import tech.jalvilia.goodwork.app.utils.copyToClipBoard
import tech.jalvilia.goodwork.app.utils.getCompatColor
import tech.jalvilia.goodwork.app.utils.toFormatInLocalTimezone
import tech.jalvilia.goodwork.app.utils.toLastSeenTime
import tech.jalvilia.goodwork.app.utils.toTimestamp

object InvitationDialog {
    fun showDialog(activity: Activity, user: OrganizationUser?, onClickResend: () -> Unit, onClickCancel: () -> Unit) {
        val context = activity
        val dialog = BottomSheetDialog(context, R.style.BaseBottomSheetDialog)
        // Clearing the window background leaves only the inflated layout's own background visible
        // behind the sheet.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val binding: DialogInvitationsBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.dialog_invitations,
                null,
                false
            )

        dialog.setContentView(binding.root)

        // Timestamps are in seconds; convert to milliseconds for formatting
        binding.tvSentOn.text = "${activity.getString(R.string.sent_on)} ${
            (user?.latestSmsProcess?.updatedAt?.toTimestamp() ?: 0L).times(
                1000L
            ).toFormatInLocalTimezone("MMM d, yyyy")
        } (${(user?.latestSmsProcess?.updatedAt?.toTimestamp() ?: 0L).times(1000L).toLastSeenTime()})"

        binding.tvSendTo.text = "${activity.getString(R.string.send_to)} ${user?.phone ?: ""}"

        // A status that matches none of the three values, including null, leaves tvSentStatus with
        // whatever text and color the layout defines.
        val sentStatus = user?.latestSmsProcess?.status
        if (sentStatus == SmsSentStatus.STATUS_SENT.toString()) {
            binding.tvSentStatus.text = "${activity.getString(R.string.delivery_status)} ${
                activity.getString(R.string.ok)
            }"
            binding.tvSentStatus.setTextColor(context.getCompatColor(R.color.grey))
        } else if (sentStatus == SmsSentStatus.STATUS_FAILED_PERMANENTLY.toString()) {
            binding.tvSentStatus.text = "${activity.getString(R.string.delivery_status)} ${
                activity.getString(R.string.failed_permanently)
            }"
            binding.tvSentStatus.setTextColor(context.getCompatColor(R.color.red))
        } else if (sentStatus == SmsSentStatus.STATUS_FAILED_TEMPORARILY.toString()) {
            binding.tvSentStatus.text = "${activity.getString(R.string.delivery_status)} ${
                activity.getString(R.string.failed_temporarily)
            }"
            binding.tvSentStatus.setTextColor(context.getCompatColor(R.color.red))
        }

        binding.llResendInvitation.setOnClickListener {
            // The sheet is dismissed before the callback, so the caller's handler runs with the
            // sheet already closed.
            dialog.dismiss()
            onClickResend()
        }

        binding.tvInvitation.text = user?.invitationData?.link

        binding.llCopyInvitation.setOnClickListener {
            // Copies the text shown in tvInvitation rather than reading the user again, and a null
            // link yields an empty string.
            activity.copyToClipBoard(binding.tvInvitation.text?.toString() ?: "")
        }

        binding.llCancelInvitation.setOnClickListener {
            dialog.dismiss()
            onClickCancel()
        }

        // Expanding the behavior before show() opens the sheet at full height instead of at its
        // peek height.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        dialog.show()
    }
}
