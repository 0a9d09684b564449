/*
 * Shows one team row in the team-editing list, with a member count, the team name and a nested
 * list of its subteams that can be shown or hidden. bind stores the session, activity and view
 * model the row needs, then rebuilds the nested list from the team's subteams. Each nested row can
 * be tapped to flip its own subteam visibility, or opened through its more icon to get a popup
 * menu. From that menu a subteam can be deleted after a confirmation dialog, or opened for editing
 * in another fragment.
 */
package tech.jalvilia.goodwork.app.features.home.more.edit_teams.parts

import android.app.Activity
import android.view.Gravity
import android.view.View
import androidx.fragment.app.findFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.recyclical.datasource.DataSource
import com.afollestad.recyclical.datasource.dataSourceTypedOf
import com.afollestad.recyclical.onChildViewClick
import com.afollestad.recyclical.setup
import com.github.zawadz88.materialpopupmenu.popupMenu
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.base.dialogs.AppDialog
import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.databinding.ItemSubteamTeamBinding
import tech.jalvilia.goodwork.app.features.auth.sign_up.create_organization.invite_people.parts.TeamUI
import tech.jalvilia.goodwork.app.features.auth.sign_up.new_team.ManageTeamFragment
import tech.jalvilia.goodwork.app.features.auth.sign_up.new_team.parts.teams.SubSubTeamViewHolder
import tech.jalvilia.goodwork.app.features.home.more.edit_teams.EditTeamsFragment
import tech.jalvilia.goodwork.app.features.home.more.edit_teams.EditTeamsViewModel
import tech.jalvilia.goodwork.app.utils.gone
import tech.jalvilia.goodwork.app.utils.toJson
import tech.jalvilia.goodwork.app.utils.toPx
import tech.jalvilia.goodwork.app.utils.visible

class EditSubTeamViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
     val binding = ItemSubteamTeamBinding.bind(itemView)
     val ivMore = binding.ivMore
     var dataSourceTeams: DataSource<TeamUI> = dataSourceTypedOf()
     var appSession: AppSession? = null
     var activity: Activity? = null
     var viewModel: EditTeamsViewModel? = null
    /**
     * The activity and view model are kept in fields because the popup menu callbacks run long
     * after bind returns and read them then. The root's content description is set to the item's
     * JSON form, and the label only says "including subteams" when the subteams list is not empty.
     */
    fun bind(rootTeamId: String, item: TeamUI, appSession: AppSession?, activity: Activity?, viewModel: EditTeamsViewModel?) {
        this.activity = activity
        this.viewModel = viewModel
        this.appSession = appSession
        binding.root.contentDescription = item.toJson()
        if (item.subteams.isEmpty()) {
            binding.tvMembers.text = "${item.members.size} members"
        } else {
            binding.tvMembers.text = "${item.members.size} members, including subteams"
        }
        binding.tvName.text = item.name
        if (item.isSubTeamsVisible)
            binding.rvSubteams.visible()
        else binding.rvSubteams.gone()

        initSubTeamList(rootTeamId, item)
    }

    private fun initSubTeamList(rootTeamId: String, teamUI: TeamUI) {
        // Each bind replaces the data source with this team's subteams and re-runs setup, so a
        // recycled holder never shows the previous team's rows.
        dataSourceTeams = dataSourceTypedOf(teamUI.subteams)

        binding.rvSubteams.setup {
            withLayoutManager(LinearLayoutManager(itemView.context))
            withDataSource(dataSourceTeams)
            withItem<TeamUI, SubSubTeamViewHolder>(R.layout.item_sub_sub_team) {
                onBind(::SubSubTeamViewHolder) { _, item ->
                    bind(item)
                }
                // Inside this block, item is the clicked nested team, so only that row's flag
                // flips, and invalidateAt rebinds just that row.
                onClick { index ->
                    item.isSubTeamsVisible = !item.isSubTeamsVisible
                    dataSourceTeams.invalidateAt(index)
                }
                // The index comes from the nested list and is passed on. The menu callbacks use it
                // later to read the same position in dataSourceTeams.
                onChildViewClick(SubSubTeamViewHolder::ivMore) { index, view ->
                    onClickMore(index, teamUI, view)
                }
            }
        }
    }

    /**
     * Nothing is shown when activity is null. The menu and the dialog both need it as a context.
     */
    private fun onClickMore(index: Int, teamUI: TeamUI, view: View) {
        activity?.run {
            popupMenu {
                dropdownGravity = Gravity.END
                // Both offsets are given in dp and turned into pixels through toPx.
                dropDownVerticalOffset = 20.toPx
                dropDownHorizontalOffset = 100.toPx
                section {
                    item {
                        icon = R.drawable.ic_trash
                        label = getString(R.string.delete_team)
                        callback = {
                            AppDialog()
                                .title(getString(R.string.delete_s, dataSourceTeams[index].name))
                                .body(getString(R.string.action_cant_undone))
                                .rightButtonCallback {
                                    // The subteam is looked up again by index when Yes is pressed.
                                    // Its id must be numeric text, because toInt throws otherwise.
                                    // The rows are only removed in the callback passed to
                                    // deleteTeam, so the list changes only when the view model
                                    // calls that callback.
                                    viewModel?.deleteTeam(viewModel?.appSession?.currentOrganization?.id, dataSourceTeams[index].id.toInt()) {
                                        // The data source holds its own copy, so the team is removed from both
                                        dataSourceTeams.removeAt(index)
                                        // Removing the same index from teamUI.subteams keeps the
                                        // model matching the list. That way a later bind does not
                                        // bring back the deleted subteam.
                                        teamUI.subteams.removeAt(index)
                                    }
                                }
                                .leftButtonText(getString(R.string.no))
                                .rightButtonText(getString(R.string.yes))
                                .build(this@run).show()
                        }
                    }
                    item {
                        icon = R.drawable.ic_icon_feather_edit_3
                        label = getString(R.string.edit_team)
                        // findFragment needs this row to sit inside an EditTeamsFragment, or it
                        // throws. The subteam is handed to ManageTeamFragment as JSON.
                        callback = {
                            itemView.findFragment<EditTeamsFragment>().addFragment(ManageTeamFragment.newInstance(dataSourceTeams[index].toJson()))

                        }
                    }
                }
            }.show(this, view)
        }
    }
}
