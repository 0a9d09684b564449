/*
 * Builds and shows a one-off assignee picker dialog listing the joined employees of the session's
 * current organization. The current assignee is marked via each user's isSelected flag. Tapping a
 * row reports that user through onAssigneeSelected and closes the dialog, while the clear button
 * closes it and calls onClear.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.parts

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.recyclical.datasource.dataSourceTypedOf
import com.afollestad.recyclical.setup
import com.afollestad.recyclical.withItem
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.data.models.OrganizationUser
import tech.jalvilia.goodwork.app.databinding.SelectAssegneeDialogBinding
import tech.jalvilia.goodwork.app.utils.visibilityDependsFlag

object SelectAssigneeDialog {
    /**
     * Replaced on each call that finds employees; row click handlers look users up in this shared
     * field by index.
     */
    var dataSourceContacts = dataSourceTypedOf<OrganizationUser>()

    fun showDialog(
        activity: Activity,
        title: String,
        filteredAssigneeId: Int?,
        appSession: AppSession,
        onAssigneeSelected: ((OrganizationUser) -> Unit),
        onClear: () -> Unit,
    ) {
        val dialog = Dialog(activity, R.style.WideDialog)
        val inflater = LayoutInflater.from(activity)
        val binding: SelectAssegneeDialogBinding = DataBindingUtil.inflate(
            inflater, R.layout.select_assegnee_dialog, null, false
        )
        dialog.setContentView(binding.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // If the organization, its employees or the joined list is null, no list is set up, but
        // the title and clear button are still configured and the dialog is shown.
        appSession.currentOrganization?.employees?.joined?.let { items ->
            dataSourceContacts = dataSourceTypedOf(items)

            // The flags live on the session's user objects, so a mark left by an earlier dialog
            // would otherwise persist.
            items.forEach { it.isSelected = false }
            // With ids 3, 7, 9 and filter 7, index 1 is marked; when no id equals
            // filteredAssigneeId the index is -1 and nothing is marked.
            val selectedIndex = dataSourceContacts.indexOfFirst { it.id == filteredAssigneeId }
            if (selectedIndex != -1) dataSourceContacts[selectedIndex].isSelected = true

            binding.rvData.setup {
                withLayoutManager(LinearLayoutManager(binding.root.context))
                withDataSource(dataSourceContacts)
                withItem<OrganizationUser, OrganisationUserItemViewHolder>(R.layout.item_organisation_user) {
                    onBind(::OrganisationUserItemViewHolder) { _, item ->
                        bind(item)
                    }
                    onClick { index ->
                        onAssigneeSelected(dataSourceContacts[index])
                        dialog.dismiss()
                    }
                }

            }
        }

        binding.tvSelectAssignInfo.text = title
        // The clear button's visibility follows whether an assignee filter was passed in.
        binding.btnClear.visibilityDependsFlag(filteredAssigneeId != null)

        binding.btnClear.setOnClickListener {
            // The dialog is dismissed before onClear runs.
            dialog.dismiss()
            onClear()
        }

        dialog.show()
    }

}
