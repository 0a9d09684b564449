/*
 * Last organization step: the title names the draft organization, Add team opens team setup in
 * sign-up mode, and Skip asks the view model to create the organization. The outcome comes back
 * through two observed events. On success, it either builds a session and opens the home screen or
 * restarts the app, depending on whether the current account already has accounts. On failure, it
 * reads a stored wizard response and lists its invalid invitations on a follow-up screen.
 */
package tech.jalvilia.goodwork.app.features.auth.sign_up.create_organization

import android.os.Bundle
import android.view.View
import com.afollestad.recyclical.datasource.DataSource
import com.afollestad.recyclical.datasource.dataSourceTypedOf
import com.google.gson.Gson
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.base.BaseFragment
import tech.jalvilia.goodwork.app.data.models.responses.WizardResponse
import tech.jalvilia.goodwork.app.databinding.FragmentCreateOrganizationStep3Binding
import tech.jalvilia.goodwork.app.features.auth.sign_up.create_organization.invite_people.parts.TeamUI
import tech.jalvilia.goodwork.app.features.auth.sign_up.new_team.NewTeamFragment
import tech.jalvilia.goodwork.app.features.home.HomeActivity
import tech.jalvilia.goodwork.app.utils.EventObserver
import tech.jalvilia.goodwork.app.utils.restartApp
import tech.jalvilia.goodwork.app.utils.toJson
import timber.log.Timber

class CreateOrganizationStep3Fragment :
    BaseFragment<CreateOrganizationViewModel, FragmentCreateOrganizationStep3Binding>(
        CreateOrganizationViewModel::class
    ) {

    var dataSourceTeams: DataSource<TeamUI> = dataSourceTypedOf()

    override fun getLayoutId(): Int {
        return R.layout.fragment_create_organization_step_3
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvTitle.text =
            getString(R.string.tell_us_what_teams_exist_inside) + " ${viewModel.appSession.signUpTempData.organization.name}"
        binding.ivBack.setOnClickListener {
            navController?.popBackStack()
        }
        binding.btnAddTeam.setOnClickListener {
            // selectedTeamType is a shared static on NewTeamFragment, so it is set to the root
            // type right before navigating.
            NewTeamFragment.selectedTeamType = ARG_TEAM_TYPE_ROOT
            Timber.d("btnAddTeam  " + NewTeamFragment.selectedTeamType)
            val bundle = Bundle()
            bundle.putBoolean("ARG_IS_SIGN_UP_FLOW", true)
            navController.navigate(
                R.id.action_createOrganizationStep3Fragment_to_manageTeamFragment,
                bundle
            )
        }

        binding.tvSkip.setOnClickListener {
            // No team is added here; the result of createOrganization arrives through the
            // observers below.
            viewModel.createOrganization()
        }

        viewModel.onOrganizationCreatedSuccess.observe(viewLifecycleOwner, EventObserver {

            fun setupAccount() {
                viewModel.createSession {
                    startActivity(HomeActivity.getIntent(requireContext()))
                    // The current activity is finished so the sign-up screens are not left behind
                    // the home screen.
                    activity?.finish()
                }
            }


            val currentAccount = viewModel.appSession.currentAppAccount
            // isNullOrEmpty covers both a missing account (the safe call yields null) and an empty
            // list, so either one means this is the first organization.
            if (currentAccount?.accounts.isNullOrEmpty()) {
                //first organization
                setupAccount()
            } else {
                //organization exists
                context?.let {
                    it.restartApp()
                }
            }
        })

        viewModel.onOrganizationCreatedFailure.observe(viewLifecycleOwner, EventObserver {
            val bundle = Bundle()
            val appPrefs = viewModel.appPrefs
            Timber.d("getForType key " + "ARG_WIZARD_RESPONSE")
            val currentTimeMillis = System.currentTimeMillis()
            // A missing key gives an empty string, so wizardResponse stays null and an empty
            // contact list is passed on.
            val json = appPrefs.getString(appPrefs.context, "ARG_WIZARD_RESPONSE") ?: ""
            val gson = Gson()
            val wizardResponse: WizardResponse? =
                if (json.isNotEmpty()) gson.fromJson(json, WizardResponse::class.java) else null
            // Logs how long the prefs read and JSON parse took.
            appPrefs.logMainThreadAlert(System.currentTimeMillis() - currentTimeMillis)
            val contactList = ArrayList<String>().apply {
                // Only invitations whose health.isValid is exactly false are kept: a null health
                // or null isValid makes the comparison null == false, which is false, so those are
                // dropped; each kept invitation is passed on as its JSON string.
                wizardResponse?.organization?.employees?.invited?.filter {
                    it.health?.isValid == false
                }?.forEach {
                    this.add(it.toJson())
                }
            }
            bundle.putStringArrayList("ARG_CONTACT_LIST", contactList)
            bundle.putBoolean("ARG_IS_VISIBLE_REMOVE_CONTACTS", true)
            navController.navigate(
                R.id.action_createOrganizationStep3Fragment_to_failedInvitationMembersFragment,
                bundle
            )
        })
    }

    companion object {
        const val ARG_TEAM_TYPE_ROOT = 0

        const val ARG_TEAM_TYPE_SUB_TEAM = 1
        const val ARG_TEAM_TYPE_SUB_SUB_TEAM = 2

        const val ARG_TEAM_TYPE_CHANGE_ROOT = 3
        const val ARG_TEAM_TYPE_CHANGE_SUB_TEAM = 5
        const val ARG_TEAM_TYPE_CHANGE_SUB_SUB_TEAM = 6
    }

}
