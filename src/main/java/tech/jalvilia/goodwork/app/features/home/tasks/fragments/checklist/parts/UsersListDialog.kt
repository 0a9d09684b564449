/*
 * Displays a list of organization users in a modal dialog. It inflates a data-bound layout, copies
 * the given users into a recyclical data source and binds each row through
 * OrganisationUserItemViewHolder in a vertical RecyclerView. No click or selection handler is
 * attached, and nothing is returned.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.checklist.parts

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.recyclical.datasource.dataSourceTypedOf
import com.afollestad.recyclical.setup
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.data.models.OrganizationUser
import tech.jalvilia.goodwork.app.databinding.SelectAssegneeDialogBinding
import tech.jalvilia.goodwork.app.features.home.tasks.fragments.parts.OrganisationUserItemViewHolder
import tech.jalvilia.goodwork.app.utils.gone

object UsersListDialog {
   fun showDialog(activity: Activity, list: List<OrganizationUser>?) {
      val dialog = Dialog(activity, R.style.WideDialog)
      val binder: SelectAssegneeDialogBinding = DataBindingUtil
         .inflate(
            LayoutInflater.from(activity),
            R.layout.select_assegnee_dialog,
            null,
            false
         )
      // The binding is inflated with no parent and not attached, so the dialog becomes the sole
      // owner of its root view.
      dialog.setContentView(binder.root)
      val window = dialog.window
      // A transparent window background means only the layout's own background is drawn, not the
      // dialog theme's default frame.
      window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
      val dataSource = dataSourceTypedOf<OrganizationUser>().apply {
         // A null list leaves the data source empty, so the dialog opens with no rows instead of
         // failing.
         list?.let {
            this.addAll(it)
         }
      }
      binder.rvData.setup {
         withLayoutManager(LinearLayoutManager(binder.root.context, LinearLayoutManager.VERTICAL, false))
         withDataSource(dataSource)
         withItem<OrganizationUser, OrganisationUserItemViewHolder>(R.layout.item_organisation_user) {
            onBind(::OrganisationUserItemViewHolder) { _, organizationUser ->
               bind(organizationUser)
            }
         }
      }
      val tvSelectAssignInfo = binder.tvSelectAssignInfo
      // The info text is hidden before show(), so it never appears in this dialog.
      tvSelectAssignInfo.gone()
      dialog.show()
   }
}
