/*
 * Runs the sign-up screen for building or editing a team. It lists the session's invite contacts,
 * where a tap selects a contact and a right swipe marks a lead, and it mirrors the chosen contacts
 * into a horizontal strip of chips. onViewCreated wires Save and sets up both lists. If the
 * parent's arguments carry a team as JSON, it then parses that team and pre-marks matching
 * contacts by phone. checkSelection rebuilds the strip from the session's invitesContacts flags,
 * not from the visible list. Save publishes the team through the session's onTeamCreated and
 * onTeamCreated2, navigates away, and then clears every invite contact's flags.
 */
package tech.jalvilia.goodwork.app.features.auth.sign_up.new_team

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.recyclical.datasource.DataSource
import com.afollestad.recyclical.datasource.dataSourceTypedOf
import com.afollestad.recyclical.itemdefinition.onChildViewClick
import com.afollestad.recyclical.setup
import com.afollestad.recyclical.swipe.SwipeLocation
import com.afollestad.recyclical.swipe.withSwipeAction
import com.afollestad.recyclical.withItem
import com.google.gson.Gson
import java.util.Locale
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.base.BaseFragment
import tech.jalvilia.goodwork.app.data.models.Contact
import tech.jalvilia.goodwork.app.databinding.FragmentEditTeamBinding
import tech.jalvilia.goodwork.app.features.auth.sign_up.create_organization.invite_people.parts.TeamUI
import tech.jalvilia.goodwork.app.features.auth.sign_up.new_team.parts.ContactItemViewHolder
import tech.jalvilia.goodwork.app.features.auth.sign_up.new_team.parts.CreateTeamSelectedContactItemViewHolder
import tech.jalvilia.goodwork.app.utils.toJson
import tech.jalvilia.goodwork.app.utils.visibilityDependsFlag
import timber.log.Timber

class NewTeamFragment :
    BaseFragment<NewTeamViewModel, FragmentEditTeamBinding>(NewTeamViewModel::class) {

    override fun getLayoutId(): Int {
        return R.layout.fragment_edit_team
    }

    /**
     * Set by the host. Pressing Save while the session's teamTmpName is null or empty calls only
     * this, and nothing happens when it is null.
     */
    var onNameInvalid: (() -> Unit)? = null

    /**
     * Non-null only when ARG_TEAM parsed. Save then updates this object in place instead of
     * building a new TeamUI.
     */
    var teamUI: TeamUI? = null

    /**
     * Replaced in initListContacts before the recycler is bound, so this empty initial source is
     * never shown.
     */
    var dataSourceContacts: DataSource<Contact> = dataSourceTypedOf()
    var dataSourceSelectedContacts: DataSource<Contact> = dataSourceTypedOf()

    companion object {
        const val ARG_TEAM = "ARG_TEAM"
        var selectedTeamType = -1
        var selectedTeamId = ""
        var selectedSubTeamId = ""
        var selectedSubSubTeamId = ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.root.contentDescription = "isEditTeam=false"

        binding.btnSave.setOnClickListener {
            hideKeyboard()
            // The name comes from session state, not from a view in this fragment.
            if (viewModel.appSession.teamTmpName.isNullOrEmpty()) {
                onNameInvalid?.invoke()
            } else {
                val members = arrayListOf<Contact>()

                // The strip holds the copies made by checkSelection, or the team's members loaded
                // from ARG_TEAM if nothing has been rebuilt since.
                dataSourceSelectedContacts.forEach {
                    members.add(it)
                }

                if (teamUI != null) {
                    teamUI?.apply {
                        name = viewModel.appSession.teamTmpName
                        this.members = members
                    }

                    teamUI?.let { viewModel.appSession.onTeamCreated.produce(it) }
                    // Fires with no payload after onTeamCreated in both branches.
                    viewModel.appSession.onTeamCreated2.produce()

                } else {
                    viewModel.appSession.onTeamCreated.produce(
                        TeamUI().apply {
                            name = viewModel.appSession.teamTmpName
                            this.members = members
                        }
                    )

                    viewModel.appSession.onTeamCreated2.produce()
                }

                navController.navigate(R.id.action_manageTeamFragment_to_createTeamsFragment)

                // Clears the flags after navigating, so the next opening of this screen starts
                // with nothing selected.
                viewModel.appSession.signUpTempData.invitesContacts.forEach {
                    it.isSelected = false
                    it.isLead = false
                }
            }
        }

        Timber.d("onViewCreated ${teamUI.toJson()}")

        // Must run before the ARG_TEAM block, which indexes into the dataSourceContacts that
        // initListContacts assigns. initListContacts also resets the flags, which would otherwise
        // wipe the pre-marking.
        initListContacts()
        initListSelectedContacts()

        // Read from the parent fragment's arguments. The title switches to edit mode even when the
        // JSON later fails to parse.
        parentFragment?.arguments?.getString(ARG_TEAM)?.let {
            binding.tvTitle.text = getString(R.string.edit_team)

            // A parse failure is logged and leaves teamUI null, so no contacts are pre-marked and
            // Save takes the new-team path.
            teamUI = try {
                Gson().fromJson(it, TeamUI::class.java)
            } catch (e: Exception) {
                Timber.d("toObject Exception ${e.message}")
                null
            }

            teamUI?.apply {
                dataSourceSelectedContacts.addAll(members)

                // Mark the team's members in the contact list, matched by phone
                members.forEach { contact ->
                    dataSourceContacts.indexOfFirst {
                        it.phone == contact.phone
                    }.let {
                        // Only the first contact sharing the phone is marked. For example, a
                        // member with isLead true marks that contact as both selected and lead. A
                        // member with no matching phone stays in the strip without marking
                        // anything.
                        if (it != -1) {
                            dataSourceContacts[it].isSelected = true
                            dataSourceContacts[it].isLead = contact.isLead
                        }
                    }
                }
            }
        }

        // Visibility follows whether the strip is empty.
        binding.tvTapToSelected.visibilityDependsFlag(dataSourceSelectedContacts.isEmpty())
    }

    fun search(str: String) {
        Timber.d("search $str")
        // An empty query returns without changing the list, so the last filtered result stays
        // shown.
        if (str.isNotEmpty()) {
            dataSourceContacts.clear()
            // Case-insensitive substring match on name using Locale.ROOT, so "an" matches "Anna".
            // Contacts with a null name never match. After filtering, click and swipe indices
            // refer to the filtered list.
            dataSourceContacts.addAll(
                viewModel.appSession.signUpTempData.invitesContacts.filter { contact ->
                    contact.name?.lowercase(Locale.ROOT)?.contains(str.lowercase(Locale.ROOT))
                        ?: false
                }
            )
        }
    }

    private fun initListContacts() {
        // Resets the flags on every view creation, so selections from an earlier visit are
        // dropped.
        viewModel.appSession.signUpTempData.invitesContacts.forEach {
            it.isSelected = false
            it.isLead = false
        }

        dataSourceContacts = dataSourceTypedOf(viewModel.appSession.signUpTempData.invitesContacts)

        binding.rvContacts.setup {
            withLayoutManager(LinearLayoutManager(context))
            withDataSource(dataSourceContacts)

            withItem<Contact, ContactItemViewHolder>(R.layout.item_create_team_contact_invite) {
                onBind(::ContactItemViewHolder) { _, item -> bind(item) }
                // A null isSelected counts as unselected, so the first tap selects. Deselecting
                // also drops lead status.
                onClick { index ->
                    dataSourceContacts[index].isSelected =
                        !(dataSourceContacts[index].isSelected == true)
                    dataSourceContacts.invalidateAt(index)

                    if (dataSourceContacts[index].isSelected == false) {
                        dataSourceContacts[index].isLead = false
                    }

                    checkSelection()
                }
            }

            // Swiping right toggles the lead status; a lead is always selected
            withSwipeAction(SwipeLocation.RIGHT) {
                icon(R.color.transparent)
                text(R.string.change_lead_status)
                color(R.color.colorBackgroundPrimaryButtonDisabled)
                // A null isLead counts as false. Turning lead on forces selection, while turning
                // it off leaves the selection as it is.
                callback { index, _ ->
                    dataSourceContacts[index].isLead =
                        !(dataSourceContacts[index].isLead == true)

                    if (dataSourceContacts[index].isLead == true) {
                        dataSourceContacts[index].isSelected = true
                    }

                    dataSourceContacts.invalidateAt(index)

                    checkSelection()

                    return@callback false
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
                // Taps on a chip's body do nothing; only the remove icon acts.
                onClick {}
                onChildViewClick(CreateTeamSelectedContactItemViewHolder::ivRemove) { index, _ ->
                    val removedPhone = dataSourceSelectedContacts[index].phone
                    // Clears the flags in the session list too, since checkSelection rebuilds the
                    // strip from there.
                    viewModel.appSession.signUpTempData.invitesContacts.firstOrNull {
                        it.phone == removedPhone
                    }?.apply {
                        isSelected = false
                        isLead = false
                    }
                    dataSourceContacts.indexOfFirst {
                        // Removal matches on phone and clears only the first match; with no match,
                        // the chip is still removed from the strip.
                        it.phone == removedPhone
                    }.let {
                        if (it != -1) {
                            dataSourceContacts[it].isSelected = false
                            dataSourceContacts[it].isLead = false
                            dataSourceContacts.invalidateAt(it)
                        }
                    }

                    // Removes the chip directly instead of calling checkSelection, so the other
                    // chips keep their current objects.
                    dataSourceSelectedContacts.removeAt(index)
                    binding.tvTapToSelected.visibilityDependsFlag(dataSourceSelectedContacts.isEmpty())
                }
            }
        }
    }

    /**
     * Rebuilds the strip from the whole session list, so selections hidden by a search stay in the
     * strip. Team members loaded from ARG_TEAM that match no invite contact are dropped here.
     */
    fun checkSelection() {
        dataSourceSelectedContacts.clear()
        viewModel.appSession.signUpTempData.invitesContacts.forEach {
            if (it.isSelected == true) {
                // Adds copies, so a chip does not change when the list row's flags change later;
                // only the next rebuild updates it.
                dataSourceSelectedContacts.add(it.copy())
            }
        }
        Timber.d("checkSelection ${dataSourceSelectedContacts.size}")

        binding.tvTapToSelected.visibilityDependsFlag(dataSourceSelectedContacts.isEmpty())
    }
}
