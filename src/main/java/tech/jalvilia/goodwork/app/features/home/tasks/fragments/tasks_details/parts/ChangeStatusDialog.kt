/*
 * Shows a bottom sheet offering complete, incomplete and keep-status choices. Each choice closes
 * the sheet and runs the matching callback supplied by the caller.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.tasks_details.parts

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater

import androidx.databinding.DataBindingUtil

import com.google.android.material.bottomsheet.BottomSheetDialog

import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.databinding.ChangeTasksStatusDialogBinding

object ChangeStatusDialog {
    fun showDialog(
        activity: Activity,
        onComplete: () -> Unit,
        onInComplete: () -> Unit,
        onKeepStatus: () -> Unit
    ) {
        val changeTaskStatusDialog =
            BottomSheetDialog(activity, R.style.BaseBottomSheetDialog)
        // Clears the window background so only the inflated layout draws.
        changeTaskStatusDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val layoutInflater = LayoutInflater.from(activity)
        // Inflated with no parent; the sheet takes it through setContentView before show.
        val binding: ChangeTasksStatusDialogBinding =
            DataBindingUtil.inflate(
                layoutInflater,
                R.layout.change_tasks_status_dialog, null, false
            )

        // Complete and incomplete dismiss the sheet before running their callback. Cancel runs
        // onKeepStatus first and dismisses afterwards.
        binding.llIncomplete.setOnClickListener {
            changeTaskStatusDialog.dismiss()
            onInComplete.invoke()
        }

        binding.llCancel.setOnClickListener {
            onKeepStatus.invoke()
            changeTaskStatusDialog.dismiss()
        }

        binding.llComplete.setOnClickListener {

            changeTaskStatusDialog.dismiss()
            onComplete.invoke()
        }

        changeTaskStatusDialog.setContentView(binding.root)
        changeTaskStatusDialog.show()
    }
}
