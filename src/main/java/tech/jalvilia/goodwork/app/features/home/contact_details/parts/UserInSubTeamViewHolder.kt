/*
 * Displays one team as a list row: a checkbox, its name, a member count and a nested list of its
 * subteams. bind syncs the checkbox to item.isSelected and wires it so a change writes back to the
 * item and calls onValidate. It then rebuilds the nested list from item.subteams and binds each
 * subteam row through UserInSubSubTeamViewHolder with the same edit permission and callback.
 */
package tech.jalvilia.goodwork.app.features.home.contact_details.parts

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.recyclical.setup
import com.afollestad.recyclical.datasource.DataSource
import com.afollestad.recyclical.datasource.dataSourceTypedOf
import com.afollestad.recyclical.withItem
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.databinding.ItemUserSubteamTeamBinding
import tech.jalvilia.goodwork.app.features.auth.sign_up.create_organization.invite_people.parts.TeamUI
import tech.jalvilia.goodwork.app.features.home.contact_details.ContactDetailsViewModel
import tech.jalvilia.goodwork.app.utils.gone
import tech.jalvilia.goodwork.app.utils.toJson
import tech.jalvilia.goodwork.app.utils.visible

class UserInSubTeamViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val binding: ItemUserSubteamTeamBinding = ItemUserSubteamTeamBinding.bind(itemView)

    val cbChecked: CheckBox = binding.cbChecked

    var activity: Activity? = null
    var viewModel: ContactDetailsViewModel? = null
    var appSession: AppSession? = null
    /**
     * Starts empty and is replaced on every bind; it is kept as a field so the nested click
     * handler can invalidate a single row.
     */
    var dataSourceTeams: DataSource<TeamUI> = dataSourceTypedOf()


    fun bind(
        isUserCanChangeField: Boolean,
        rootTeamId: String,
        item: TeamUI,
        appSession: AppSession?,
        activity: Activity?,
        viewModel: ContactDetailsViewModel?,
        onValidate: () -> Unit
    ) {
        this.activity = activity
        this.viewModel = viewModel
        this.appSession = appSession

        binding.root.contentDescription = item.toJson()
        // The old listener is removed before isChecked is set, so a recycled holder does not write
        // this state onto the previous item or fire onValidate by mistake.
        binding.cbChecked.setOnCheckedChangeListener(null)
        binding.cbChecked.isChecked = item.isSelected
        binding.cbChecked.isEnabled = isUserCanChangeField


        binding.cbChecked.setOnCheckedChangeListener { _, isChecked ->
            item.isSelected = isChecked
            onValidate()
        }

        // The count is always item.members.size; only the label changes, depending on whether
        // subteams exist.
        if (item.subteams.isEmpty()) {
            binding.tvMembers.text = "${item.members.size} members"
        } else {
            binding.tvMembers.text = "${item.members.size} members, including subteams"
        }

        binding.tvName.text = item.name

        // Visibility is reapplied on every bind so a recycled row does not keep another team's
        // expanded state.
        if (item.isSubTeamsVisible)
            binding.rvSubteams.visible()
        else
            binding.rvSubteams.gone()


        initSubTeamList(isUserCanChangeField, rootTeamId, item) { onValidate() }

    }

    private fun initSubTeamList(
        isUserCanChangeField: Boolean,
        rootTeamId: String,

        teamUI: TeamUI, onValidate: () -> Unit
    ) {

        // A fresh data source per bind drops the previous item's subteams.
        dataSourceTeams = dataSourceTypedOf(teamUI.subteams)
        binding.rvSubteams.setup {
            withLayoutManager(LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false))
            withDataSource(dataSourceTeams)
            withItem<TeamUI, UserInSubSubTeamViewHolder>(R.layout.item_user_sub_sub_team) {
                onBind(::UserInSubSubTeamViewHolder) { index, item ->

                    bind(isUserCanChangeField, item) { onValidate() }

                }
                // Tapping a subteam row flips its isSubTeamsVisible and rebinds just that
                // position.
                onClick { index ->
                    item.isSubTeamsVisible = !item.isSubTeamsVisible
                    dataSourceTeams.invalidateAt(index)
                }
            }
        }


    }
}
