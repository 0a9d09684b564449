package tech.jalvilia.goodwork.app.features.home.tasks.parts

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.afollestad.recyclical.datasource.dataSourceOf
import com.afollestad.recyclical.setup
import com.google.android.material.bottomsheet.BottomSheetDialog

import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.databinding.SelectFormDialogBinding
import tech.jalvilia.goodwork.app.features.home.library.parts.Template
import tech.jalvilia.goodwork.app.utils.visibilityDependsFlag

/**
 * Bottom sheet listing only the templates that can be sent; picking one closes the sheet and
 * passes that template to onClickForm.
 */
class SelectFromDialog(
    val activity: Activity?,
    val fragment: Fragment,
    val appSession: AppSession,
    val templates: ArrayList<Template>,
    val onClickForm: (formItem: Template) -> Unit
) {
    // Binding of the dialog layout
    lateinit var binding: SelectFormDialogBinding


    /**
     * Each call builds a new dialog and replaces binding, so binding always belongs to the latest
     * dialog.
     */
    fun showDialog(activity: Activity) {
        // Create context
        val mContext = activity

        // Create new dialog
        val dialog = BottomSheetDialog(mContext, R.style.BaseBottomSheetDialog)
        // A transparent window lets only the layout's own background show behind the sheet.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Inflate the binding of custom dialog layout
        val layoutInflater = LayoutInflater.from(mContext)
        // No parent and no attach here, because setContentView adds the root to the dialog later.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.select_form_dialog, null, false)

        // Get data source for filtered data which can used for sending tasks
        val filteredDataSource = dataSourceOf(templates
            .filter {
                // Only templates whose canSend is exactly true are listed; a null value is left
                // out too.
                it.canSend == true
            })

        // Instantiate and configure recycler view
        binding.rvData.setup {
            // Set layout manager
            withLayoutManager(LinearLayoutManager(binding.root.context, LinearLayoutManager.VERTICAL, false))

            // Set data source
            withDataSource(filteredDataSource)

            // Register item definition for each cell
            withItem<Template, TemplateItemViewHolder>(R.layout.item_select_form) {
                // Bind/populate view
                onBind(::TemplateItemViewHolder) { _, item ->
                    bind(item)
                }

                // Item click listener
                onClick {
                    // Dismiss the dialog
                    dialog.dismiss()

                    // The sheet is dismissed before the chosen template is handed on.
                    onClickForm(item)
                }
            }
        }

        // Display no results on zero filtered data
        binding.tvNoResults.visibilityDependsFlag(filteredDataSource.isEmpty())

        // Cancel button click handler
        binding.btnCancel.setOnClickListener {
            // Dismiss dialog
            dialog.dismiss()
        }

        // Set dialog view
        dialog.setContentView(binding.root)

        // Display dialog
        dialog.show()
    }
}
