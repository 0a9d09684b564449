/*
 * Binds one subteam row in the sign-up team list, showing its member count, its name and a nested
 * list of its own subteams that a flag shows or hides. bind stores the activity and session, fills
 * the text views, and then rebuilds the nested list through recyclical. In each nested row, the
 * more button opens a popup menu. Delete removes the entry from both the nested data source and
 * the team's subteams list. Edit writes the selected ids into static fields on NewTeamFragment and
 * navigates with the team as JSON.
 */
package tech.jalvilia.goodwork.app.features.auth.sign_up.new_team.parts.teams

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.recyclical.datasource.DataSource
import com.afollestad.recyclical.datasource.dataSourceTypedOf
import com.afollestad.recyclical.itemdefinition.onChildViewClick
import com.afollestad.recyclical.setup
import com.afollestad.recyclical.withItem
import com.github.zawadz88.materialpopupmenu.popupMenu
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.databinding.ItemSubteamTeamBinding
import tech.jalvilia.goodwork.app.features.auth.sign_up.create_organization.invite_people.parts.TeamUI
import tech.jalvilia.goodwork.app.features.auth.sign_up.new_team.NewTeamFragment
import tech.jalvilia.goodwork.app.utils.gone
import tech.jalvilia.goodwork.app.utils.toJson
import tech.jalvilia.goodwork.app.utils.visible
import timber.log.Timber

class SubTeamViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val binding: ItemSubteamTeamBinding = ItemSubteamTeamBinding.bind(itemView)
    val ivMore: ImageView = binding.ivMore
    /**
     * This is replaced on every bind, and the menu callbacks read this field when they run, so
     * they act on the list from the latest bind.
     */
    var dataSourceTeams: DataSource<TeamUI> = dataSourceTypedOf()
    /**
     * When this is null, taps on a nested row's more button do nothing, because the popup is built
     * only inside activity?.apply.
     */
    var activity: Activity? = null
    var appSession: AppSession? = null

    fun bind(rootTeamId: String, item: TeamUI, activity: Activity?, appSession: AppSession?) {
        this.appSession = appSession
        this.activity = activity
        // The whole team is serialized into the row's content description.
        binding.root.contentDescription = item.toJson()
        // The member count comes from members alone; for example, 3 members with any subteams
        // reads "3 members, including subteams".
        if (item.subteams.isEmpty()) {
            binding.tvMembers.text = "${item.members.size} members"
        } else {
            binding.tvMembers.text = "${item.members.size} members, including subteams"
        }
        binding.tvName.text = item.name

        binding.rvSubteams.apply {
            // Only visibility depends on isSubTeamsVisible; the nested list is set up even while
            // it is gone.
            if (item.isSubTeamsVisible) {
                visible()
            } else {
                gone()
            }
        }
        initSubTeamList(rootTeamId, item)
    }

    private fun initSubTeamList(rootTeamId: String, teamUI: TeamUI) {
        dataSourceTeams = dataSourceTypedOf(teamUI.subteams)

        // setup runs again on every bind, giving the RecyclerView a new layout manager and the new
        // data source.
        binding.rvSubteams.setup {
            withLayoutManager(LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false))
            withDataSource(dataSourceTeams)

            withItem<TeamUI, SubSubTeamViewHolder>(R.layout.item_sub_sub_team) {
                onBind(::SubSubTeamViewHolder) { _, item ->
                    this.bind(item)
                }
                // index is the adapter position of the tapped nested row and is used for both
                // removal and lookup below.
                onChildViewClick(SubSubTeamViewHolder::ivMore) { index, ivMore ->
                    activity?.apply {
                        popupMenu {
                            dropdownGravity = Gravity.END

                            section {
                                item {
                                    icon = R.drawable.ic_trash
                                    label = this@apply.getString(R.string.delete_team)
                                    // The same index is removed from the data source and the model
                                    // list, which relies on both keeping the same order.
                                    callback = {
                                        dataSourceTeams.removeAt(index)
                                        teamUI.subteams.removeAt(index)
                                    }
                                }
                                item {
                                    icon = R.drawable.ic_icon_feather_edit_3
                                    label = this@apply.getString(R.string.edit_team)
                                    // Sets the type to 6 and records the root, subteam and tapped
                                    // nested team ids before navigating from ivMore with the
                                    // sign-up flag set.
                                    callback = {
                                        NewTeamFragment.selectedTeamType = 6
                                        val bundle = Bundle()
                                        bundle.putString("ARG_TEAM", dataSourceTeams[index].toJson())
                                        NewTeamFragment.selectedTeamId = rootTeamId
                                        NewTeamFragment.selectedSubTeamId = teamUI.id
                                        NewTeamFragment.selectedSubSubTeamId = dataSourceTeams[index].id

                                        Timber.d("onClick rootTeamId $rootTeamId")
                                        Timber.d("onClick NewTeamFragment.selectedTeamType ${NewTeamFragment.selectedTeamType}")
                                        Timber.d("onClick selectedTeamId ${NewTeamFragment.selectedTeamId}")
                                        Timber.d("onClick selectedSubTeamId ${NewTeamFragment.selectedSubTeamId}")
                                        Timber.d("onClick selectedSubSubTeamId ${NewTeamFragment.selectedSubSubTeamId}")

                                        bundle.putBoolean("ARG_IS_SIGN_UP_FLOW", true)
                                        ivMore.findNavController()
                                            .navigate(
                                                R.id.action_createTeamsFragment_to_manageTeamFragment,
                                                bundle
                                            )
                                    }
                                }
                            }
                        }.show(this@apply, ivMore)
                    }
                }
            }
        }
    }
}
