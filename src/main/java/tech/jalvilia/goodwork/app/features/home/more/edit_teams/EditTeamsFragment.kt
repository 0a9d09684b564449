/*
 * Shows the current organization's teams as an expandable tree in a list and lets the user create,
 * edit or delete teams from it. The tree is rebuilt from viewModel.appSession.currentOrganization
 * every time the session reports a newly obtained organization. Rows read and change the shared
 * dataSourceTeams through its property, so they always act on the latest rebuilt list. The static
 * EditTeamFragment.parentTeamIDFragment is set or cleared before each ManageTeamFragment is
 * opened, which passes the chosen parent team id between screens.
 */
package tech.jalvilia.goodwork.app.features.home.more.edit_teams

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.recyclical.datasource.DataSource
import com.afollestad.recyclical.datasource.dataSourceTypedOf
import com.afollestad.recyclical.itemdefinition.onChildViewClick
import com.afollestad.recyclical.setup
import com.afollestad.recyclical.withItem
import com.github.zawadz88.materialpopupmenu.popupMenu
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.base.BaseFragment
import tech.jalvilia.goodwork.app.base.dialogs.AppDialog
import tech.jalvilia.goodwork.app.databinding.FragmentEditTeamsBinding
import tech.jalvilia.goodwork.app.features.auth.sign_up.create_organization.invite_people.parts.TeamUI
import tech.jalvilia.goodwork.app.features.auth.sign_up.new_team.ManageTeamFragment
import tech.jalvilia.goodwork.app.features.home.more.edit_teams.parts.EditTeamViewHolder
import tech.jalvilia.goodwork.app.utils.toJson
import timber.log.Timber

class EditTeamsFragment :
    BaseFragment<EditTeamsViewModel, FragmentEditTeamsBinding>(EditTeamsViewModel::class) {
    companion object {

        /**
         * Attaches an empty arguments bundle, so the fragment takes no input and reads everything
         * from the session.
         */
        fun newInstance(): Fragment {
            val args = Bundle()
            val fragment = EditTeamsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Holds only root teams; first- and second-level subteams hang off each TeamUI's subteams
     * list. initTeamsList replaces this whole object, so callbacks must read the property at call
     * time rather than keep a reference.
     */
    var dataSourceTeams: DataSource<TeamUI> = dataSourceTypedOf()

    override fun getLayoutId(): Int = R.layout.fragment_edit_teams

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        binding.vm = viewModel


        binding.tvCreateTopLevelTeam.setOnClickListener {
            // Clears any parent id left by an earlier create-subteam tap, so the manage screen is
            // not opened under a stale parent.
            EditTeamFragment.parentTeamIDFragment = null
            addFragment(ManageTeamFragment.newInstance())
        }


        Timber.d("onCreate ${viewModel.appSession.currentOrganization?.teams?.size}")
        Timber.d("onCreate ${dataSourceTeams.hashCode()}")
        // Builds the list right away only while the data source is still empty, as it is on a
        // freshly constructed fragment.
        if (dataSourceTeams.isEmpty())
            initTeamsList()

        // Rebuilds the whole tree whenever the session reports an organization, so the list
        // follows organization reloads.
        viewModel.appSession.onOrganizationObtained.observe(viewLifecycleOwner) {
            Timber.d("onOrganizationObtained ")
            initTeamsList()
        }
    }


    /**
     * Fills dataSourceTeams in one pass over the server teams, in their given order. A team is
     * attached only if its parent was already placed earlier in that order, and only down to two
     * levels below a root. For example, for [A id 1 root, B id 2 parent 1, C id 3 parent 2] the
     * result is A ▸ B ▸ C. If C came before B, C would be dropped. A team three levels deep is
     * never shown.
     */
    private fun initList() {

        Timber.d("initList ")
        viewModel.appSession.currentOrganization?.teams?.forEach { teamResponse ->
            if (teamResponse.parentTeamId == null) {
                Timber.d("teamResponse.parentTeamId == null ")
                dataSourceTeams.add(
                    TeamUI()
                        .also {
                            it.id = teamResponse.id.toString()
                            it.name = teamResponse.name
                            it.members = EditTeamFragment.getContactListFromServerUsersList(
                                teamResponse.members, isAllSelected = true
                            )
                        }
                )
            }

            // Any team with a parent is first looked up as a child of a root and then as a child
            // of a first-level subteam. Both searches match on the parent id.
            if (teamResponse.parentTeamId != null) {
                // first lvl subteams
                val teamPosition =
                    dataSourceTeams.indexOfFirst { it.id == teamResponse.parentTeamId }

                // Seen as -1 when the parent is not a root or has not been added yet. In that case
                // nothing is attached at this level.
                if (teamPosition != -1) {
                    dataSourceTeams[teamPosition].subteams.add(
                        TeamUI().also {
                            it.id = teamResponse.id.toString()
                            it.name = teamResponse.name
                            it.members =
                                EditTeamFragment.getContactListFromServerUsersList(
                                    teamResponse.members,
                                    isAllSelected = true
                                )
                        })
                }


                // second lvl subteams
                dataSourceTeams.forEach { teamRootUi ->

                    val teamPositionInRoot =
                        teamRootUi.subteams.indexOfFirst { it.id == teamResponse.parentTeamId }

                    // Only the direct subteams of each root are searched, which is why nesting
                    // stops at the second level.
                    if (teamPositionInRoot != -1) {
                        teamRootUi.subteams.get(teamPositionInRoot).subteams.add(
                            TeamUI().also {
                                it.id = teamResponse.id.toString()
                                it.name = teamResponse.name
                                it.members =
                                    EditTeamFragment.getContactListFromServerUsersList(
                                        teamResponse.members,
                                        isAllSelected = true
                                    )
                            })
                    }
                }


            }
        }

        // Counts only root teams, so the empty state shows when the organization has no top-level
        // team.
        viewModel.isTeamsEmpty.value = dataSourceTeams.isEmpty()

    }


    private fun initTeamsList() {
        // Starts from a new empty source so a rebuild does not duplicate the teams already listed.
        dataSourceTeams =
            dataSourceTypedOf()
        initList()

        // Re-runs the list setup on each rebuild so the RecyclerView is bound to the new data
        // source object.
        binding.rvTeams.setup {
            withLayoutManager(LinearLayoutManager(context, RecyclerView.VERTICAL, false))

            withDataSource(dataSourceTeams)

            withItem<TeamUI, EditTeamViewHolder>(R.layout.item_team) {
                onBind(::EditTeamViewHolder) { index, item ->
                    bind(item, viewModel?.appSession, activity, viewModel)
                }

                // Tapping a row toggles whether its subteams are visible. invalidateAt then
                // rebinds only that row so the view holder redraws with the new flag.
                onClick { index ->
                    dataSourceTeams[index].isSubTeamsVisible =
                        !dataSourceTeams[index].isSubTeamsVisible
                    dataSourceTeams.invalidateAt(index)
                }

                // Only the row's ivMore child opens the action menu; taps elsewhere on the row
                // fall through to the expand toggle.
                onChildViewClick(EditTeamViewHolder::ivMore) { index, view ->
                    onTapMore(index, view)
                }
            }
        }
    }

    // Shows the create-subteam / edit / delete menu for the team at the given position
    fun onTapMore(index: Int, view: View) {
        activity?.let { fragmentActivity ->
            popupMenu {
                dropdownGravity = Gravity.END

                section {
                    item {
                        icon = R.drawable.ic_add_subteam
                        label = getString(R.string.create_subteam)
                        // The tapped team becomes the parent; the manage screen opens in create
                        // mode.
                        callback = {
                            EditTeamFragment.parentTeamIDFragment =
                                dataSourceTeams[index].id.toInt()
                            addFragment(
                                ManageTeamFragment.newInstance()
                            )
                        }

                    }

                    item {
                        icon = R.drawable.ic_icon_feather_edit_3
                        label = getString(R.string.edit_team)
                        // Clears the parent id and passes the tapped team serialized to JSON, so
                        // the manage screen gets the existing team.
                        callback = {
                            EditTeamFragment.parentTeamIDFragment = null
                            addFragment(
                                ManageTeamFragment.newInstance(dataSourceTeams[index].toJson())
                            )
                        }
                    }

                    item {
                        icon = R.drawable.ic_trash
                        label = getString(R.string.delete_team)
                        // Asks for confirmation first. Only the right (yes) button triggers the
                        // delete request.
                        callback = {
                            fragmentActivity.let {
                                AppDialog()
                                    .title(
                                        getString(
                                            R.string.delete_s,
                                            dataSourceTeams[index].name
                                        )
                                    )
                                    .body(getString(R.string.action_cant_undone))
                                    .rightButtonCallback {
                                        // May be null when no organization is loaded; it is passed
                                        // to deleteTeam as it is.
                                        val orgId =
                                            viewModel.appSession.currentOrganization?.id

                                        // The team id stored as a string in initList is converted
                                        // back with toInt for the request. The trailing block runs
                                        // as the completion callback given to deleteTeam.
                                        viewModel.deleteTeam(
                                            orgId,
                                            dataSourceTeams[index].id.toInt()
                                        ) {
                                            Timber.d("dataSourceTeams.removeAt(index)\n")
                                            // Removes the row at the index captured when the menu
                                            // was opened. invalidateAll then redraws every row,
                                            // because the positions after it have shifted.
                                            dataSourceTeams.removeAt(index)
                                            dataSourceTeams.invalidateAll()

                                            viewModel.isTeamsEmpty.value =
                                                dataSourceTeams.isEmpty()
                                        }
                                    }
                                    .leftButtonText(getString(R.string.no))
                                    .rightButtonText(getString(R.string.yes))
                                    .build(it)
                                    .show()
                            }

                        }

                    }
                }

            }.show(fragmentActivity, view)
        }
    }
}
