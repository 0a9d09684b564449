/*
 * Binds one team row in a contact-details list: a checkbox that mirrors the team's isSelected
 * flag, a member-count label, the team name, and a nested RecyclerView of its sub-teams. bind
 * stores the activity, view model and session, fills in the row's views, then rebuilds the
 * sub-team list from item.subteams. A check change in this row or in any sub-team row writes into
 * the shared TeamUI objects and then calls the same onValidate callback. The item's
 * isSubTeamsVisible flag decides whether the sub-team list is shown and which background the row
 * gets.
 */
package tech.jalvilia.goodwork.app.features.home.contact_details.parts

import android.app.Activity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.recyclical.datasource.DataSource
import com.afollestad.recyclical.datasource.dataSourceTypedOf
import com.afollestad.recyclical.setup
import com.afollestad.recyclical.withItem
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.databinding.ItemUserTeamBinding
import tech.jalvilia.goodwork.app.features.auth.sign_up.create_organization.invite_people.parts.TeamUI
import tech.jalvilia.goodwork.app.features.home.contact_details.ContactDetailsViewModel
import tech.jalvilia.goodwork.app.utils.toJson
import tech.jalvilia.goodwork.app.utils.gone
import tech.jalvilia.goodwork.app.utils.visible
import timber.log.Timber

class UserInTeamViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binding = ItemUserTeamBinding.bind(itemView)
    val cbChecked = binding.cbChecked

    /**
     * Kept so that the nested sub-team holders, bound inside initSubTeamList, get the same view
     * model and activity as this row.
     */
    var viewModel: ContactDetailsViewModel? = null
    var appSession: AppSession? = null
    var activity: Activity? = null
    /**
     * Replaced on every bind. The sub-team click handler invalidates rows through this field, so
     * it must point at the list that is currently attached.
     */
    var dataSourceTeams: DataSource<TeamUI> = dataSourceTypedOf<TeamUI>()

    fun bind(
        isUserCanChangeField: Boolean,
        item: TeamUI,
        appSession: AppSession?,
        activity: Activity?,
        viewModel: ContactDetailsViewModel?,
        onValidate: () -> Unit
    ) {
        Timber.d("bind  item ${item.toJson()}")


        this.activity = activity
        this.viewModel = viewModel
        this.appSession = appSession

        binding.root.contentDescription = item.toJson()
        binding.cbChecked.isEnabled = isUserCanChangeField
        // Clears the listener left by a previous bind before isChecked is set, so a recycled
        // holder does not write the old item's selection or call onValidate.
        binding.cbChecked.setOnCheckedChangeListener(null)
        binding.cbChecked.isChecked = item.isSelected
        binding.cbChecked.setOnCheckedChangeListener { _, isChecked ->
            item.isSelected = isChecked
            onValidate()
        }

        // A team with 4 members and no sub-teams shows "4 members". With at least one sub-team,
        // the label adds ", including subteams".
        if (item.subteams.isEmpty())
            binding.tvMembers.text = "${item.members.size} members"
        else binding.tvMembers.text = "${item.members.size} members, including subteams"
        binding.tvName.text = item.name

        initSubTeamList(isUserCanChangeField, item) {
            onValidate()
        }


        if (item.isSubTeamsVisible) {
            binding.root.background = ContextCompat.getDrawable(binding.root.context, R.drawable.background_root_team)
            binding.rvSubteams.visible()
        } else {
            binding.root.background = ContextCompat.getDrawable(binding.root.context, R.color.transparent)
            binding.rvSubteams.gone()
        }
    }

    private fun initSubTeamList(isUserCanChangeField: Boolean, teamUI: TeamUI, onValidate: () -> Unit) {

        dataSourceTeams = dataSourceTypedOf(teamUI.subteams)

        binding.rvSubteams.setup {
            withLayoutManager(LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false))
            withDataSource(dataSourceTeams)
            withItem<TeamUI, UserInSubTeamViewHolder>(R.layout.item_user_subteam_team) {
                onBind(::UserInSubTeamViewHolder) { _, item ->
                    // appSession here is the sub-team holder's own property
                    bind(isUserCanChangeField, teamUI.id, item, activity = this@UserInTeamViewHolder.activity, viewModel = this@UserInTeamViewHolder.viewModel, appSession = appSession) {
                        onValidate()
                    }
                }
                // Flips isSubTeamsVisible on the clicked sub-team's item and rebinds only that
                // row.
                onClick { index ->
                    item.isSubTeamsVisible = !item.isSubTeamsVisible
                    dataSourceTeams.invalidateAt(index)
                }
            }
        }
    }
}
