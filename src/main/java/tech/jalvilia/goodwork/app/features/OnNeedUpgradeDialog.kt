/*
 * Shows a full-screen upgrade dialog that can't be dismissed, with a layout inflated through its
 * binding, and passes taps on its update button to the caller's callback.
 */
package tech.jalvilia.goodwork.app.features

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.base.dialogs.BaseDialog
import tech.jalvilia.goodwork.app.databinding.FragmentNeedUpgradeBinding

class OnNeedUpgradeDialog : BaseDialog() {

    fun show(activity: Activity, onClickUpgrade: () -> Unit) {
        activity.let { context ->
            val dialog = getDialog(context, R.layout.fragment_need_upgrade, false)

            dialog.window?.let { window ->
                window.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }

            val binding = FragmentNeedUpgradeBinding.inflate(LayoutInflater.from(context))
            dialog.setContentView(binding.root)

            binding.apply {
                btnUpdate.setOnClickListener {
                    onClickUpgrade.invoke()
                }
            }

            // Back presses and outside taps are both blocked, so the update button's callback is
            // the only action the dialog leaves open to the user.
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
            dialog.show()

        }
    }
}
