/*
 * Renders one team row of the edit-teams list, with a nested RecyclerView that lists its subteams.
 * bind stores the session, activity and view model on the holder, fills in the name and member
 * count, rebuilds the subteam list, and picks the background and subteam visibility from
 * isSubTeamsVisible. Each subteam row has a popup menu for creating a subteam, editing, or
 * deleting. These actions either push ManageTeamFragment into the enclosing EditTeamsFragment or
 * delete through the view model. bind must run before a menu opens, because the menu reads the
 * fields that bind sets.
 */
package tech.jalvilia.goodwork.app.features.home.more.edit_teams.parts

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.findFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.recyclical.datasource.DataSource
import com.afollestad.recyclical.datasource.dataSourceTypedOf
import com.afollestad.recyclical.itemdefinition.onChildViewClick
import com.afollestad.recyclical.setup
import com.afollestad.recyclical.withItem
import com.github.zawadz88.materialpopupmenu.popupMenu
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.base.dialogs.AppDialog
import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.databinding.ItemTeamBinding
import tech.jalvilia.goodwork.app.features.auth.sign_up.create_organization.invite_people.parts.TeamUI
import tech.jalvilia.goodwork.app.features.auth.sign_up.new_team.ManageTeamFragment
import tech.jalvilia.goodwork.app.features.home.more.edit_teams.EditTeamFragment
import tech.jalvilia.goodwork.app.features.home.more.edit_teams.EditTeamsFragment
import tech.jalvilia.goodwork.app.features.home.more.edit_teams.EditTeamsViewModel
import tech.jalvilia.goodwork.app.utils.gone
import tech.jalvilia.goodwork.app.utils.toJson
import tech.jalvilia.goodwork.app.utils.toPx
import tech.jalvilia.goodwork.app.utils.visible
import timber.log.Timber

class EditTeamViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binding = ItemTeamBinding.bind(itemView)
    val ivMore: ImageView = binding.ivMore
    /**
     * Replaced on every bind, so onClickMore always indexes into the subteams of the team bound
     * most recently.
     */
    var dataSourceTeams: DataSource<TeamUI> = dataSourceTypedOf()
    var activity: Activity? = null
    var viewModel: EditTeamsViewModel? = null
    var appSession: AppSession? = null

    fun bind(
        item: TeamUI,
        appSession: AppSession?,
        activity: Activity?,
        viewModel: EditTeamsViewModel?
    ) {
        Timber.d("bind  item ${item.toJson()}")
        // Kept as fields because the nested onBind and the popup callbacks read them later, not at
        // bind time.
        this.activity = activity
        this.viewModel = viewModel
        this.appSession = appSession
        // The whole item, serialized as JSON, becomes the row's content description.
        binding.root.contentDescription = item.toJson()
        // The count is always item.members.size; only the wording changes. For example, 3 members
        // with no subteams gives "3 members", and with subteams gives "3 members, including
        // subteams".
        if (item.subteams.isEmpty()) {
            binding.tvMembers.text = "${item.members.size} members"
        } else {
            binding.tvMembers.text =
                "${item.members.size} members, including subteams"
        }
        binding.tvName.text = item.name
        initSubTeamList(item)

        if (item.isSubTeamsVisible) {
            binding.root.background =
                ContextCompat.getDrawable(binding.root.context, R.drawable.background_root_team)
            binding.rvSubteams.visible()
        } else {
            binding.root.background = ContextCompat.getDrawable(
                binding.root.context,
                R.drawable.background_bottom_line_white
            )
            binding.rvSubteams.gone()
        }
    }

    private fun initSubTeamList(teamUI: TeamUI) {
        // A fresh data source and a fresh setup on each bind mean a recycled holder never shows
        // the previous team's subteams.
        dataSourceTeams = dataSourceTypedOf(teamUI.subteams)
        binding.rvSubteams.setup {
            withLayoutManager(LinearLayoutManager(itemView.context))
            withDataSource(dataSourceTeams)

            withItem<TeamUI, EditSubTeamViewHolder>(R.layout.item_subteam_team) {
                // Each subteam row also receives the parent team's id, plus the stored session,
                // activity and view model.
                onBind(::EditSubTeamViewHolder) { _, item ->
                    bind(teamUI.id, item, appSession, activity, viewModel)
                }
                // Flips the tapped subteam's flag and invalidates only that position, so only that
                // row rebinds.
                onClick {
                    item.isSubTeamsVisible = !item.isSubTeamsVisible
                    dataSourceTeams.invalidateAt(it)
                }
                // index is the subteam's position in dataSourceTeams; the parent team is passed
                // along so a delete can update its subteams list too.
                onChildViewClick(EditSubTeamViewHolder::ivMore) { index, view ->
                    onClickMore(index, teamUI, view)
                }
            }

        }
    }

    private fun onClickMore(
        index: Int,
        teamUI: TeamUI,
        view: View
    ) {
        // With no activity stored, tapping more does nothing.
        activity?.let {
            popupMenu {
                dropdownGravity = Gravity.END
                // Both offsets are given in the units toPx converts from and are applied relative
                // to the tapped icon.
                dropDownVerticalOffset = 20.toPx
                dropDownHorizontalOffset = 100.toPx
                section {

                    item {
                        icon = R.drawable.ic_add_subteam
                        label = it.getString(R.string.create_subteam)
                        // The static parent id is set from the subteam's id before the fragment is
                        // added, and ManageTeamFragment is created with no arguments, so it must
                        // take the parent from that static field.
                        callback = {
                            EditTeamFragment.parentTeamIDFragment =
                                (dataSourceTeams[index].id).toInt()
                            view.findFragment<EditTeamsFragment>().addFragment(ManageTeamFragment.newInstance())
                        }
                    }

                    item {
                        icon = R.drawable.ic_icon_feather_edit_3
                        label = it.getString(R.string.edit_team)
                        // Editing passes the subteam as JSON to ManageTeamFragment, which is added
                        // to the EditTeamsFragment found from itemView.
                        callback = {
                            itemView.findFragment<EditTeamsFragment>().addFragment(ManageTeamFragment.newInstance(dataSourceTeams[index].toJson()))
                        }
                    }

                    item {
                        icon = R.drawable.ic_trash
                        label = it.getString(R.string.delete_team)
                        // Nothing is deleted until the user confirms with the right ("yes") button
                        // of the dialog.
                        callback = {
                            it?.let { activity ->
                                AppDialog()
                                    .title(
                                        activity.getString(
                                            R.string.delete_s,
                                            dataSourceTeams[index].name
                                        )
                                    )
                                    .body(activity.getString(R.string.action_cant_undone))
                                    .rightButtonCallback {
                                        // The organization id comes from the view model's
                                        // appSession, not from the holder's own appSession field.
                                        viewModel?.let { teamViewModel ->
                                            teamViewModel.deleteTeam(
                                                viewModel?.appSession?.currentOrganization?.id,
                                                (dataSourceTeams[index].id).toInt()
                                            ) {
                                                // Removing from both the data source and
                                                // teamUI.subteams at the same index keeps the parent
                                                // model in line with the list, so a later bind of
                                                // the parent does not bring the deleted subteam
                                                // back.
                                                dataSourceTeams.removeAt(index)
                                                teamUI.subteams.removeAt(index)
                                            }
                                        }
                                    }
                                    .leftButtonText(it.getString(R.string.no))
                                    .rightButtonText(it.getString(R.string.yes))
                                    .build(it)
                                    .show()

                            }
                        }
                    }
                }
            }
                .show(it, view)
        }
    }

}
