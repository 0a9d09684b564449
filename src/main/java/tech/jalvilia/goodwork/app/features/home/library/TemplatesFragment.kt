/*
 * Shows a list of templates where only one can be selected, and opens AddFormFragment with the
 * chosen template as JSON when next is pressed. The list is backed by dataSource, and each
 * templatesPresets event from the session's forms controller replaces its contents. Clicking an
 * item selects it and enables the next button. That button starts disabled on every view creation
 * and is visible only to owners or admins.
 */
package tech.jalvilia.goodwork.app.features.home.library

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.recyclical.datasource.dataSourceTypedOf
import com.afollestad.recyclical.setup
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.base.BaseFragment
import tech.jalvilia.goodwork.app.databinding.FragmentTemplatesBinding
import tech.jalvilia.goodwork.app.features.home.library.add_form.AddFormFragment
import tech.jalvilia.goodwork.app.features.home.library.parts.Template
import tech.jalvilia.goodwork.app.features.home.library.parts.TemplateItemViewHolder
import tech.jalvilia.goodwork.app.utils.EventObserver
import tech.jalvilia.goodwork.app.utils.toJson
import tech.jalvilia.goodwork.app.utils.visibilityDependsFlag

class TemplatesFragment : BaseFragment<LibraryViewModel, FragmentTemplatesBinding>(LibraryViewModel::class) {

    var dataSource = dataSourceTypedOf<Template>()

    override fun getLayoutId(): Int = R.layout.fragment_templates

    companion object {
        fun newInstance(): Fragment = Bundle().let { TemplatesFragment().apply { arguments = it } }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }

        binding.btnNext.setOnClickListener {
            // firstOrNull gives null when nothing is selected, but the button stays disabled until
            // a click has selected an item.
            addFragment(AddFormFragment.newInstance(
                dataSource.toList().firstOrNull { it.isSelected }.toJson()))
        }

        // Setup and the first getTemplates request run only while the list has no adapter, so they
        // are not repeated when one is already attached.
        if (binding.rvData.adapter == null) {
            initList()
            viewModel.getTemplates()
        }

        // Each delivered event replaces the whole list instead of appending to it.
        viewModel.appSession.formsController.templatesPresets.observe(viewLifecycleOwner, EventObserver {
            dataSource.clear()
            dataSource.addAll(it)
        })
        viewModel.getTemplatesPresets()

        // The button is reset to disabled on each view creation, even if a Template in dataSource
        // still has isSelected set from an earlier view.
        binding.btnNext.isEnabled = false
        binding.btnNext.visibilityDependsFlag(viewModel.appSession.isCurrentUserOwnerOfCurrentOrganizationOrAdmin())
    }

    fun initList() {
        binding.rvData.setup {
            withLayoutManager(LinearLayoutManager(binding.root.context))
            withDataSource(dataSource)

            withItem<Template, TemplateItemViewHolder>(R.layout.item_template) {
                onBind(::TemplateItemViewHolder) { _, item ->
                    bind(item)
                }
                // Single selection: clear all, mark the clicked one, then allow continuing
                onClick {
                    // Selection is stored on the Template objects themselves, so clearing them all
                    // keeps at most one selected.
                    dataSource.forEach { it.isSelected = false }
                    item.isSelected = true
                    binding.btnNext.isEnabled = true
                    // Rebinds every row so the previously selected item is also redrawn as
                    // unselected.
                    dataSource.invalidateAll()
                }
            }
        }
    }
}
