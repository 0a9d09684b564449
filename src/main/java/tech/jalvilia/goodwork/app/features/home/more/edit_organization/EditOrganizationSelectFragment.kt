/*
 * Shows a menu that opens either organization settings or ownership transfer, each pushed with
 * addFragment. It asks the view model to load the organization. Each time the session reports an
 * organization, it closes itself if the current user is not the owner. The observer is attached
 * before getOrganization is called.
 */
package tech.jalvilia.goodwork.app.features.home.more.edit_organization

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.base.BaseFragment
import tech.jalvilia.goodwork.app.databinding.FragmentEditOrganizationSelectBinding
import tech.jalvilia.goodwork.app.features.home.more.transfer_ownership.TransferOwnershipFragment

class EditOrganizationSelectFragment : BaseFragment<EditOrganizationViewModel, FragmentEditOrganizationSelectBinding>(EditOrganizationViewModel::class) {

    companion object {
        fun newInstance(): Fragment {
            val args = Bundle()
            val fragment = EditOrganizationSelectFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
        binding.toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material)

        binding.tvChangeOrgSettings.setOnClickListener {
            // Each tap pushes a new edit screen, which shares the view model class but reads the
            // organization from appSession.
            addFragment(EditOrganizationFragment.newInstance())
        }

        //Leave the screen if the current user does not own the organization
        viewModel.appSession.onOrganizationObtained.observe(viewLifecycleOwner) {
            // Runs on every report during this view's lifecycle, so a later refresh that changes
            // ownership also closes the screen.
            if (!viewModel.appSession.isCurrentUserOwnerOfCurrentOrganization()) {
                activity?.onBackPressed()
            }
        }
        viewModel.getOrganization()


        binding.tvTransferOwnership.setOnClickListener {
            addFragment(TransferOwnershipFragment.newInstance())
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_edit_organization_select

}
