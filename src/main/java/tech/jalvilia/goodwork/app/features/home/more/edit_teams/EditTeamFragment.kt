/*
 * Lets the user pick organization members for a team, mark leads, and save the team by creating or
 * updating it through the view model. Two lists work together: the full contact list, built from
 * the session's invited and joined employees, and a horizontal strip of selected members rebuilt
 * from the selection flags. Clicks toggle selection, a right swipe toggles lead status, and the
 * strip's remove button clears both flags. A team passed as JSON in the parent fragment's
 * arguments seeds the strip and flags its members. Saving turns the strip into an
 * UpdateTeamRequest and goes back on success.
 */
package tech.jalvilia.goodwork.app.features.home.more.edit_teams

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.recyclical.datasource.DataSource
import com.afollestad.recyclical.datasource.dataSourceTypedOf
import com.afollestad.recyclical.onChildViewClick
import com.afollestad.recyclical.setup
import com.afollestad.recyclical.swipe.SwipeLocation
import com.afollestad.recyclical.swipe.withSwipeAction
import com.google.gson.Gson
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.base.BaseFragment
import tech.jalvilia.goodwork.app.data.models.Contact
import tech.jalvilia.goodwork.app.data.models.OrganizationUser
import tech.jalvilia.goodwork.app.data.models.requests.UpdateTeamRequest
import tech.jalvilia.goodwork.app.databinding.FragmentEditTeamBinding
import tech.jalvilia.goodwork.app.features.auth.sign_up.create_organization.invite_people.parts.TeamUI
import tech.jalvilia.goodwork.app.features.auth.sign_up.new_team.parts.ContactItemViewHolder
import tech.jalvilia.goodwork.app.features.auth.sign_up.new_team.parts.CreateTeamSelectedContactItemViewHolder
import tech.jalvilia.goodwork.app.utils.visibilityDependsFlag
import timber.log.Timber

class EditTeamFragment : BaseFragment<EditTeamsViewModel, FragmentEditTeamBinding>(EditTeamsViewModel::class) {
    var dataSourceContacts: DataSource<Contact> = dataSourceTypedOf<Contact>()
    var dataSourceSelectedContacts: DataSource<Contact> = dataSourceTypedOf<Contact>()
    var teamUI: TeamUI? = null
    /**
     * Master list behind the search filter; dataSourceContacts holds the same Contact objects, so
     * flags set through either one show in both.
     */
    var allContacts = arrayListOf<Contact>()

    /**
     * Set by the host; called instead of saving when the session's team name is null or empty.
     */
    var onNameInvalid: (() -> Unit)? = null

    override fun getLayoutId(): Int = R.layout.fragment_edit_team


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.contentDescription ="isEditTeam=true"

        binding.btnSave.setOnClickListener {
            hideKeyboard()
            when {
                // The team name is read from appSession.teamTmpName, not from a view in this
                // layout.
                viewModel.appSession.teamTmpName.isNullOrEmpty() -> onNameInvalid?.let { it() }
                else -> {

                    // A parsed team means an update of that team id; without one, a new team is
                    // created. Both paths pop back only through their success callback.
                    if (teamUI != null) {
                        viewModel.updateTeam(
                            viewModel.appSession.currentOrganization?.id,
                            teamUI?.id?.toInt(),
                            getUpdateTeamRequest(),
                        ) {
                            activity?.onBackPressed()

                        }

                    } else {
                        viewModel.createTeam(
                            viewModel.appSession.currentOrganization?.id,
                            getUpdateTeamRequest(),
                        ) {
                            activity?.onBackPressed()
                        }

                    }


                }
            }
        }

        // The contact list must be filled before the team is parsed below, or the member lookup
        // would find nothing to flag.
        initListContacts()
        initListSelectedContacts()


        // Read from the parent fragment's arguments, not this fragment's. The title switches to
        // edit even if parsing then fails and teamUI stays null.
        val teamString = parentFragment?.arguments?.getString(ARG_TEAM)
        if (teamString != null) {
            binding.tvTitle.text = getString(R.string.edit_team)
            teamUI = try {
                Gson().fromJson(teamString, TeamUI::class.java)
            } catch (e: Exception) {
                Timber.d("toObject Exception ${e.message}")
                null
            }
            teamUI?.let { team ->
                dataSourceSelectedContacts.addAll(team.members)
                // Mark the team's members in the full contact list, matched by phone
                team.members.forEach {
                    // Example: a member with the same phone as the contact at position 3 sets
                    // isSelected and copies isLead onto that shared object; a member with no match
                    // (-1) is skipped.
                    val i = this.dataSourceContacts.indexOfFirst { contact -> contact.phone == it.phone}
                    if (i != -1) {
                        this.dataSourceContacts[i].isSelected = true
                        this.dataSourceContacts[i].isLead = it.isLead
                    }
                }
            }
        }
        binding.tvTapToSelected.visibilityDependsFlag(dataSourceSelectedContacts.isEmpty())
    }

    private fun getUpdateTeamRequest(): UpdateTeamRequest {
        // parentTeamIDFragment lives in the companion, so its value is shared by every instance of
        // this fragment.
        timber.log.Timber.d("getUpdateTeamRequest $parentTeamIDFragment")
        val request = UpdateTeamRequest()
        // Every selected contact goes into employees; leads go into teamLeads as well. A null list
        // on the request skips its add through the safe call.
        dataSourceSelectedContacts.forEach {
            if (it.isLead == true) {
                request.teamLeads?.add(it.id)
            }
            request.employees?.add(it.id)
        }
        request.name = viewModel.appSession.teamTmpName
        request.parentTeamId = parentTeamIDFragment
        return request
    }

    /**
     * Case-insensitive substring match on the name; an empty query restores all contacts, and a
     * null name never matches. Example: "an" keeps "Anna" and "Dan". Filtered rows are the same
     * objects, so selections survive later searches.
     */
    fun search(str: String) {
        if (str.isEmpty()) {
            dataSourceContacts.clear()
            dataSourceContacts.addAll(allContacts)
        } else {
            dataSourceContacts.clear()
            val filteredList = arrayListOf<Contact>()
            allContacts.forEach { if (it.name?.lowercase()?.contains(str.lowercase()) == true) filteredList.add(it) }
            dataSourceContacts.addAll(filteredList)
        }
    }

    private fun initListContacts() {
        val invited = getContactListFromServerUsersList(viewModel.appSession.currentOrganization?.employees?.invited, false)
        val joined = getContactListFromServerUsersList(viewModel.appSession.currentOrganization?.employees?.joined, false)
        timber.log.Timber.d("initListContacts ${invited.size}")
        timber.log.Timber.d("initListContacts ${joined.size}")
        // The current account is left out of the joined users
        dataSourceContacts = dataSourceTypedOf<Contact>().apply {
            // Invited users come first, then joined ones, and this order is the order of the
            // selected strip after each rebuild.
            allContacts.addAll(invited)
            allContacts.addAll(joined.filter { it.id != viewModel.appSession.currentOrganizationAccount?.id })

            addAll(allContacts)
        }

        binding.rvContacts.setup {
            withLayoutManager(LinearLayoutManager(context))
            withDataSource(dataSourceContacts)
            withItem<Contact, ContactItemViewHolder>(R.layout.item_create_team_contact_invite) {
                onBind(::ContactItemViewHolder) { _, item -> bind(item) }
                onClick { index ->
                    dataSourceContacts[index].isSelected = !(dataSourceContacts[index].isSelected == true)
                    dataSourceContacts.invalidateAt(index)
                    if (dataSourceContacts[index].isSelected == false) dataSourceContacts[index].isLead = false
                    checkSelection()
                }
            }

            // Swiping right toggles the lead status; a lead is always selected
            withSwipeAction(SwipeLocation.RIGHT) {
                icon(R.color.transparent)
                text(R.string.change_lead_status)
                color(R.color.colorBackgroundPrimaryButtonDisabled)

                // Returning false does not remove the swiped row. Turning a contact into a lead
                // also selects it; turning lead off leaves it selected.
                callback { index, _ ->
                    dataSourceContacts[index].isLead = !(dataSourceContacts[index].isLead == true)
                    if (dataSourceContacts[index].isLead == true) dataSourceContacts[index].isSelected = true
                    dataSourceContacts.invalidateAt(index)
                    checkSelection()
                    false
                }

            }
        }
    }

    private fun initListSelectedContacts() {
        binding.rvSelected.setup {
            withLayoutManager(LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false))
            withDataSource(dataSourceSelectedContacts)
            withItem<Contact, CreateTeamSelectedContactItemViewHolder>(R.layout.item_create_team_selected_contact_invite) {
                onBind(::CreateTeamSelectedContactItemViewHolder) { _, item -> bind(item) }
                onClick { }
                // The strip holds copies, so the matching contact is found by phone in
                // allContacts, and its row in the filtered list is found by identity.
                onChildViewClick(CreateTeamSelectedContactItemViewHolder::ivRemove) { index, _ ->
                    val removeContact = allContacts.firstOrNull { it.phone == dataSourceSelectedContacts[index].phone }
                    if (removeContact != null) {
                        removeContact.isSelected = false
                        removeContact.isLead = false
                        val removeContactIndex = dataSourceContacts.indexOfFirst { it === removeContact }
                        // The contact may be hidden by the current search (-1); then only its
                        // flags change and no row is redrawn.
                        if (removeContactIndex != -1) dataSourceContacts.invalidateAt(removeContactIndex)
                    }
                    dataSourceSelectedContacts.removeAt(index)
                    binding.tvTapToSelected.visibilityDependsFlag(dataSourceSelectedContacts.isEmpty())
                }
            }
        }
    }

    /**
     * Rebuilds the strip from every flagged contact in allContacts, including ones hidden by the
     * search. Copies are stored, so later flag changes in the contact list do not alter strip
     * items until the next rebuild.
     */
    private fun checkSelection() {
        dataSourceSelectedContacts.clear()
        allContacts.forEach { if (it.isSelected == true) dataSourceSelectedContacts.add(it.copy()) }
        binding.tvTapToSelected.visibilityDependsFlag(dataSourceSelectedContacts.isEmpty())
    }

    companion object {
        const val ARG_IS_SIGN_UP_FLOW = "ARG_IS_SIGN_UP_FLOW"
        const val ARG_TEAM = "ARG_TEAM"
        var parentTeamIDFragment: Int? = null

        /**
         * Maps server users to Contact; a null list gives an empty result, and isLead is true only
         * when the server value equals 1.
         */
        fun getContactListFromServerUsersList(organizationUsers: List<OrganizationUser>?, isAllSelected: Boolean): ArrayList<Contact> {
            val contactList = arrayListOf<Contact>()

            organizationUsers?.forEach {
                val contact = Contact()
                contact.id = it.id
                contact.name = it.name
                contact.phone = it.phone
                contact.avatar = it.avatarPath
                contact.isLead = it.isLead == 1
                contact.isSelected = isAllSelected
                contactList.add(contact)
            }
            return contactList
        }
    }
}
