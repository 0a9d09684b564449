/*
 * Builds the settings menu screen: each row opens a child screen through addFragment, while the
 * view model and its shared appSession supply organization data, ownership state and account
 * actions. Organization data is bound into the layout only after appSession reports an obtained
 * organization, with the owner and owner-or-admin flags recomputed first. Account deletion fetches
 * organizations before choosing a confirmation dialog, and a completed deletion ends in the same
 * logout path as the logout row. Ownership-transfer observers are registered only for users who do
 * not own the current organization, and getOwnership is requested after those observers are in
 * place.
 */
package tech.jalvilia.goodwork.app.features.home.more

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import timber.log.Timber
import tech.jalvilia.goodwork.app.App
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.base.BaseFragment
import tech.jalvilia.goodwork.app.databinding.FragmentMoreBinding
import tech.jalvilia.goodwork.app.features.auth.AuthActivity
import tech.jalvilia.goodwork.app.features.home.HomeActivity
import tech.jalvilia.goodwork.app.features.home.more.edit_organization.EditOrganizationSelectFragment
import tech.jalvilia.goodwork.app.features.home.more.edit_people.EditPeopleFragment
import tech.jalvilia.goodwork.app.features.home.more.edit_teams.EditTeamsFragment
import tech.jalvilia.goodwork.app.features.home.more.locations.LocationsFragment
import tech.jalvilia.goodwork.app.features.home.more.my_goodwork_profile.MyGoodworkProfileFragment
import tech.jalvilia.goodwork.app.features.home.more.my_organizations.MyOrganizationsFragment
import tech.jalvilia.goodwork.app.features.home.more.my_profile_in_org.MyProfileInFragment
import tech.jalvilia.goodwork.app.features.home.more.parts.DeleteOwnerAccountDialog
import tech.jalvilia.goodwork.app.features.home.more.parts.DeleteUserAccountDialog
import tech.jalvilia.goodwork.app.features.home.more.roles.RolesFragment
import tech.jalvilia.goodwork.app.utils.EventObserver
import tech.jalvilia.goodwork.app.utils.gone
import tech.jalvilia.goodwork.app.utils.visibilityDependsFlag

class MoreFragment : BaseFragment<MoreViewModel, FragmentMoreBinding>(MoreViewModel::class) {
    companion object {
        /**
         * Attaches an empty arguments bundle, so no parameters reach the new fragment.
         */
        fun newInstance(): Fragment {
            val bundle = Bundle()
            val fragment = MoreFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_more

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.appSession.onOrganizationObtained.observe(viewLifecycleOwner) {
            Timber.d("onOrganizationObtained")
            // Both flags are recomputed on every emission, so switching organization refreshes
            // what the bound layout shows.
            viewModel.isCurrentUserOwnerOfCurrentOrganization.value =
                viewModel.appSession.isCurrentUserOwnerOfCurrentOrganization()
            viewModel.isCurrentUserOwnerOfCurrentOrganizationOrAdmin.value =
                viewModel.appSession.isCurrentUserOwnerOfCurrentOrganizationOrAdmin()
            binding.vm = viewModel
            binding.organization = viewModel.getOrganization()
        }

        binding.llEditPeople.setOnClickListener {
            addFragment(EditPeopleFragment.newInstance())
        }
        binding.llTeams.setOnClickListener {
            addFragment(EditTeamsFragment.newInstance())
        }
        binding.llOrganizationSettings.setOnClickListener {
            addFragment(EditOrganizationSelectFragment.newInstance())
        }
        binding.llMyProfile.setOnClickListener {
            addFragment(MyProfileInFragment.newInstance())
        }
        binding.llMyOrganization.setOnClickListener {
            addFragment(MyOrganizationsFragment.newInstance())
        }
        binding.llMyGoodworkProfile.setOnClickListener {
            addFragment(MyGoodworkProfileFragment.newInstance())
        }
        binding.llRoles.setOnClickListener {
            addFragment(RolesFragment.newInstance())
        }
        binding.llLocations.setOnClickListener {
            addFragment(LocationsFragment.newInstance())
        }
        binding.llLogout.setOnClickListener {
            logout()
        }

        // An ownership event reported as not valid hides the accept-ownership row.
        viewModel.onOwnershipNotValid.observe(viewLifecycleOwner, EventObserver {
            binding.llAcceptOwnership.gone()
        })

        binding.llDeleteAccount.setOnClickListener {
            // The owner check runs inside the callback, so it only happens after organizations
            // have been fetched.
            viewModel.getOrganizations {
                when {
                    // Owners get the owner-specific dialog, which also receives appSession;
                    // everyone else gets the plain dialog, and both confirm into the same
                    // deleteUser call.
                    viewModel.appSession.isCurrentUserIsOwnerOfAnyOrganizations() -> {
                        // If the fragment is no longer attached, activity is null and no dialog
                        // appears.
                        activity?.let { activity ->
                            DeleteOwnerAccountDialog.showDialog(activity, viewModel.appSession) {
                                viewModel.deleteUser()
                            }
                        }
                    }
                    else -> {
                        activity?.let { activity ->
                            DeleteUserAccountDialog.showDialog(activity) {
                                viewModel.deleteUser()
                            }
                        }
                    }
                }
            }

        }

        // Deletion reuses logout, so session teardown and the return to the auth screen happen in
        // one place.
        viewModel.onAccountDeleted.observe(viewLifecycleOwner, EventObserver {
            logout()
        })

        // Users who don't own the current organization may have a pending ownership transfer
        if (viewModel.appSession.isCurrentUserOwnerOfCurrentOrganization().not()) {
            viewModel.onOwnershipReceived.observe(viewLifecycleOwner, EventObserver {
                // The row becomes visible only when the ownership response carries a non-empty
                // data list; a null response or null data counts as empty.
                binding.llAcceptOwnership.visibilityDependsFlag(viewModel.getOwnershipResponse?.data?.isNotEmpty() == true)
                binding.tvTransferOwnershipInfo.text = "${viewModel.appSession?.currentOrganization?.owner?.name} ${getString(R.string.wants_you_to_take_over_the_ownership_of_widgets_inc)} ${viewModel.appSession.currentOrganization?.name ?: null}"
            })
            binding.btnAcceptOwnership.setOnClickListener {
                viewModel.acceptOwnership()
            }

            // On acceptance the current activity is finished and a fresh HomeActivity is started.
            viewModel.onOwnershipAccepted.observe(viewLifecycleOwner, EventObserver {
                activity?.finish()
                activity?.startActivity(HomeActivity.getIntent(requireContext()))
            })

            // Requested only after the three ownership observers and the accept button listener
            // above are set up.
            viewModel.getOwnership()
        }
        (activity as HomeActivity).showBottomBar()
    }

    private fun logout() {
        Timber.d("logout")
        // After the view model's logout completes, the callback calls initKoin on the App, starts
        // AuthActivity and then finishes the current activity.
        viewModel.logout {
            (activity?.applicationContext as App).initKoin()
            activity?.startActivity(AuthActivity.getIntent(requireContext()))
            activity?.finish()
        }
    }
}
