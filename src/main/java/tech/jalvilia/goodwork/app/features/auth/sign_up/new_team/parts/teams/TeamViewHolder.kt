/*
 * Renders one team row in the sign-up team list, with a nested, collapsible list of its subteams.
 * bind fills the name, the member count and the expanded or collapsed look, then initSubTeamList
 * rebuilds the inner RecyclerView from the team's subteams. Each subteam row gets an overflow
 * popup that can create a subteam, edit it or delete it. Before navigating, create and edit write
 * the parent and subteam ids into static fields on NewTeamFragment.
 */
package tech.jalvilia.goodwork.app.features.auth.sign_up.new_team.parts.teams

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.recyclical.datasource.DataSource
import com.afollestad.recyclical.datasource.dataSourceTypedOf
import com.afollestad.recyclical.setup
import com.afollestad.recyclical.withItem
import com.github.zawadz88.materialpopupmenu.popupMenu
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.databinding.ItemTeamBinding
import tech.jalvilia.goodwork.app.features.auth.sign_up.create_organization.invite_people.parts.TeamUI
import tech.jalvilia.goodwork.app.features.auth.sign_up.new_team.NewTeamFragment
import tech.jalvilia.goodwork.app.utils.getToPx
import tech.jalvilia.goodwork.app.utils.gone
import tech.jalvilia.goodwork.app.utils.toJson
import tech.jalvilia.goodwork.app.utils.visible
import timber.log.Timber

/**
 * Bind your views into here.
 *
 * @param itemView The root view from your layout.
 */
class TeamViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
  val binding = ItemTeamBinding.bind(itemView)

  val ivMore = binding.ivMore
  var appSession: AppSession? = null
  var activity: Activity? = null
  /**
   * Starts empty and is replaced on every bind, so a recycled holder never keeps the subteams of
   * the team it showed before.
   */
  var dataSourceTeams: DataSource<TeamUI> = dataSourceTypedOf<TeamUI>()

  fun bind(
    item: TeamUI,
    activity: Activity?,
    appSession: AppSession?
  ) {
    // Kept in fields because the subteam binds and popup callbacks read them later through
    // this@TeamViewHolder, not from these arguments.
    this.appSession = appSession
    this.activity = activity

    binding.root.contentDescription = item.toJson()

    // The count is always members.size; only the suffix changes, e.g. 3 members gives "3 members"
    // alone or "3 members, including subteams" when subteams exist.
    if (item.subteams.isEmpty()) {
      binding.tvMembers.text = "${item.members.size.toString()} members"
    } else {
      binding.tvMembers.text = "${item.members.size.toString()} members, including subteams"
    }

    binding.tvName.text = item.name

    // Expanded teams get the framed background and show the nested list; collapsed ones go
    // transparent and hide it, though the list is still rebuilt below.
    if (item.isSubTeamsVisible) {
      binding.root.background = binding.root.context.getDrawable(R.drawable.background_root_team)
      binding.rvSubteams.visible()
    } else {
      binding.root.background =
        binding.root.context.getDrawable(R.color.transparent)
      binding.rvSubteams.gone()
    }

    initSubTeamList(item)

  }

  private fun initSubTeamList(teamUI: TeamUI) {
    // Built straight from teamUI.subteams, so the delete callback must change both this source and
    // that list to keep their indices aligned.
    dataSourceTeams = dataSourceTypedOf(teamUI.subteams)

    binding.rvSubteams.setup {
      withLayoutManager(LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false))

      withDataSource(dataSourceTeams)

      withItem<TeamUI, SubTeamViewHolder>(R.layout.item_subteam_team) {
        onBind(::SubTeamViewHolder) { index, item ->
          bind(teamUI.id, item, this@TeamViewHolder.activity, this@TeamViewHolder.appSession)
        }
        // invalidateAt rebinds only the clicked row, so its bind runs again and picks up the
        // flipped flag without refreshing the whole list.
        onClick { index ->
          // Expand or collapse the clicked subteam
          item.isSubTeamsVisible = !item.isSubTeamsVisible
          dataSourceTeams.invalidateAt(index)
        }

        onChildViewClick(SubTeamViewHolder::ivMore) { index, view ->
          this@TeamViewHolder.activity?.let { activity ->
            popupMenu {
              // The offsets go through getToPx so the gap is in density-independent units; the
              // negative horizontal value shifts the menu left of the ivMore anchor.
              dropdownGravity = Gravity.END
              dropDownVerticalOffset = 20.getToPx()
              dropDownHorizontalOffset = -100.getToPx()
              section {
                item {
                  label = activity.getString(R.string.create_subteam)
                  icon = R.drawable.ic_add_subteam
                  // The ids are stored on NewTeamFragment before navigate is called, so they are
                  // already set when the manage-team destination opens.
                  callback = {
                    Timber.d("onChildViewClick ")
                    NewTeamFragment.selectedTeamType = 2
                    NewTeamFragment.selectedTeamId = teamUI.id
                    NewTeamFragment.selectedSubTeamId = dataSourceTeams[index].id
                    val bundle = Bundle()

                    bundle.putBoolean("ARG_IS_SIGN_UP_FLOW", true)

                    view.findNavController().navigate(
                      R.id.action_createTeamsFragment_to_manageTeamFragment,
                      bundle
                    )
                  }
                }
                item {
                  label = activity.getString(R.string.edit_team)
                  icon = R.drawable.ic_icon_feather_edit_3
                  // Edit also sends the subteam's JSON as ARG_TEAM, and it navigates from
                  // itemView, where create uses the clicked icon's view.
                  callback = {
                    NewTeamFragment.selectedTeamType = 5

                    val bundle = Bundle()

                    bundle.putString("ARG_TEAM", dataSourceTeams[index].toJson())
                    NewTeamFragment.selectedTeamId = teamUI.id
                    NewTeamFragment.selectedSubTeamId = dataSourceTeams[index].id

                    Timber.d("onClick ${NewTeamFragment.selectedTeamType}")

                    bundle.putBoolean("ARG_IS_SIGN_UP_FLOW", true)

                    itemView.findNavController().navigate(
                      R.id.action_createTeamsFragment_to_manageTeamFragment,
                      bundle
                    )
                  }
                }
                item {
                  label = activity.getString(R.string.delete_team)
                  icon = R.drawable.ic_trash
                  // Removing from both lists keeps them aligned; otherwise the next bind would
                  // rebuild the list from teamUI.subteams and the deleted subteam would come back.
                  callback = {
                    dataSourceTeams.removeAt(index)
                    teamUI.subteams.removeAt(index)
                  }
                }
              }
            }.show(
              activity,
              view
            )
          }

        }
      }

    }
  }

}
