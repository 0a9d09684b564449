/*
 * Shows the organisation's team tree (root teams, sub-teams and sub-sub-teams) during sign-up and
 * sends the finished tree to the server. Adding or editing a team first records the kind of change
 * and the target ids in fields on NewTeamFragment and then navigates to that screen. The finished
 * team comes back through appSession.onTeamCreated, and the observer merges it into
 * appSession.dataSourceTeams, the same list the RecyclerView shows. On Done the tree is flattened
 * into TeamRequest objects and the organisation is created. Success opens the home screen; failure
 * opens the list of invitations that did not go through.
 */
package tech.jalvilia.goodwork.app.features.auth.sign_up.create_organization

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.recyclical.itemdefinition.onChildViewClick
import com.afollestad.recyclical.setup
import com.afollestad.recyclical.withItem
import com.github.zawadz88.materialpopupmenu.popupMenu
import com.google.gson.Gson
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.base.BaseFragment
import tech.jalvilia.goodwork.app.data.models.TeamRequest
import tech.jalvilia.goodwork.app.data.models.responses.WizardResponse
import tech.jalvilia.goodwork.app.databinding.FragmentCreateTeamsBinding
import tech.jalvilia.goodwork.app.features.auth.sign_up.create_organization.invite_people.parts.TeamUI
import tech.jalvilia.goodwork.app.features.auth.sign_up.new_team.NewTeamFragment
import tech.jalvilia.goodwork.app.features.auth.sign_up.new_team.parts.teams.TeamViewHolder
import tech.jalvilia.goodwork.app.features.home.HomeActivity
import tech.jalvilia.goodwork.app.utils.EventObserver
import tech.jalvilia.goodwork.app.utils.toJson
import tech.jalvilia.goodwork.app.utils.toPx
import timber.log.Timber

/**
 * Uses CreateOrganizationViewModel and FragmentCreateTeamsBinding through BaseFragment, which
 * supplies viewModel, binding and navController.
 */
@Suppress("EXPERIMENTAL_API_USAGE")
class CreateTeamsFragment : BaseFragment<CreateOrganizationViewModel, FragmentCreateTeamsBinding>
    (CreateOrganizationViewModel::class) {

    /**
     * Codes stored in NewTeamFragment.selectedTeamType that tell the onTeamCreated observer how to
     * merge the returned team. 0 to 2 add a new team at a depth; 3, 5 and 6 overwrite an existing
     * team at a depth.
     */
    companion object {
        const val ARG_TEAM_TYPE_ROOT = 0
        const val ARG_TEAM_TYPE_SUB_TEAM = 1
        const val ARG_TEAM_TYPE_SUB_SUB_TEAM = 2
        const val ARG_TEAM_TYPE_CHANGE_ROOT = 3
        const val ARG_TEAM_TYPE_CHANGE_SUB_TEAM = 5
        const val ARG_TEAM_TYPE_CHANGE_SUB_SUB_TEAM = 6
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.binding.toolbar.setNavigationOnClickListener { onClickBack() }
        // Registered with viewLifecycleOwner, so the callback is dropped with the view; system
        // back and the toolbar arrow both go to onClickBack.
        this.activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                onClickBack()
            }

        })
        this.binding.toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material)
        // The organisation name comes from signUpTempData, which an earlier sign-up step fills.
        this.binding.toolbar.title = viewModel.appSession.signUpTempData.organization.name

        // The branch is picked by the type recorded before navigating, not by anything in the
        // emitted team, so the fields on NewTeamFragment must still hold the values set when the
        // user started the action.
        viewModel.appSession.onTeamCreated.observe(viewLifecycleOwner, EventObserver { team ->
            Timber.d("onTeamCreated selectedTeamType ${NewTeamFragment.selectedTeamType}")
            Timber.d("onTeamCreated team ${team.toJson()}")
            Timber.d("onTeamCreated viewModel.appSession.selectedTeamType ${NewTeamFragment.selectedTeamType}")

            // There is no else branch, so a type outside the six constants leaves the tree
            // unchanged.
            when (NewTeamFragment.selectedTeamType) {
                ARG_TEAM_TYPE_ROOT ->{
                    viewModel.appSession.dataSourceTeams.add(team)
                }
                ARG_TEAM_TYPE_SUB_TEAM ->{
                    // Needs the parent recorded in selectedTeamId to still be in the list;
                    // indexOfFirst gives -1 when it is missing.
                    val index = viewModel.appSession.dataSourceTeams.indexOfFirst {
                        it.id == NewTeamFragment.selectedTeamId
                    }
                    viewModel.appSession.dataSourceTeams[index].subteams.add(team)
                    // Expands the parent so the new sub-team is visible at once.
                    viewModel.appSession.dataSourceTeams[index].isSubTeamsVisible = true
                    // Members are compared by name only. For example, if the parent has Ann and
                    // Bob and the new sub-team has Bob and Cid, only Cid is added to the parent.
                    team.members.forEach { contact ->
                        if ( viewModel.appSession.dataSourceTeams[index].members.none { it.name  == contact.name})
                            viewModel.appSession.dataSourceTeams[index].members.add(contact)
                    }
                }
                ARG_TEAM_TYPE_SUB_SUB_TEAM ->{
                    val int = viewModel.appSession.dataSourceTeams
                        .indexOfFirst {
                            it.id == NewTeamFragment.selectedTeamId
                        }
                    // indexOfLast picks the last sub-team with a matching id; the root lookup
                    // above picks the first.
                    val index = viewModel.appSession.dataSourceTeams[int].subteams
                        .indexOfLast {
                            it.id == NewTeamFragment.selectedSubTeamId
                        }
                    viewModel.appSession.dataSourceTeams[int].subteams[index].subteams.add(team)
                    viewModel.appSession.dataSourceTeams[int].subteams[index].isSubTeamsVisible = true
                    // Members of a new sub-sub-team are copied up to both its sub-team and its
                    // root team, skipping names already present at each level.
                    team.members.forEach { contact ->
                        if ( viewModel.appSession.dataSourceTeams[int].members.none { it.name  == contact.name})
                            viewModel.appSession.dataSourceTeams[int].members.add(contact)
                        if ( viewModel.appSession.dataSourceTeams[int].subteams[index].members.none { it.name  == contact.name})
                            viewModel.appSession.dataSourceTeams[int].subteams[index].members.add(contact)
                    }
                }
                // The emitted team has the same id as the edited root. Name, members and subteams
                // are copied onto the existing object, so its place in the list and its
                // isSubTeamsVisible flag stay as they were.
                ARG_TEAM_TYPE_CHANGE_ROOT ->{
                    val index = viewModel.appSession.dataSourceTeams
                        .indexOfFirst {
                            it.id == team.id
                        }
                    viewModel.appSession.dataSourceTeams[index].apply {
                        subteams = team.subteams
                        members = team.members
                        name = team.name
                    }
                }
                ARG_TEAM_TYPE_CHANGE_SUB_TEAM ->{
                    val int = viewModel.appSession.dataSourceTeams
                        .indexOfFirst {
                            it.id == NewTeamFragment.selectedTeamId
                        }
                    // Stays -1 if no sub-team matches selectedSubTeamId.
                    var index = -1
                    // The labelled run lets return@breaking leave forEachIndexed at the first
                    // match, which gives the same index as indexOfFirst.
                    run breaking@ {
                        viewModel.appSession.dataSourceTeams[int].subteams.forEachIndexed { i, teamUI ->
                            if (teamUI.id ==  NewTeamFragment.selectedSubTeamId){
                                index = i
                                return@breaking
                            }
                        }
                    }
                    viewModel.appSession.dataSourceTeams[int].apply {
                        // Here the flag is set on the root team, which expands it to show the
                        // edited sub-team.
                        isSubTeamsVisible = true
                        subteams[index].subteams = team.subteams
                        subteams[index].members = team.members
                        subteams[index].name = team.name
                    }

                    // Only new names are added to the root; members taken out of the sub-team stay
                    // in the root's member list.
                    team.members.forEach { contact ->
                        if ( viewModel.appSession.dataSourceTeams[int].members.none { it.name  == contact.name})
                            viewModel.appSession.dataSourceTeams[int].members.add(contact)
                    }
                }
                ARG_TEAM_TYPE_CHANGE_SUB_SUB_TEAM ->{
                    val int = viewModel.appSession.dataSourceTeams
                        .indexOfFirst {
                            it.id == NewTeamFragment.selectedTeamId
                        }
                    // Finds the sub-team that holds the edited sub-sub-team; selectedSubSubTeamId
                    // then picks the child inside it.
                    val subIndex = viewModel.appSession.dataSourceTeams[int].subteams.indexOfFirst {
                        it.id == NewTeamFragment.selectedSubTeamId
                    }

                    var index = -1
                    run breaking@ {
                        viewModel.appSession.dataSourceTeams[int]
                            .subteams[subIndex].subteams.forEachIndexed { i, teamUI ->
                                if (teamUI.id ==  NewTeamFragment.selectedSubSubTeamId){
                                    index = i
                                    return@breaking
                                }
                            }
                    }

                    viewModel.appSession.dataSourceTeams[int].apply {
                        subteams[subIndex].apply {
                            // This apply runs on the sub-team, so it is the sub-team level that
                            // gets expanded.
                            isSubTeamsVisible = true
                            subteams[index].subteams = team.subteams
                            subteams[index].members = team.members
                            subteams[index].name = team.name
                        }
                    }
                    // The edited members are added to both the root and the sub-team, matching the
                    // add case for this depth.
                    team.members.forEach { contact ->
                        if ( viewModel.appSession.dataSourceTeams[int].members.none { it.name  == contact.name})
                            viewModel.appSession.dataSourceTeams[int].members.add(contact)
                        if ( viewModel.appSession.dataSourceTeams[int].subteams[subIndex].members.none { it.name  == contact.name})
                            viewModel.appSession.dataSourceTeams[int].subteams[subIndex].members.add(contact)
                    }
                }
            }
        })

        initTeamsList()
        this.binding.btnCreateNewTeam.setOnClickListener {
            // Clearing the type to root before navigating makes the returned team a new top-level
            // entry.
            NewTeamFragment.selectedTeamType = ARG_TEAM_TYPE_ROOT
            Timber.d("btnAddTeam  ${NewTeamFragment.selectedTeamType}")
            val bundle = Bundle()
            bundle.putBoolean("ARG_IS_SIGN_UP_FLOW", true)
            navController.navigate(R.id.action_createTeamsFragment_to_manageTeamFragment, bundle)
        }

        // The server team list is rebuilt right before the create call, so it matches the tree as
        // shown when Done is tapped.
        this.binding.btnDone.setOnClickListener {
            Timber.d("btnDone  setOnClickListener ")
            initServerTeams()
            viewModel.createOrganization()
        }

        // Finishing the hosting activity after starting HomeActivity keeps back navigation from
        // returning to the sign-up screens.
        viewModel.onOrganizationCreatedSuccess.observe(viewLifecycleOwner, EventObserver { response ->
            startActivity(HomeActivity.getIntent(requireContext()))
            this.activity?.finish()
        })

        // The stored wizard response is read from preferences under ARG_WIZARD_RESPONSE. A missing
        // or empty value gives a null response and an empty contact list. The time spent reading
        // is passed to logMainThreadAlert.
        viewModel.onOrganizationCreatedFailure.observe(viewLifecycleOwner, EventObserver {

            val bundle = Bundle()
            val appPrefs = viewModel.appPrefs
            Timber.d("getForType key " + "ARG_WIZARD_RESPONSE")
            val startTime = System.currentTimeMillis()
            val json = appPrefs.getString(appPrefs.context, "ARG_WIZARD_RESPONSE") ?: ""
            val response = if (json.isNotEmpty()) Gson().fromJson(json, WizardResponse::class.java) else null
            appPrefs.logMainThreadAlert(System.currentTimeMillis() - startTime)
            val contactIjsonList = kotlin.collections.ArrayList<String>()
            // Keeps invited employees whose health.isValid is exactly false; a null health or a
            // null flag is left out. Each kept employee is sent on as a JSON string.
            response
                ?.organization
                ?.employees
                ?.invited
                ?.filter { it.health?.isValid == false
                }?.forEach {
                    contactIjsonList.add(it.toJson())
            }

            bundle.putStringArrayList("ARG_CONTACT_LIST", contactIjsonList)
            // Lets the failed-invitations screen offer removal of those contacts.
            bundle.putBoolean("ARG_IS_VISIBLE_REMOVE_CONTACTS", true)

            navController.navigate(R.id.action_createTeamsFragment_to_failedInvitationMembersFragment, bundle)
        })
    }

    /**
     * Passing false to popBackStack pops everything above invitePeopleFragment but keeps that
     * screen, so it becomes the visible one.
     */
    fun onClickBack(){
        navController.popBackStack(R.id.invitePeopleFragment, false)
    }

    /**
     * Clears and rebuilds signUpTempData.teams from dataSourceTeams, mirroring three levels of
     * nesting; subteams below the third level are not read. Every member's phone goes into
     * accounts, and members with isLead == true also go into leads. For example, members A (lead)
     * and B give accounts [A, B] and leads [A].
     */
    private fun initServerTeams(){
        Timber.d("initServerTeams  ")
        viewModel.appSession.signUpTempData.teams.clear()
        viewModel.appSession.dataSourceTeams.forEach { teamUI ->
            Timber.d("teamUI  ${teamUI.toJson()}")
            viewModel.appSession.signUpTempData.teams.add(
                TeamRequest().apply {
                    name = teamUI.name
                    // Each nested lambda's it shadows the outer one, so inside a level it always
                    // means that level's team or member.
                    teamUI.members.forEach {
                        accounts.add(it.phone)
                    }
                    teamUI.members.filter { it.isLead == true }.forEach {
                        leads.add(it.phone)
                    }
                    teamUI.subteams.forEach {
                        teams.add(
                            TeamRequest().apply {
                                name = it.name
                                it.members.forEach {
                                    accounts.add(it.phone)
                                }
                                it.members.filter { it.isLead == true }.forEach {
                                    leads.add(it.phone)
                                }
                                it.subteams.forEach {
                                    teams.add(
                                        TeamRequest().apply {
                                            name = it.name
                                            it.members.forEach {
                                                accounts.add(it.phone)
                                            }
                                            it.members.filter { it.isLead == true }.forEach {
                                                leads.add(it.phone)
                                            }
                                        }
                                    )
                                }
                            }
                        )
                    }
                }
            )
        }
        Timber.d("viewModel.appSession.signUpTempData.teams  ${viewModel.appSession.signUpTempData.teams.size}")
    }

    /**
     * Binds dataSourceTeams to the RecyclerView, so adding, removing or invalidating items in that
     * list updates the rows.
     */
    private fun initTeamsList() {
        binding.rvTeams.setup {

            withLayoutManager(LinearLayoutManager(context, RecyclerView.VERTICAL, false))
            withDataSource(viewModel.appSession.dataSourceTeams)

            withItem<TeamUI, TeamViewHolder>(R.layout.item_team) {
                // The view holder gets the activity and the app session as well as the item.
                onBind(::TeamViewHolder) { _, item ->
                    bind(item, activity, viewModel.appSession)
                }
                // Tapping a row toggles whether its sub-teams are shown; invalidateAt re-binds
                // only that row so the change appears.
                onClick { index ->
                    item.isSubTeamsVisible = !item.isSubTeamsVisible
                    viewModel.appSession.dataSourceTeams.invalidateAt(index)
                }
                // The overflow icon on each root row opens a menu to add a sub-team, edit the team
                // or delete it, acting on the row index captured at the tap.
                onChildViewClick(TeamViewHolder::ivMore) { index, view ->
                    activity?.let { act ->
                        popupMenu {
                            // The offsets are converted from dp with toPx; the negative horizontal
                            // offset moves the menu left from the icon.
                            dropdownGravity = Gravity.END
                            dropDownVerticalOffset = 20.toPx
                            dropDownHorizontalOffset = -100.toPx
                            section {
                                item {
                                    icon = R.drawable.ic_add_subteam
                                    label = act.getString(R.string.create_subteam)
                                    // The type and parent id are recorded before navigating so the
                                    // onTeamCreated observer can attach the result to this team.
                                    callback = {
                                        NewTeamFragment.selectedTeamType = ARG_TEAM_TYPE_SUB_TEAM
                                        NewTeamFragment.selectedTeamId = viewModel.appSession.dataSourceTeams[index].id
                                        val bundle = Bundle()
                                        bundle.putBoolean("ARG_IS_SIGN_UP_FLOW", true)
                                        navController.navigate(R.id.action_createTeamsFragment_to_manageTeamFragment, bundle)
                                    }
                                }
                                item {
                                    icon = R.drawable.ic_icon_feather_edit_3
                                    label = act.getString(R.string.edit_team)
                                    // The team is passed to NewTeamFragment as JSON under
                                    // ARG_TEAM. The change-root branch later finds it again by the
                                    // id the returned team carries.
                                    callback = {
                                        NewTeamFragment.selectedTeamType = ARG_TEAM_TYPE_CHANGE_ROOT
                                        val bundle = Bundle()
                                        bundle.putString("ARG_TEAM", viewModel.appSession.dataSourceTeams[index].toJson())
                                        bundle.putBoolean("ARG_IS_SIGN_UP_FLOW", true)
                                        navController.navigate(R.id.action_createTeamsFragment_to_manageTeamFragment, bundle)
                                    }
                                }
                                item {
                                    icon = R.drawable.ic_trash
                                    label = act.getString(R.string.delete_team)
                                    // The team is removed straight from the data source, which
                                    // also removes its row; there is no confirmation step.
                                    callback = {
                                        viewModel.appSession.dataSourceTeams.removeAt(index)
                                    }
                                }
                            }
                        }.show(act, view)
                    }
                }
            }
        }
    }

    /**
     * Gives BaseFragment the layout to inflate for this screen.
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_create_teams
    }



}
