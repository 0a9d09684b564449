/*
 * Shows a bottom sheet for picking a chat type to filter by, and reports the pick through
 * onSelect. Each call to build inflates a new sheet and binding, and it does nothing when the
 * activity is null. The current filter sets which label starts highlighted and whether Cancel or
 * Clear is shown. Counts from the session's loaded chat list are added to four of the labels. Each
 * label tap dismisses the sheet and passes its type to the callback, or null for all chats.
 */
package tech.jalvilia.goodwork.app.features.home.chats.parts

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.data.models.ChatType
import tech.jalvilia.goodwork.app.databinding.DialogChatFilterBinding
import tech.jalvilia.goodwork.app.utils.getCompatColor
import tech.jalvilia.goodwork.app.utils.visibilityDependsFlag

object ChatFilterDialog {

    lateinit var dialog: Dialog

    fun build(
        activity: Activity?,
        appSession: AppSession,
        currentFilter: ChatType? = null,
        onSelect: (ChatType?) -> Unit
    ) {

        if (activity != null) {
            // Holds the label tapped last. It starts as null, so the label first highlighted from
            // currentFilter is not reset to the normal color by the first tap.
            var ref: TextView? = null

            // Get and format main view
            val context = activity
            val dialog = BottomSheetDialog(context, R.style.BaseBottomSheetDialog)
            // Clears the window background, so only the sheet's own drawable shows behind the
            // content.
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            // Get binding
            val binding = DialogChatFilterBinding.inflate(LayoutInflater.from(context))

            // Define dialog
            dialog.apply {
                setContentView(binding.root)
                setCanceledOnTouchOutside(true)
                setCancelable(true)
                // The sheet opens straight into the expanded state instead of peeking first.
                dialog.behavior.apply {
                    isFitToContents = true
                    expandedOffset = 200
                    state = BottomSheetBehavior.STATE_EXPANDED
                }
            }

            // Only one of the two buttons shows. For example, with currentFilter TEAM Clear is
            // visible and Cancel is hidden, and with null it is the other way round.
            binding.btnCancel visibilityDependsFlag (currentFilter == null)
            binding.btnClear visibilityDependsFlag (currentFilter != null)

            // Both null and NONE fall on the All chats label, so an unfiltered list and NONE look
            // the same here.
            when (currentFilter) {
                ChatType.NONE -> binding.tvAllChats.setTextColor(context.getCompatColor(R.color.colorAccent))
                ChatType.PERSONAL -> binding.tvPersonal.setTextColor(context.getCompatColor(R.color.colorAccent))
                ChatType.ORGANIZATION -> binding.tvCompanyChat.setTextColor(context.getCompatColor(R.color.colorAccent))
                ChatType.TEAM -> binding.tvTeams.setTextColor(context.getCompatColor(R.color.colorAccent))
                ChatType.GROUP -> binding.tvGroups.setTextColor(context.getCompatColor(R.color.colorAccent))
                ChatType.DIRECT -> binding.tvDirect.setTextColor(context.getCompatColor(R.color.colorAccent))
                else -> binding.tvAllChats.setTextColor(context.getCompatColor(R.color.colorAccent))
            }

            // Click listeners
            binding.tvAllChats.setOnClickListener {
                // Every label listener follows the same steps: it resets the previous label,
                // highlights itself, dismisses, and then reports. All chats reports null rather
                // than ChatType.NONE.
                ref?.setTextColor(it.context.getCompatColor(R.color.mainTextColor))
                ref = it as TextView?
                ref?.setTextColor(it.context.getCompatColor(R.color.colorAccent))
                dialog.dismiss()
                // The sheet is dismissed before the callback runs, so the callback works with the
                // sheet already closing.
                onSelect.invoke(null)
            }
            binding.tvCompanyChat.setOnClickListener {
                ref?.setTextColor(it.context.getCompatColor(R.color.mainTextColor))
                ref = it as TextView?
                ref?.setTextColor(it.context.getCompatColor(R.color.colorAccent))
                dialog.dismiss()
                onSelect.invoke(ChatType.ORGANIZATION)
            }
            binding.tvPersonal.setOnClickListener {
                ref?.setTextColor(it.context.getCompatColor(R.color.mainTextColor))
                ref = it as TextView?
                ref?.setTextColor(it.context.getCompatColor(R.color.colorAccent))
                dialog.dismiss()
                onSelect.invoke(ChatType.PERSONAL)
            }
            binding.tvTeams.setOnClickListener {
                ref?.setTextColor(it.context.getCompatColor(R.color.mainTextColor))
                ref = it as TextView?
                ref?.setTextColor(it.context.getCompatColor(R.color.colorAccent))
                dialog.dismiss()
                onSelect.invoke(ChatType.TEAM)
            }
            binding.tvGroups.setOnClickListener {
                ref?.setTextColor(it.context.getCompatColor(R.color.mainTextColor))
                ref = it as TextView?
                ref?.setTextColor(it.context.getCompatColor(R.color.colorAccent))
                dialog.dismiss()
                onSelect.invoke(ChatType.GROUP)
            }
            binding.tvDirect.setOnClickListener {
                ref?.setTextColor(it.context.getCompatColor(R.color.mainTextColor))
                ref = it as TextView?
                ref?.setTextColor(it.context.getCompatColor(R.color.colorAccent))
                dialog.dismiss()
                onSelect.invoke(ChatType.DIRECT)
            }

            // Text numbers
            appSession.onAllChatLoaded.value?.let { list ->
                binding.tvAllChats.text = "${activity.getString(R.string.all_chats)} (${list?.size})"
                // A chat counts toward a type when its customType equals that type's toString(); a
                // null list shows the labels with no count.
                binding.tvTeams.text = "${activity.getString(R.string.teams)} (${list?.count { it.customType == ChatType.TEAM.toString() }})"
                // For example, with five loaded chats of which two have customType equal to
                // TEAM.toString(), the labels read all_chats plus (5) and teams plus (2). The
                // personal and company labels get no count.
                binding.tvGroups.text = "${activity.getString(R.string.groups)} (${list?.count { it.customType == ChatType.GROUP.toString() }})"
                binding.tvDirect.text =
                    "${activity.getString(R.string.direct_chats)} (${list?.count { it.customType == ChatType.DIRECT.toString() }})"
            } ?: run {
                // This branch runs only when the session's value is null, and leaves the labels
                // without counts.
                binding.tvAllChats.text = activity.getString(R.string.all_chats)
                binding.tvTeams.text = activity.getString(R.string.teams)
                binding.tvGroups.text = activity.getString(R.string.groups)
                binding.tvDirect.text = activity.getString(R.string.direct_chats)
            }


            // Button cancel
            binding.btnCancel.apply {
                // Cancel closes the sheet without calling onSelect, so the current filter stays as
                // it was.
                setOnClickListener {
                    dialog.dismiss()
                }
            }

            // Button clear
            binding.btnClear.apply {
                // Clear reports null just as All chats does, but it calls the callback before
                // dismissing, the reverse of the label listeners.
                setOnClickListener {
                    onSelect.invoke(null)
                    dialog.dismiss()
                }
            }

            // Show on screen
            dialog.show()
        }
    }
}
