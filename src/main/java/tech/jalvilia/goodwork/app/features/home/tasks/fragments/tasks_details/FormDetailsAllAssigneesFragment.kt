/*
 * Shows a screen whose toolbar carries a back arrow that hands navigation to the host activity.
 * Its title is the current organization's name, read from the session held by the shared
 * TasksViewModel.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.tasks_details

import android.os.Bundle
import android.view.View

import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.base.BaseFragment
import tech.jalvilia.goodwork.app.data.models.ActionMessage
import tech.jalvilia.goodwork.app.databinding.FragmentAllAssigneesFormDetailsBinding
import tech.jalvilia.goodwork.app.features.home.tasks.TasksViewModel

class FormDetailsAllAssigneesFragment :
    BaseFragment<TasksViewModel, FragmentAllAssigneesFormDetailsBinding>(TasksViewModel::class) {

    var actionMessage: ActionMessage? = null
    override fun getLayoutId() = R.layout.fragment_all_assignees_form_details

    /**
     * The click listener and icon are set after the base class has set up the view. The title is
     * null when the session has no current organization.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }

        binding.toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material)
        binding.toolbar.title = viewModel.appSession.currentOrganization?.name
    }
}
